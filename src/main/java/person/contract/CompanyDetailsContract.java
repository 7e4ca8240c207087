/*
 * A class grouping a presenter with a single load call and a view that binds the loaded
 * CompanyDetailsBean.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.CompanyDetailsBean;

public class CompanyDetailsContract {
    public interface CompanyDetailsPresenter extends PresenterLifecycle {
        void loadCompanyDetails();
    }

    public interface CompanyDetailsView extends PagingView {
        void onBindView(CompanyDetailsBean details);
    }
}
