/*
 * A class grouping two interfaces: a presenter that loads the bonus list or one bonus by id, and a
 * view that shows either result. The class itself has no other members.
 */
package person.contract;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;
import com.jaldelin.dalvivo.module.person.model.BonusAmountBean;
import com.jaldelin.dalvivo.module.person.model.BonusDetailInfo;

import java.util.List;

public class BonusContract {

    public interface BonusPresenter extends PresenterLifecycle {

        void loadBonusDetail(String bonusId);

        void loadBonusList();


    }


    public interface BonusView  extends PagingView{

        void showBonusList(List<BonusAmountBean> bonusList);

        void showBonusView(BonusDetailInfo bonusDetailInfo);

    }
}
