package com.pelralia.educationproject.contract3;

import com.pelralia.educationproject.base.BaseView;
import com.pelralia.educationproject.bean.NewsListBean;

/**
 * Favorite and like toggles report back with the server's message text; detail loading yields one bean,
 * not a list.
 */
public class NewsContract {
    public interface View extends BaseView {
        void showNewsDetail(NewsListBean bean);
        void onThumbUpToggled(String msg);
        void onFavoriteToggled(String msg);
    }
    public interface View2 extends View {
    }

    public interface Presenter {
        void toggleFavorite(boolean showFailedMsg, String params);
        void toggleThumbUp(boolean showFailedMsg, String params);
        void loadNewsDetail(boolean showFailedMsg, String typeId);
    }
}
