/*
 * Changes layout setup for activities built on BaseActivity. Because initContentView calls
 * setContentView(getLayoutId2()), every subclass's layout goes through BaseUiHelper over the
 * content container, and the screen is locked to portrait. Finishing a refresh or a load-more is
 * also passed to an optional paging presenter.
 */
package com.jaldelin.dalvivo.module.base.activity;

import android.content.pm.ActivityInfo;
import android.view.ViewGroup;

import com.jaldelin.dalvivo.module.base.view.BaseUiHelper;

import app.base.PresenterLifecycle;
import app.base.view.PagingPresenter;

public abstract class BaseActivityWithBaseLayout<P extends PresenterLifecycle> extends BaseActivity<P> {
    public BaseUiHelper baseUiHelper;
    public PagingPresenter baseRecycleViewUiHelper;

    @Override
    public void setContentView(int layoutResID) {

        // If fixing portrait throws, the code falls back to the unspecified orientation and
        // carries on with the layout.
        try{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            e.printStackTrace();
        }

        // super.setContentView is not called. The layout id and the android.R.id.content container
        // go to BaseUiHelper, so placing the layout is the helper's job.
        ViewGroup container = findViewById(android.R.id.content);
        baseUiHelper = new BaseUiHelper(this, container);
        baseUiHelper.findContentView(layoutResID);

    }

    /**
     * baseRecycleViewUiHelper is never assigned here. While it stays null, only the superclass
     * behaviour runs.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        if(baseRecycleViewUiHelper != null){
            baseRecycleViewUiHelper.refreshFinished();
        }
    }

    @Override
    public void finishLoadMore() {
        super.finishLoadMore();
        if(baseRecycleViewUiHelper != null){
            baseRecycleViewUiHelper.loadMoreFinished();
        }
    }

}
