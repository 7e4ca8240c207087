package admanager;

import android.text.TextUtils;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.module.splash.model.SplashAdBean;
import com.jaldelin.dalvivo_ad.model.AdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;

import java.util.ArrayList;
import java.util.List;

import adconfig.AdPreloadCallback;
import adutil.Logger;
import app.ad.AdLoadListener;
import app.common.AdLauncher;
import app.common.AppPrefs;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSON;

/**
 * Loads ads for the ad module. The splash ad comes from the splash ad the app keeps locally
 * (saved in preferences, as the ad screen reads it); list ads come through the ad SDK's list
 * loader.
 */
public class AdLoader {
    public String reportTag;
    public String placement;
    public String keyword;

    public AdLoader setReportTag(String reportTag) {
        this.reportTag = reportTag;
        return this;
    }

    public AdLoader setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public AdLoader setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Reports the locally kept splash ad while it is still within its end time (seconds), else
     * onNoData.
     */
    public void loadSplashAd(String slotId, AdPreloadCallback callback) {
        if (callback == null) {
            return;
        }
        AdData adData = null;
        String saved = AppPrefs.getSplashAdBean();
        if (!TextUtils.isEmpty(saved)) {
            try {
                SplashAdBean bean = JSON.parseObject(saved, SplashAdBean.class);
                if (bean != null && !CheckLogicUtil.isEmpty(bean.getViewUrl())
                        && System.currentTimeMillis() / 1000 < bean.getEndTime()) {
                    adData = new AdData();
                    adData.setSourceUrl(bean.getViewUrl());
                    adData.setJumpUrl(bean.getActionUrl());
                }
            } catch (JSONException e) {
                Logger.e("splash ad " + slotId + ": " + e.getMessage());
            }
        }
        if (adData != null) {
            callback.onLoaded(adData);
        } else {
            callback.onNoData();
        }
    }

    /**
     * Loads the slot's ads through the SDK's list loader (one ad, at the home card's size of
     * 288 x 355 dp) and hands on each valid ad's images.
     */
    public void loadAd(String slotId, final AdLoadListener listener) {
        AdLauncher.loadRecyclerMixAd(slotId, 1, 288.0F, 355.0F, new AdLauncher.RecyclerAdCallback() {
            @Override
            public void onAdReady(List<RecyclerAdData> ads) {
                super.onAdReady(ads);
                if (listener == null) {
                    return;
                }
                List<AdData> list = new ArrayList<>();
                if (ads != null) {
                    for (RecyclerAdData ad : ads) {
                        if (ad == null || !ad.isAdValid() || ad.getImgUrls() == null) {
                            continue;
                        }
                        for (String url : ad.getImgUrls()) {
                            AdData adData = new AdData();
                            adData.setSourceUrl(url);
                            list.add(adData);
                        }
                    }
                }
                if (list.isEmpty()) {
                    listener.onFail();
                } else {
                    listener.onLoaded(list);
                }
            }

            @Override
            public void onAdError() {
                super.onAdError();
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }
}
