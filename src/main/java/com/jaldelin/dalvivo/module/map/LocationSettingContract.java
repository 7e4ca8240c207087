package com.jaldelin.dalvivo.module.map;

import app.base.PresenterLifecycle;
import app.base.view.PagingView;

/**
 * Views of map screens that ask the user to switch location on when no fix can be had.
 */
public interface LocationSettingContract {

    interface LocationSettingView<T extends PresenterLifecycle> extends PagingView<T> {

        void showLocationSettingDialog();

        void hiddenLocationSettingDialog();
    }
}
