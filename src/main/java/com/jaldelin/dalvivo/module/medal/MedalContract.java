/*
 * Pairs the medal screen's presenter and view: the presenter loads a medal's detail by label or
 * the shared config data, and hands the results back through showMedal or setData.
 */
package com.jaldelin.dalvivo.module.medal;

import com.jaldelin.dalvivo.entity.MedalBean;
import com.jaldelin.dalvivo.entity.MedalData;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

public interface MedalContract {

    interface MedalPresenter extends PresenterLifecycle {
        void loadMedalDetail(String label);
        void getData();
    }

    interface MedalView extends PagingView {

        void showMedal(MedalBean data);

        void setData(MedalData data);
    }

}
