/*
 * Binds each banner page from an AdBean with two paths chosen by channel. Channel 1 pages show the
 * first image of a third-party RecyclerAdData and hand the image view to its bindAdToView. Other
 * pages show their own viewUrl and open actionUrl on a debounced click. Show and click reports for
 * channel 1 are sent at most once per AdBean, through flags stored on that object, so rebinding
 * the same page does not repeat them. Both paths end by loading the chosen URL with Glide into the
 * banner image.
 */
package com.jaldelin.dalvivo.view.banner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalvivo.base_library.util.GlideRoundTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.AdBean;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;

import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import app.common.DebouncedClickListener2;
import common.PayManager;
import app.common.RentalEventReporter;

public class BannerImageAdapterWithAdvert extends BannerImageAdapter<AdBean> {

    public BannerImageAdapterWithAdvert(List<AdBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(ViewHolder holder, AdBean data, int position, int size) {
        Context mContext = getmContext();
        // Returns before any view binding or image load when ViewUtil rejects the adapter's
        // context.
        if (!ViewUtil.isValidContext(mContext)) {
            return;
        }
        String url = "";
        if (data.channel == 1) {
            RecyclerAdData adBean = data.adBean;
            if (adBean != null) {
                // Only the first image URL is used. A null or empty array leaves url unchanged.
                if (adBean.getImgUrls() != null && adBean.getImgUrls().length > 0) {
                    url = adBean.getImgUrls()[0];
                }
                List<View> views = new ArrayList<>();
                views.add(holder.getView(R.id.banner_img));
                // The flag is set before reporting, so a report that throws is not retried on the
                // next bind.
                if (!data.isReportShow) {
                    data.isReportShow = true;
                    // 上报广告展示
                    try {
                        RentalEventReporter.getInstance().reportKpsfShow("美数轮播图广告",
                                data.level,
                                data.position,
                                data.androidPid,
                                adBean.getTitle());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Binds the ad to the image container together with a list holding only the image
                // view. Close and render-failure callbacks do nothing.
                adBean.bindAdToView(mContext, (ViewGroup) holder.getView(R.id.banner_img_container), views, new RecylcerAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        // Same once-only pattern as the show report, using a separate flag on the
                        // same AdBean.
                        if (!data.isReportClick) {
                            data.isReportClick = true;
                            try {
                                RentalEventReporter.getInstance().reportKpsfClick("美数轮播图广告",
                                        data.level,
                                        data.position,
                                        data.androidPid,
                                        adBean.getTitle());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdRenderFailed() {

                    }
                });
            }

        } else {
            //处理自己的广告的实现
            url = data.viewUrl;
            holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                @Override
                public void onNoDoubleClick(View v) {
                    // On each debounced click, both trackers receive the ad and the page position
                    // before actionUrl is opened.
                    ReportEvents.reportHomeLoadPicClick(data.id,position);
                    PayManager.getInstance().trackRotationChartClick(data, position);
                    ViewUtil.openUrl(data.actionUrl);
                }
            });
        }
        //加载图片
        GlideUtils.with(mContext)
                .load(url)
                .placeholder(R.drawable.main_alert_dialog_default_bg)
                .error(R.drawable.main_alert_dialog_default_bg)
                .transform(new GlideRoundTransform(13)).into((ImageView) holder.getView(R.id.banner_img));
    }
}
