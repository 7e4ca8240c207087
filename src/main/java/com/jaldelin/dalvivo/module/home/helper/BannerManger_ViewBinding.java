/*
 * Connects BannerManger's fields and its onViewClicked method to views found under a source view,
 * the way ButterKnife bindings do. The constructor resolves each id with the required-view
 * lookups, which throw with the quoted description if a view is missing or has the wrong type. It
 * then attaches DebouncingOnClickListener to banner_delete, banner_delete_warn and home_banner,
 * each forwarding to onViewClicked. unbind() clears the fields and listeners and may run once.
 */
package com.jaldelin.dalvivo.module.home.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldelin.dalvivo.R;

public class BannerManger_ViewBinding implements Unbinder {
    /**
     * Non-null while the binding is active; unbind sets it to null.
     */
    public BannerManger target;

    /**
     * These three clickable views are kept so unbind can detach their listeners.
     */
    public View viewBannerDelete;
    public View viewBannerDeleteWarn;
    public View viewHomeBanner;

    @UiThread
    public BannerManger_ViewBinding(final BannerManger target, View source) {
        this.target = target;

        View view;
        // banner_delete is both a field and a click source, so it is found untyped first, then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.banner_delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view, R.id.banner_delete, "field 'delete'", ImageView.class);
        viewBannerDelete = view;
        // The debouncing listener ignores quick repeat clicks before forwarding to target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.includeBannerLayout = Utils.findRequiredViewAsType(source, R.id.includeBannerLayout, "field 'includeBannerLayout'", RelativeLayout.class);
        target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.tvSubTitleName = Utils.findRequiredViewAsType(source, R.id.tv_subTitleName, "field 'tvSubTitleName'", TextView.class);
        target.includeBannerPictureTextWarnLayout = Utils.findRequiredViewAsType(source, R.id.includeBannerPictureTextWarnLayout, "field 'includeBannerPictureTextWarnLayout'", RelativeLayout.class);
        target.imgPictureTextWarn = Utils.findRequiredViewAsType(source, R.id.img_pictureTextWarn, "field 'imgPictureTextWarn'", ImageView.class);
        target.tvPictureTextWarn = Utils.findRequiredViewAsType(source, R.id.tv_pictureTextWarn, "field 'tvPictureTextWarn'", TextView.class);
        target.tvPictureTextWarnTwo = Utils.findRequiredViewAsType(source, R.id.tv_pictureTextWarnTwo, "field 'tvPictureTextWarnTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.banner_delete_warn, "field 'bannerDeleteWarn' and method 'onViewClicked'");
        target.bannerDeleteWarn = Utils.castView(view, R.id.banner_delete_warn, "field 'bannerDeleteWarn'", ImageView.class);
        viewBannerDeleteWarn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.includeBannerPictureLayout = Utils.findRequiredViewAsType(source, R.id.includeBannerPictureLayout, "field 'includeBannerPictureLayout'", RelativeLayout.class);
        target.imgAllPicture = Utils.findRequiredViewAsType(source, R.id.img_allPicture, "field 'imgAllPicture'", ImageView.class);
        target.includeTimelayout = Utils.findRequiredViewAsType(source, R.id.includeBannerTimeLayout, "field 'includeTimelayout'", RelativeLayout.class);
        target.timeTwo = Utils.findRequiredViewAsType(source, R.id.tv_time_WarnTwo, "field 'timeTwo'", TextView.class);
        target.timeOne = Utils.findRequiredViewAsType(source, R.id.tv_time_TextWarn, "field 'timeOne'", TextView.class);
        // home_banner has no field, only the click method, so it is held only here for unbind.
        view = Utils.findRequiredView(source, R.id.home_banner, "method 'onViewClicked'");
        viewHomeBanner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerManger target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.delete = null;
        target.includeBannerLayout = null;
        target.imgLeft = null;
        target.tvTitleName = null;
        target.tvSubTitleName = null;
        target.includeBannerPictureTextWarnLayout = null;
        target.imgPictureTextWarn = null;
        target.tvPictureTextWarn = null;
        target.tvPictureTextWarnTwo = null;
        target.bannerDeleteWarn = null;
        target.includeBannerPictureLayout = null;
        target.imgAllPicture = null;
        target.includeTimelayout = null;
        target.timeTwo = null;
        target.timeOne = null;

        // The anonymous listeners capture target, so removing them drops those references as well.
        viewBannerDelete.setOnClickListener(null);
        viewBannerDelete = null;
        viewBannerDeleteWarn.setOnClickListener(null);
        viewBannerDeleteWarn = null;
        viewHomeBanner.setOnClickListener(null);
        viewHomeBanner = null;
    }
}
