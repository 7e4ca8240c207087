/*
 * Shows a bottom sheet with share rows for WeChat friends (0), WeChat moments (1) and Weibo (4).
 * The constructor fills allowedTypes, inflates wb_share_dialog, binds views through ButterKnife
 * and sets the initial visibility. setShareTypes replaces selectedTypes and calls updateVisibility
 * again. updateVisibility drops codes not in allowedTypes, then shows each row whose code remains,
 * or all rows if none remain. Tapping a row reports its code to shareListener, if one is set, and
 * dismisses the sheet.
 */
package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import common.StringUtils;

/**
 * 微信分享bottomsheet
 */

public class NewBottomWxShareDialog extends BottomSheetDialog {
    public Context context;
    @BindView(R.id.btn_close)
    public ImageButton btnClose;
    @BindView(R.id.ll_ToFirends)
    public RelativeLayout llToFirends;
    @BindView(R.id.ll_frendsCycle)
    public RelativeLayout llFrendsCycle;
    @BindView(R.id.ll_weibo)
    public RelativeLayout llWeibo;

    public ShareListener shareListener;
    /**
     * These codes are what ShareListener.shareType receives.
     */
    public static final int TYPE_WECHAT_FRIENDS = 0;
    public static final int TYPE_WECHAT_CIRCLE = 1;
    public static final int TYPE_WEIBO = 4;
    /**
     * Replaced by setShareTypes; an empty list means that all rows are shown.
     */
    public List<Integer> selectedTypes = new ArrayList<>(); //选中的分享展示位置
    public final ArrayList<Integer> allowedTypes = new ArrayList<>(); //允许的分享展示位置

    public NewBottomWxShareDialog(Context mContext) {
        super(mContext);
        // allowedTypes must be filled before updateVisibility runs, or every selected code would
        // be removed.
        allowedTypes.add(TYPE_WECHAT_FRIENDS);
        allowedTypes.add(TYPE_WECHAT_CIRCLE);
        allowedTypes.add(TYPE_WEIBO);
        this.context = mContext;
        setContentView(R.layout.wb_share_dialog);
        // The binding sets the row fields that updateVisibility reads, so it has to come after
        // setContentView and before that call.
        ButterKnife.bind(this);
        updateVisibility();
    }

    /**
     * 根据传递的 shareTypes 来决定展示哪些 选项
     * 目前选项有： 0：微信 1：朋友圈 4：微博
     * 如果有不在列表中的，就不展示；
     * 如果传递为空，那么全部展示
     */
    public final void updateVisibility() {
        int size = selectedTypes.size();
        // integer is an Integer, so remove(Object) deletes the first equal entry. Walking
        // backwards keeps i in range as the list shrinks by one per removal. For example, [0, 9,
        // 4] becomes [0, 4].
        for(int i=size-1;i>=0;i--){
            Integer integer = selectedTypes.get(i);
            if (!allowedTypes.contains(integer)){
                selectedTypes.remove(integer);
            }
        }
        // An empty result shows all rows: [9] filters to [] and all three are visible, while [1]
        // shows only the moments row.
        boolean nullList = StringUtils.isEmptyList(selectedTypes);
        ViewUtil.setVisibility(llToFirends, nullList || selectedTypes.contains(TYPE_WECHAT_FRIENDS));
        ViewUtil.setVisibility(llFrendsCycle, nullList || selectedTypes.contains(TYPE_WECHAT_CIRCLE));
        ViewUtil.setVisibility(llWeibo, nullList || selectedTypes.contains(TYPE_WEIBO));
    }

    public NewBottomWxShareDialog setShareTypes(ArrayList<Integer> shareTypes) {
        // The list is copied, so filtering never changes the caller's list; a null or empty
        // argument leaves it empty and shows all rows.
        this.selectedTypes = new ArrayList<>();
        if (!StringUtils.isEmptyList(shareTypes)) {
            this.selectedTypes.addAll(shareTypes);
        }
        updateVisibility();
        return this;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @OnClick({R.id.btn_close, R.id.ll_ToFirends, R.id.ll_frendsCycle, R.id.ll_weibo})
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // Closing dismisses without calling the listener.
                dismiss();
                break;
            case R.id.ll_ToFirends:
                if (shareListener != null)
                    shareListener.shareType(TYPE_WECHAT_FRIENDS);
                dismiss();
                break;
            case R.id.ll_frendsCycle:
                if (shareListener != null)
                    shareListener.shareType(TYPE_WECHAT_CIRCLE);
                dismiss();
                break;
            case R.id.ll_weibo:
                if (shareListener != null)
                    shareListener.shareType(TYPE_WEIBO);
                dismiss();
                break;
        }
        // Runs after the switch for every click, including close, once dismiss has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface ShareListener {
        void shareType(int type);
    }
}
