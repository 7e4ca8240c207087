/*
 * show() builds a vertical banner inside the tip layout when that layout is a ViewGroup, replacing
 * its children. It feeds the banner the tips through an adapter and makes the layout visible.
 * release() stops the banner, detaches it and hides the layout.
 */
package uikit;

import android.view.View;
import android.view.ViewGroup;

import com.jaldelin.dalvivo.module.lanlavia.model.TipsInfo;
import com.jaldelin.dalvivo.module.lanlavia.view.TipsBannerAdapter;
import com.jaldelin.dalvivo.view.bannerview.VerticalBannerView;

import java.util.List;

/**
 * The notices of the pick-up page, rolling one after another in the tips area. show() puts them
 * in and starts rolling; release() stops and removes them.
 */
public class TipsBanner {

    public final View tipLayout;
    public final List<TipsInfo> tips;
    public final String orderId;
    public VerticalBannerView bannerView;
    public boolean showing;

    public TipsBanner(View tipLayout, List<TipsInfo> tips, String orderId) {
        this.tipLayout = tipLayout;
        this.tips = tips;
        this.orderId = orderId;
    }

    public void show() {
        // With nothing to show, returns without touching visibility or the showing flag.
        if (tipLayout == null || tips == null || tips.isEmpty()) {
            return;
        }
        if (tipLayout instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) tipLayout;
            bannerView = new VerticalBannerView(tipLayout.getContext());
            // Clears the old children first, so a second show() replaces the banner rather than
            // stacking another one.
            container.removeAllViews();
            container.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            bannerView.setAdapter(new TipsBannerAdapter(tips));
        }
        // A layout that is not a ViewGroup is still shown and flagged, just without a banner.
        tipLayout.setVisibility(View.VISIBLE);
        showing = true;
    }

    public void release() {
        if (bannerView != null) {
            bannerView.stop();
            if (bannerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
            // Cleared so that a repeated release() skips the banner steps.
            bannerView = null;
        }
        if (tipLayout != null) {
            tipLayout.setVisibility(View.GONE);
        }
        showing = false;
    }
}
