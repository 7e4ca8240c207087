/*
 * Base activity that fixes the setup order for subclasses. onCreate runs initParams, inflates the
 * layout and binds views, then calls initData2, initViews and onBindData. Each lifecycle step from
 * start to destroy is forwarded to the presenter when a subclass has assigned one. On destroy it
 * also drops bitmaps cached under this class's tag.
 */
package com.jaldelin.dalvivo.module.base.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.dalvivo.framework.android.util.CommonViewHolder;
import com.noober.background.BackgroundLibrary;

import app.base.PresenterLifecycle;

import app.common.BitmapCache;

public abstract class BaseActivity<P extends PresenterLifecycle> extends SuperBaseActivity {
    public P presenter;

    public CommonViewHolder viewHolder = null;

    public P getPresenter() {
        return presenter;
    }
    public BaseActivity getContext() {
        return this;
    }

    /**
     * 初始化基本数据
     */
    public abstract void initData2(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before setContentView, so the background library is
        // installed before any layout is inflated.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        // The order matters: initData2 and initViews run after initContentView, so ButterKnife
        // fields and viewHolder are already set when they run.
        initParams();
        initContentView();
        initData2(savedInstanceState);
        initViews();
        onBindData();
    }

    /**
     * 绑定数据到视图
     */
    protected void onBindData() { }

    /**
     * 初始化请求参数
     */
    protected void initParams() { }

    /**
     * 获取布局Id
     *
     * @return ViewId
     */
    public abstract int getLayoutId2();

    /**
     * 初始化视图
     */
    public abstract void initViews();

    /**
     * ButterKnife.bind must follow setContentView, because it looks up views in the inflated
     * layout. The view holder wraps the decor view, so it can reach any view in the window.
     */
    public final void initContentView() {
        setContentView(getLayoutId2());
        viewHolder = new CommonViewHolder(this, getWindow().getDecorView());
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != presenter) {
            presenter.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != presenter) {
            presenter.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (null != presenter){
            presenter.destroy();
        }
        // The tag is getClass().toString(), for example "class com.example.MyActivity". Bitmaps
        // cached under that same string are removed when the activity dies.
        BitmapCache.getInstance().removeByTag(getClass().toString());
        super.onDestroy();
    }

}
