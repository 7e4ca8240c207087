/*
 * Wires NewBottomWxShareDialog's views for ButterKnife; ButterKnife.bind in the dialog's
 * constructor creates it after setContentView. For each of the four ids it finds the view in
 * source, casts it into the dialog's field, keeps its own reference and attaches a debouncing
 * click listener that forwards to target.onClick. unbind undoes all of this: it clears the
 * dialog's fields, detaches the listeners and drops the kept views. A second unbind throws.
 */
package com.jaldelin.dalvivo.ui.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class NewBottomWxShareDialog_ViewBinding implements Unbinder {
    public NewBottomWxShareDialog target;

    public View btnCloseView;
    public View llToFirendsView;
    public View llFrendsCycleView;
    public View llWeiboView;


    @UiThread
    public NewBottomWxShareDialog_ViewBinding(NewBottomWxShareDialog target) {
        // Uses the window's decor view as the root for all lookups, so the dialog's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewBottomWxShareDialog_ViewBinding(NewBottomWxShareDialog target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageButton.class);
        btnCloseView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another, so onClick
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ToFirends, "field 'llToFirends' and method 'onClick'");
        target.llToFirends = Utils.castView(view, R.id.ll_ToFirends, "field 'llToFirends'", RelativeLayout.class);
        llToFirendsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_frendsCycle, "field 'llFrendsCycle' and method 'onClick'");
        target.llFrendsCycle = Utils.castView(view, R.id.ll_frendsCycle, "field 'llFrendsCycle'", RelativeLayout.class);
        llFrendsCycleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weibo, "field 'llWeibo' and method 'onClick'");
        target.llWeibo = Utils.castView(view, R.id.ll_weibo, "field 'llWeibo'", RelativeLayout.class);
        llWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        NewBottomWxShareDialog target = this.target;
        // target is nulled just below, so a repeat call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.llToFirends = null;
        target.llFrendsCycle = null;
        target.llWeibo = null;

        // The kept view fields are used here because the dialog's fields were already cleared
        // above.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        llToFirendsView.setOnClickListener(null);
        llToFirendsView = null;
        llFrendsCycleView.setOnClickListener(null);
        llFrendsCycleView = null;
        llWeiboView.setOnClickListener(null);
        llWeiboView = null;
        
    }

}
