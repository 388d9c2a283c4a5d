package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;

public class FileContract {
    public interface View extends BaseView {
        /**
         * position is echoed back to match the key to the item that asked; on failure success is
         * false and ossKey is null.
         */
        void onOssKeyReady(boolean success, String ossKey, int position);
        /**
         * message is the server's reply text, or its error message when success is false.
         */
        void onSubmitResult(boolean success, String message);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void submitQuestion(boolean showFailedMsg, String params);
        void fetchOssKey(boolean showFailedMsg, String params, int position);
        void submitWorkLog(boolean showFailedMsg, String params);
    }
}
