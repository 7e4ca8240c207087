package messagecontract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

import com.jaldelin.dalvivo.database.bean.MessageBean;
import com.jaldelin.dalvivo.module.message.model.ActivityBean;

import java.util.List;

/**
 * Contract of the message center: the notice list (messages kept in the local database, paged)
 * and the activity list (fetched whole from the server).
 */
public interface MessageContract {

    interface MessageView extends PagingView {

        /** A first page of messages, replacing what is shown. */
        void setRefreshData(List<MessageBean> data);

        /** The next page of messages, added after what is shown. */
        void setLoadMoreData(List<MessageBean> data);

        /**
         * The activity list, replacing what is shown. Only the activity screen shows activities,
         * so views of the message list leave it empty.
         */
        default void setRefreshEventData(List<ActivityBean> data) {
        }

        /** Called after each page has been applied. */
        void onDataResult(boolean isRefresh);

        void empty();

        void hasData();

        void noMoreData();

        void canLoadMore();
    }

    interface Presenter extends PresenterLifecycle {

        /** Loads a page of messages; isInit starts again from the newest. */
        void loadMessages(boolean isInit);

        /** Loads the activity list. */
        void loadActivities();
    }
}
