/*
 * Connects CancelOrderActivity to its layout. The constructor finds each view by id under a root
 * view, assigns it to the matching public field, and routes clicks on back and commit to
 * onViewClicked. unbind reverses this: it nulls every field and removes both click listeners. It
 * can run only once, because a second call finds target cleared and throws.
 */
package com.jaldelin.dalvivo.module.lanlavia.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;

public class CancelOrderActivity_ViewBinding implements Unbinder {
    public CancelOrderActivity target;

    /**
     * The two clickable views are kept so unbind can remove their listeners.
     */
    public View backView;
    public View commitView;

    @UiThread
    public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string appears in the error raised if the id is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener ignores clicks that come in quick succession, so one tap gives a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every field is required, so each lookup fails at bind time if the layout lacks the id.
        target.tvBackHome = Utils.findRequiredViewAsType(source, R.id.tv_back_home, "field 'tvBackHome'", TypefaceTextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.imgCancelTop = Utils.findRequiredViewAsType(source, R.id.img_cancelTop, "field 'imgCancelTop'", ImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_orderTitle, "field 'tvOrderTitle'", TypefaceTextView.class);
        target.tvChoiceCount = Utils.findRequiredViewAsType(source, R.id.tv_choiceCount, "field 'tvChoiceCount'", TypefaceTextView.class);
        target.rlTopCancelInfo = Utils.findRequiredViewAsType(source, R.id.rl_topCancelInfo, "field 'rlTopCancelInfo'", RelativeLayout.class);
        target.LottieProblemReportIcon = Utils.findRequiredViewAsType(source, R.id.Lottie_problem_report_icon, "field 'LottieProblemReportIcon'", LottieAnimationView.class);
        target.linRobot = Utils.findRequiredViewAsType(source, R.id.lin_robot, "field 'linRobot'", RelativeLayout.class);
        target.tvWhyCancelText = Utils.findRequiredViewAsType(source, R.id.tv_whyCancelText, "field 'tvWhyCancelText'", TypefaceTextView.class);
        target.tvWhyCancelTextTips = Utils.findRequiredViewAsType(source, R.id.tv_whyCancelTextTips, "field 'tvWhyCancelTextTips'", TypefaceTextView.class);
        target.includeCancelInfo = Utils.findRequiredViewAsType(source, R.id.include_cancelInfo, "field 'includeCancelInfo'", RelativeLayout.class);
        target.rcShowCancelInfo = Utils.findRequiredViewAsType(source, R.id.rc_showCancelInfo, "field 'rcShowCancelInfo'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_commitBtn, "field 'tvCommitBtn' and method 'onViewClicked'");
        // castView checks that the same view is a TypefaceTextView before storing it in
        // tvCommitBtn.
        target.tvCommitBtn = Utils.castView(view, R.id.tv_commitBtn, "field 'tvCommitBtn'", TypefaceTextView.class);
        commitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCancelLayout = Utils.findRequiredViewAsType(source, R.id.rl_cancelLayout, "field 'rlCancelLayout'", RelativeLayout.class);
        target.sllView = Utils.findRequiredViewAsType(source, R.id.sll_view, "field 'sllView'", ScrollView.class);
        target.rl_commitView = Utils.findRequiredViewAsType(source, R.id.rl_commitView, "field 'rl_commitView'", RelativeLayout.class);
        target.rela_bg = Utils.findRequiredViewAsType(source, R.id.rela_bg, "field 'rela_bg'", RelativeLayout.class);
        target.lin_no_reward = Utils.findRequiredViewAsType(source, R.id.lin_no_reward, "field 'lin_no_reward'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CancelOrderActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first, so a repeated unbind fails before touching any field.
        this.target = null;

        target.back = null;
        target.tvBackHome = null;
        target.titleBar = null;
        target.imgCancelTop = null;
        target.tvOrderTitle = null;
        target.tvChoiceCount = null;
        target.rlTopCancelInfo = null;
        target.LottieProblemReportIcon = null;
        target.linRobot = null;
        target.tvWhyCancelText = null;
        target.tvWhyCancelTextTips = null;
        target.includeCancelInfo = null;
        target.rcShowCancelInfo = null;
        target.tvCommitBtn = null;
        target.rlCancelLayout = null;
        target.sllView = null;
        target.rl_commitView = null;
        target.rela_bg = null;
        target.lin_no_reward = null;

        // Removing the listeners keeps the views from holding the click handlers, which reference
        // the activity.
        backView.setOnClickListener(null);
        backView = null;
        commitView.setOnClickListener(null);
        commitView = null;
    }
}
