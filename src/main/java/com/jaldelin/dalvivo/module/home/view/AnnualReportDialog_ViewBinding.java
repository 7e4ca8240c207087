/*
 * Binds AnnualReportDialog's views for ButterKnife. The constructor finds the report image and
 * three clickable views inside the given root, stores the image on the dialog and sends every
 * click to the dialog's single onClick. unbind undoes these links and may run only once per
 * binding.
 */
package com.jaldelin.dalvivo.module.home.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class AnnualReportDialog_ViewBinding implements Unbinder {
    public AnnualReportDialog target;
    public View closeView;
    public View wechatView;
    public View friendView;

    /**
     * Uses the dialog window's decor view as the root, so the lookups below can only find views
     * already placed in that window.
     */
    @UiThread
    public AnnualReportDialog_ViewBinding(AnnualReportDialog annualReportDialog) {
        this(annualReportDialog, annualReportDialog.getWindow().getDecorView());
    }

    @UiThread
    public AnnualReportDialog_ViewBinding(final AnnualReportDialog annualReportDialog, View view) {
        this.target = annualReportDialog;
        annualReportDialog.mImgAnnualReport = Utils.findRequiredViewAsType(view, R.id.img_annual_report, "field 'mImgAnnualReport'", ImageView.class);
        // findRequiredView throws when the id is absent, so all three views must exist in the
        // layout. Each one is kept in a field so unbind can detach its listener.
        View viewE = Utils.findRequiredView(view, R.id.iv_close, "method 'onClick'");
        this.closeView = viewE;
        // All three listeners forward to the same onClick, which must tell the views apart by id.
        // The debouncing base ignores clicks that follow one another too quickly.
        viewE.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                annualReportDialog.onClick(view2);
            }
        });
        View viewE2 = Utils.findRequiredView(view, R.id.rl_wechat_click, "method 'onClick'");
        this.wechatView = viewE2;
        viewE2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                annualReportDialog.onClick(view2);
            }
        });
        View viewE3 = Utils.findRequiredView(view, R.id.rl_friend_click, "method 'onClick'");
        this.friendView = viewE3;
        viewE3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                annualReportDialog.onClick(view2);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnualReportDialog annualReportDialog = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // repeating.
        if (annualReportDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        annualReportDialog.mImgAnnualReport = null;
        // Listeners are removed before the fields are cleared, so the views stop calling into the
        // dialog.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.wechatView.setOnClickListener(null);
        this.wechatView = null;
        this.friendView.setOnClickListener(null);
        this.friendView = null;
    }
}
