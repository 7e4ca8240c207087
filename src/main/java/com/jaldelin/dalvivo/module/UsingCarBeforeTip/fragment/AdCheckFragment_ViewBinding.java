/*
 * Binds the views that AdCheckFragment annotates to the views under a source root, and sends
 * clicks on skip and retry to the fragment's onClick. The constructor looks up each id, casts the
 * view to its field type, and keeps the two clickable views so that unbind can detach their
 * listeners. unbind clears every field and listener and may run only once.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class AdCheckFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, and unbind uses null to detect a second call.
     */
    public AdCheckFragment target;
    public View skipView;
    public View retryView;

    @UiThread
    public AdCheckFragment_ViewBinding(final AdCheckFragment target, View source) {
        this.target = target;

        target.adCheckAnimIv = Utils.findRequiredViewAsType(source, R.id.ad_check_anim_iv, "field 'adCheckAnimIv'", ImageView.class);
        target.adCheckTip1Tv = Utils.findRequiredViewAsType(source, R.id.ad_check_tip1_tv, "field 'adCheckTip1Tv'", TextView.class);
        target.adCheckTip2Tv = Utils.findRequiredViewAsType(source, R.id.ad_check_tip2_tv, "field 'adCheckTip2Tv'", TextView.class);
        // The view is fetched untyped first so the same instance can be stored for unbind, cast
        // into the field, and given a listener.
        View skip = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
        target.skip = Utils.castView(skip, R.id.skip, "field 'skip'", LinearLayout.class);
        skipView = skip;
        // ButterKnife's DebouncingOnClickListener ignores taps that arrive too close together, so
        // rapid taps do not send several requests.
        skip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View retry = Utils.findRequiredView(source, R.id.retry, "field 'retry' and method 'onClick'");
        target.retry = Utils.castView(retry, R.id.retry, "field 'retry'", TextView.class);
        retryView = retry;
        retry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tiaoguo = Utils.findRequiredViewAsType(source, R.id.tiaoguo, "field 'tiaoguo'", TextView.class);
        target.bg = Utils.findRequiredView(source, R.id.img, "field 'bg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AdCheckFragment target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adCheckAnimIv = null;
        target.adCheckTip1Tv = null;
        target.adCheckTip2Tv = null;
        target.skip = null;
        target.retry = null;
        target.tiaoguo = null;
        target.bg = null;

        // Clearing the listeners removes the views' references to the fragment through the
        // anonymous click classes.
        skipView.setOnClickListener(null);
        skipView = null;
        retryView.setOnClickListener(null);
        retryView = null;
    }
}
