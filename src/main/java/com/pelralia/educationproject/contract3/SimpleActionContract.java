package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;

public class SimpleActionContract {
    public interface View extends BaseView {
        /**
         * Called only after the server accepts the answer; the presenter shows its message first.
         */
        void onAnswerSubmitted();
    }

    public interface View2 extends View {
    }

    public interface Presenter {
        void submitAnswer(boolean showFailedMsg, String params);
    }
}
