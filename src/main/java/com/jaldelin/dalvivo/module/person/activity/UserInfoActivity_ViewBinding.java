/*
 * Connects the profile screen's views to UserInfoActivity and forwards taps on its seven clickable
 * views to the activity's single onClick, which tells them apart by view id. The constructor finds
 * each view under the supplied root and fills the activity fields. It also keeps the clickable
 * views so unbind can later detach their listeners. unbind clears all these fields and listeners
 * and may be called once; a second call throws.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as already cleared.
     */
    private UserInfoActivity target;
    /**
     * One entry per view that has a listener, kept only so unbind can remove it.
     */
    private View viewPrompt;
    private View viewAvatar;
    private View viewNick;
    private View viewPhone;
    private View viewId;
    private View viewDrivingLicense;
    private View viewBack;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type, naming the field from the description string.
        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tvPrompt, "field 'tvPrompt'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.rela_Prompt, "field 'relaPrompt' and method 'onClick'");
        target.relaPrompt = Utils.castView(view, R.id.rela_Prompt, "field 'relaPrompt'", RelativeLayout.class);
        this.viewPrompt = view;
        // The debouncing listener lets one click through and ignores more until the main thread
        // re-enables clicks, so a double tap on a row starts only one sub-screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInforImgAvatar = Utils.findRequiredViewAsType(source, R.id.user_infor_ImgAvatar, "field 'userInforImgAvatar'", ImageView.class);
        target.imgNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imgNext'", ImageView.class);
        // The avatar row and its image are separate views, and only the row reacts to taps.
        View view2 = Utils.findRequiredView(source, R.id.rela_Avatar, "field 'relaAvatar' and method 'onClick'");
        target.relaAvatar = Utils.castView(view2, R.id.rela_Avatar, "field 'relaAvatar'", RelativeLayout.class);
        this.viewAvatar = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInforTvNick = Utils.findRequiredViewAsType(source, R.id.user_infor_TvNick, "field 'userInforTvNick'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.rela_Nick, "field 'relaNick' and method 'onClick'");
        target.relaNick = Utils.castView(view3, R.id.rela_Nick, "field 'relaNick'", RelativeLayout.class);
        this.viewNick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInforTvPhone = Utils.findRequiredViewAsType(source, R.id.user_infor_TvPhone, "field 'userInforTvPhone'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.rela_Phone, "field 'relaPhone' and method 'onClick'");
        target.relaPhone = Utils.castView(view4, R.id.rela_Phone, "field 'relaPhone'", RelativeLayout.class);
        this.viewPhone = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInforTvID = Utils.findRequiredViewAsType(source, R.id.user_infor_TvID, "field 'userInforTvID'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.rela_ID, "field 'relaID' and method 'onClick'");
        target.relaID = Utils.castView(view5, R.id.rela_ID, "field 'relaID'", RelativeLayout.class);
        this.viewId = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userInforTvDrivingLicense = Utils.findRequiredViewAsType(source, R.id.user_infor_TvDriving_license, "field 'userInforTvDrivingLicense'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.rela_DrivingLicense, "field 'relaDrivingLicense' and method 'onClick'");
        target.relaDrivingLicense = Utils.castView(view6, R.id.rela_DrivingLicense, "field 'relaDrivingLicense'", RelativeLayout.class);
        this.viewDrivingLicense = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has no activity field; onClick matches R.id.back and finishes the
        // activity.
        View view7 = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        this.viewBack = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading into a local lets the fields be cleared through it after this.target is nulled.
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields drops the activity's hold on the view tree and turns late uses into
        // NullPointerExceptions.
        target.tvPrompt = null;
        target.relaPrompt = null;
        target.userInforImgAvatar = null;
        target.imgNext = null;
        target.relaAvatar = null;
        target.userInforTvNick = null;
        target.relaNick = null;
        target.userInforTvPhone = null;
        target.relaPhone = null;
        target.userInforTvID = null;
        target.relaID = null;
        target.userInforTvDrivingLicense = null;
        target.relaDrivingLicense = null;
        // Each listener holds the activity, so removing it breaks the view-to-activity reference
        // before the stored view is dropped.
        this.viewPrompt.setOnClickListener(null);
        this.viewPrompt = null;
        this.viewAvatar.setOnClickListener(null);
        this.viewAvatar = null;
        this.viewNick.setOnClickListener(null);
        this.viewNick = null;
        this.viewPhone.setOnClickListener(null);
        this.viewPhone = null;
        this.viewId.setOnClickListener(null);
        this.viewId = null;
        this.viewDrivingLicense.setOnClickListener(null);
        this.viewDrivingLicense = null;
        this.viewBack.setOnClickListener(null);
        this.viewBack = null;
    }
}
