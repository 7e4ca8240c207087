/*
 * Shows a bottom-anchored dialog where the user picks route preferences (avoid traffic jams, no
 * tolls, no expressways, expressways first) and a 2D or 3D map mode. The constructor sets the
 * layout, binds views with ButterKnife and then calls loadSettings, which copies the saved
 * AppPrefs values into the public fields and updates the views to match. Option taps change only
 * those fields and views, and toggleOption keeps the expressway-first choice apart from the
 * no-toll and no-expressway choices. Nothing is saved until the completed button is tapped; it
 * writes back what differs from AppPrefs, tells the listener and dismisses the dialog.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import lib.mobile.app.module.navigation.callback.NaviSettingListener;

import app.common.AppPrefs;

public class BottomNavigationDialog extends Dialog {

    /**
     * Each option row (lin_*) shows its state through setSelected, and its paired ImageView (iv_*)
     * is visible only while that option is on.
     */
    @BindView(R.id.lin_3d)
    public View mLin3d;
    @BindView(R.id.lin_no_free)
    public View mLinNoFree;
    @BindView(R.id.lin_no_expressway)
    public View mLinNoExpressway;
    @BindView(R.id.lin_avoid_traffic_jam)
    public View mLinAvoidTrafficJam;
    @BindView(R.id.lin_2d)
    public View mLin2d;
    @BindView(R.id.iv_no_free)
    public ImageView mIvNoFree;
    @BindView(R.id.iv_no_expressway)
    public ImageView mIvNoExpressway;
    @BindView(R.id.iv_avoid_traffic_jam)
    public ImageView mIvAvoidTrafficJam;
    @BindView(R.id.tv_completed)
    public TypefaceTextView mTvCompleted;
    @BindView(R.id.iv_3d)
    public ImageView mIv3d;
    @BindView(R.id.iv_2d)
    public ImageView mIv2d;
    @BindView(R.id.lin_expressway_first)
    public View mLinExpresswayFirst;
    @BindView(R.id.iv_expressway_first)
    public ImageView mIvExpresswayFirst;

    /**
     * Receives onNaviModeChanged and onRouteStrategyChanged when the completed button is tapped.
     * It may be null, in which case the settings are still saved but nothing is notified. The
     * boolean fields below hold the pending, unsaved choices, and loadSettings in the constructor
     * replaces their initial values.
     */
    public NaviSettingListener listener;

    //是否躲避拥堵
    public boolean avoidTrafficJam=true;
    //是否不走收费
    public boolean noFree = false;
    //是否不走高速
    public boolean noExpressway = false;
    //是否高速优先
    public boolean expresswayFirst = false;
    //是否为3D模式
    public boolean is3d = false;

    /**
     * setContentView must come before ButterKnife.bind, and bind must come before loadSettings,
     * because loadSettings writes to the bound views; reordering leaves those fields null.
     */
    public BottomNavigationDialog(Context context,NaviSettingListener l) {
        super(context, R.style.return_car_dialog);
        listener = l;
        setContentView(R.layout.dialog_navigation);
        ButterKnife.bind(this);
        loadSettings();
    }

    /**
     * Restores the fields and views from AppPrefs, discarding any choices not yet confirmed with
     * the completed button.
     */
    public final void loadSettings() {
        avoidTrafficJam = AppPrefs.isNaviAvoidTrafficJam();
        noFree = AppPrefs.isNaviAvoidFree();
        noExpressway = AppPrefs.isNaviAvoidExpressway();
        expresswayFirst = AppPrefs.isNaviExpresswayFirst();
        updateAvoidTrafficJamView(avoidTrafficJam);
        updateNoExpresswayView(noExpressway);
        updateNoFreeView(noFree);
        updateExpresswayFirstView(expresswayFirst);

        is3d = AppPrefs.isNaviSp3d();
        // update2d3dView takes 0 for 3D and any other value for 2D, so is3d true maps to 0.
        update2d3dView(is3d ? 0 : 1);
    }

    /**
     * The four update*View methods share one pattern: true selects the row and shows its icon, and
     * false deselects it and hides the icon. They set views only, not fields.
     */
    public void updateAvoidTrafficJamView(boolean isAvoid) {
        if (!isAvoid) {
            mLinAvoidTrafficJam.setSelected(false);
            mIvAvoidTrafficJam.setVisibility(View.GONE);
        }else{
            mLinAvoidTrafficJam.setSelected(true);
            mIvAvoidTrafficJam.setVisibility(View.VISIBLE);
        }
    }

    public void updateNoExpresswayView(boolean isAvoid){
        if (!isAvoid) {
            mLinNoExpressway.setSelected(false);
            mIvNoExpressway.setVisibility(View.GONE);
        }else{
            mLinNoExpressway.setSelected(true);
            mIvNoExpressway.setVisibility(View.VISIBLE);
        }
    }

    public void updateNoFreeView(boolean isAvoid){
        if (!isAvoid) {
            mLinNoFree.setSelected(false);
            mIvNoFree.setVisibility(View.GONE);
        }else{
            mLinNoFree.setSelected(true);
            mIvNoFree.setVisibility(View.VISIBLE);
        }
    }

    public void updateExpresswayFirstView(boolean isAvoid){
        if (!isAvoid) {
            mLinExpresswayFirst.setSelected(false);
            mIvExpresswayFirst.setVisibility(View.GONE);
        }else{
            mLinExpresswayFirst.setSelected(true);
            mIvExpresswayFirst.setVisibility(View.VISIBLE);
        }
    }

    /**
     * state 0 selects 3D, and every other value, not just 1, selects 2D. Afterwards exactly one of
     * the two rows is selected and exactly one icon is visible.
     */
    public final void update2d3dView(int state) {
        if (state == 0) {
            mLin3d.setSelected(true);
            mLin2d.setSelected(false);
            mIv2d.setVisibility(View.GONE);
            mIv3d.setVisibility(View.VISIBLE);
        } else {
            mLin3d.setSelected(false);
            mLin2d.setSelected(true);
            mIv2d.setVisibility(View.VISIBLE);
            mIv3d.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves all rows. Option rows change the pending fields, and tv_completed
     * compares those fields with AppPrefs to decide what to save.
     */
    @OnClick({R.id.lin_avoid_traffic_jam, R.id.lin_no_expressway, R.id.lin_no_free, R.id.lin_expressway_first, R.id.lin_2d, R.id.lin_3d, R.id.tv_completed})
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // Set only when one of the four route options differs from its saved value. For example,
        // tapping no-toll twice returns noFree to the saved false, so nothing is saved and
        // onRouteStrategyChanged is not called.
        boolean isChanged = false;
        switch (id) {
            // Option codes are 0 for avoid jams, 1 for no tolls, 2 for no expressways and 3 for
            // expressways first; the cases are not in code order.
            case R.id.lin_avoid_traffic_jam:
                //躲避拥堵
                toggleOption(0);
                break;
            case R.id.lin_no_expressway:
                //不走高速
                toggleOption(2);
                break;
            case R.id.lin_no_free:
                //不走收费
                toggleOption(1);
                break;
            case R.id.lin_expressway_first:
                toggleOption(3);
                break;
            // 2D and 3D taps set the view and is3d directly instead of going through toggleOption,
            // so tapping the mode that is already selected changes nothing.
            case R.id.lin_2d:
                update2d3dView(1);  //改为2D模式
                is3d = false;
                break;
            case R.id.lin_3d:
                update2d3dView(0);  //改为3D模式
                is3d = true;
                break;
            // Reads every saved value first so that each pending field can be compared with what
            // is stored.
            case R.id.tv_completed:
                //完成
                boolean sp_no_expressway = AppPrefs.isNaviAvoidExpressway();
                boolean sp_no_free = AppPrefs.isNaviAvoidFree();
                boolean sp_avoid_jam = AppPrefs.isNaviAvoidTrafficJam();
                boolean sp_expressway_first = AppPrefs.isNaviExpresswayFirst();
                boolean sp_mode3d = AppPrefs.isNaviSp3d();

                if (sp_no_expressway != noExpressway) {
                    isChanged = true;
                }
                if (sp_no_free != noFree) {
                    isChanged = true;
                }
                if (sp_avoid_jam != avoidTrafficJam) {
                    isChanged = true;
                }
                if (sp_expressway_first != expresswayFirst) {
                    isChanged = true;
                }
                // The map mode is saved and reported on its own, separately from the route
                // options. When only the mode changed, onRouteStrategyChanged is not called.
                if(sp_mode3d != is3d) {
                    AppPrefs.setNaviSp3d(is3d);
                    if (listener != null)
                        listener.onNaviModeChanged(is3d);
                }

                //当选项发生改变的时候保存偏好选项
                if (isChanged) {
                    // All four route options are written together, even the ones that didn't
                    // change, and the listener receives the full set.
                    AppPrefs.setNaviAvoidExpressway(noExpressway);
                    AppPrefs.setNaviAvoidFree(noFree);
                    AppPrefs.setNaviAvoidTrafficJam(avoidTrafficJam);
                    AppPrefs.setNaviExpresswayFirst(expresswayFirst);
                    if (listener != null)
                        listener.onRouteStrategyChanged(avoidTrafficJam,noFree,noExpressway,expresswayFirst);
                }

                // The dialog is dismissed after any saving, whether or not anything changed.
                dismiss();
                break;
            default:
                break;
        }
        // Runs after the switch for every click, including the completed button after dismiss().
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Flips one option by reading the row's selected state rather than the field, so views and
     * fields must stay in step. Codes 0 to 2 pick a single option, and any other value acts as 3,
     * expressway first.
     */
    public final void toggleOption(int option){
        if(option == 0){
            //躲避拥堵
            if(mLinAvoidTrafficJam.isSelected()){
                mLinAvoidTrafficJam.setSelected(false);
                mIvAvoidTrafficJam.setVisibility(View.GONE);
                avoidTrafficJam = false;
            }else{
                mLinAvoidTrafficJam.setSelected(true);
                mIvAvoidTrafficJam.setVisibility(View.VISIBLE);
                avoidTrafficJam = true;
            }
        }else if(option == 1){
            //不走收费
            if(mLinExpresswayFirst.isSelected()){
                // A no-toll tap clears expressway-first when it is selected, whether no-toll ends
                // up on or off.
                mLinExpresswayFirst.setSelected(false);
                mIvExpresswayFirst.setVisibility(View.GONE);
                expresswayFirst = false;
            }
            if(mLinNoFree.isSelected()){
                mLinNoFree.setSelected(false);
                mIvNoFree.setVisibility(View.GONE);
                noFree = false;
            }else{
                mLinNoFree.setSelected(true);
                mIvNoFree.setVisibility(View.VISIBLE);
                noFree = true;
            }
        }else if(option == 2){
            //不走高速
            if(mLinExpresswayFirst.isSelected()){
                // A no-expressway tap likewise clears expressway-first before toggling.
                mLinExpresswayFirst.setSelected(false);
                mIvExpresswayFirst.setVisibility(View.GONE);
                expresswayFirst = false;
            }
            if(mLinNoExpressway.isSelected()){
                mLinNoExpressway.setSelected(false);
                mIvNoExpressway.setVisibility(View.GONE);
                noExpressway = false;
            }else{
                mLinNoExpressway.setSelected(true);
                mIvNoExpressway.setVisibility(View.VISIBLE);
                noExpressway = true;
            }
        }else{
            //高速优先
            if(mLinNoExpressway.isSelected()){
                // Toggling expressway-first, on or off, first clears both no-expressway and
                // no-toll.
                mLinNoExpressway.setSelected(false);
                mIvNoExpressway.setVisibility(View.GONE);
                noExpressway = false;
            }
            if(mLinNoFree.isSelected()){
                mLinNoFree.setSelected(false);
                mIvNoFree.setVisibility(View.GONE);
                noFree = false;
            }
            if(mLinExpresswayFirst.isSelected()){
                mLinExpresswayFirst.setSelected(false);
                mIvExpresswayFirst.setVisibility(View.GONE);
                expresswayFirst = false;
            }else{
                mLinExpresswayFirst.setSelected(true);
                mIvExpresswayFirst.setVisibility(View.VISIBLE);
                expresswayFirst = true;
            }
        }
    }

    /**
     * Window settings are applied on every show: the dialog spans the full width, takes its
     * content's height, sits at the bottom of the screen and uses popwin_anim_style animations.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }
}
