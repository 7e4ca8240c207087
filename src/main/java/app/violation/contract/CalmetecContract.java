/*
 * Pairs a view interface and a presenter interface for a paging screen. The presenter is driven
 * through loading, query, detail, empty-state and refresh actions plus the PresenterLifecycle
 * lifecycle. The view receives results back through callbacks: detail and query beans, a serial
 * number and list data.
 */
package app.violation.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;

/**
 * @描述:违章查询
 */
public interface CalmetecContract {
    interface CalmetecView extends PagingView {
        void getCalmetecDetail(CalmetecDetailBean calmetecDetaiBean);
        void getQueryCalmetec(QueryCalmetecBean queryCalmetecBean);
        /**
         * The serial number arrives as a plain string, separate from the query result bean.
         */
        void getSerialNum(String serialNum);
        void setData(CalmetecBean calmetecBean);
    }

    /**
     * Driven by the view; queryCalmetec takes the driver name, licence plate and province short
     * name as separate strings.
     */
    interface CalmetecPresenter extends PresenterLifecycle {
        void showProgress();
        void queryCalmetec(String name,String carLicense,String provinShortName);
        void requestDetail();

        void showEmpty();
        void onRefresh();

    }
}
