/*
 * Shows a car diagram with tappable damage spots and tracks which spots have been recorded. After
 * the first layout pass, initCarBrokeView builds one CarBrokeModel per spot and stores it in
 * ViewList under a position code, using the measured window centres of the spot's button and point
 * label. A tap goes through onViewClicked to StepControl, which asks the host activity to preview
 * that code if it is already in list, or to take a photo for it if not. setUrl and setCallBack add
 * codes to list, and carBrokeDataLoad then marks those models selected, restyles their views and
 * hands every model to canvasLineView to draw lines. The host must be a UsingCarBeforeTipActivity,
 * because onAttach and several handlers cast to it.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.carbroke.CarBrokeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UsingCarBeforeTip.UsingCarBeforeTipActivity;
import com.jaldelin.dalvivo.module.base.fragment.BaseFragment;
import com.jaldelin.dalvivo.module.solteria.view.CarBrokeLinePointCanvasView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ThrottleGuard;

public class WebFragmentNew extends BaseFragment {
    /**
     * These fields are non-private because ButterKnife's generated binder assigns them directly.
     * Each damage spot has a TypefaceTextView button, a TextView point label and an ImageView
     * highlight behind the point.
     */
    @BindView(R.id.tv_RearBumper)
    public TypefaceTextView tv_RearBumper;
    @BindView(R.id.tv_RearBumperPoint)
    public TextView tv_RearBumperPoint;
    @BindView(R.id.tv_frontBumper)
    public TypefaceTextView tv_frontBumper;
    @BindView(R.id.tv_frontBumperPoint)
    public TextView tv_frontBumperPoint;
    @BindView(R.id.tv_leftBack)
    public TypefaceTextView tv_leftBack;
    @BindView(R.id.tv_leftBackPoint)
    public TextView tv_leftBackPoint;
    @BindView(R.id.tv_leftDoor)
    public TypefaceTextView tv_leftDoor;
    @BindView(R.id.tv_leftDoorPoint)
    public TextView tv_leftDoorPoint;
    @BindView(R.id.tv_leftFrontWheel)
    public TypefaceTextView tv_leftFrontWheel;
    @BindView(R.id.tv_leftFrontWheelPoint)
    public TextView tv_leftFrontWheelPoint;
    @BindView(R.id.tv_leftRearViewMirror)
    public TypefaceTextView tv_leftRearViewMirror;
    @BindView(R.id.tv_leftRearViewMirrorPoint)
    public TextView tv_leftRearViewMirrorPoint;
    @BindView(R.id.tv_leftRearWheel)
    public TypefaceTextView tv_leftRearWheel;
    @BindView(R.id.tv_leftRearWheelPoint)
    public TextView tv_leftRearWheelPoint;
    @BindView(R.id.tv_leftSideBefore)
    public TypefaceTextView tv_leftSideBefore;
    @BindView(R.id.tv_leftSideBeforePoint)
    public TextView tv_leftSideBeforePoint;
    @BindView(R.id.tv_rightBack)
    public TypefaceTextView tv_rightBack;
    @BindView(R.id.tv_rightBackPoint)
    public TextView tv_rightBackPoint;
    @BindView(R.id.tv_rightDoor)
    public TypefaceTextView tv_rightDoor;
    @BindView(R.id.tv_rightDoorPoint)
    public TextView tv_rightDoorPoint;
    @BindView(R.id.tv_rightFrontWheel)
    public TypefaceTextView tv_rightFrontWheel;
    @BindView(R.id.tv_rightFrontWheelPoint)
    public TextView tv_rightFrontWheelPoint;
    @BindView(R.id.tv_rightRearViewMirror)
    public TypefaceTextView tv_rightRearViewMirror;
    @BindView(R.id.tv_rightRearViewMirrorPoint)
    public TextView tv_rightRearViewMirrorPoint;
    @BindView(R.id.tv_rightRearWheel)
    public TypefaceTextView tv_rightRearWheel;
    @BindView(R.id.tv_rightRearWheelPoint)
    public TextView tv_rightRearWheelPoint;
    @BindView(R.id.tv_rightSideBefore)
    public TypefaceTextView tv_rightSideBefore;
    @BindView(R.id.tv_rightSideBeforePoint)
    public TextView tv_rightSideBeforePoint;
    @BindView(R.id.tv_trunkLid)
    public TypefaceTextView tv_trunkLid;
    @BindView(R.id.tv_trunkLidPoint)
    public TextView tv_trunkLidPoint;
    @BindView(R.id.rl_rootLayout)
    public RelativeLayout rl_rootLayout;
    @BindView(R.id.canvasLineView)
    public CarBrokeLinePointCanvasView canvasLineView;
    @BindView(R.id.img_frontBumperPointBg)
    public ImageView img_frontBumperPointBg;
    @BindView(R.id.img_rightRearViewMirrorPointBg)
    public ImageView img_rightRearViewMirrorPointBg;
    @BindView(R.id.img_rightSideBeforePointBg)
    public ImageView img_rightSideBeforePointBg;
    @BindView(R.id.img_rightFrontWheelPointBg)
    public ImageView img_rightFrontWheelPointBg;
    @BindView(R.id.img_rightDoorPointBg)
    public ImageView img_rightDoorPointBg;
    @BindView(R.id.img_rightRearWheelPointBg)
    public ImageView img_rightRearWheelPointBg;
    @BindView(R.id.img_rightBackPointBg)
    public ImageView img_rightBackPointBg;
    @BindView(R.id.img_trunkLidPointBg)
    public ImageView img_trunkLidPointBg;
    @BindView(R.id.img_RearBumperPointBg)
    public ImageView img_RearBumperPointBg;
    @BindView(R.id.img_leftDoorPointBg)
    public ImageView img_leftDoorPointBg;
    @BindView(R.id.img_leftBackPointBg)
    public ImageView img_leftBackPointBg;
    @BindView(R.id.img_leftRearWheelPointBg)
    public ImageView img_leftRearWheelPointBg;
    @BindView(R.id.img_leftRearViewMirrorPointBg)
    public ImageView img_leftRearViewMirrorPointBg;
    @BindView(R.id.img_leftFrontWheelPointBg)
    public ImageView img_leftFrontWheelPointBg;
    @BindView(R.id.img_leftSideBeforePointBg)
    public ImageView img_leftSideBeforePointBg;
    /**
     * Tapping this view starts the damage upload, throttled in onViewClicked.
     */
    @BindView(R.id.check_done)
    public View checkDone;
    /**
     * This many pixels is subtracted from every y coordinate in getViewPointData. It starts at the
     * 20dip dimension, and setTitleHeight can change it. Points already stored in the models are
     * not recomputed when it changes.
     */
    private int titleHeight=(int)ResourceUtils.getDimension(R.dimen.dimen_20_dip);
    /**
     * Holds the code most recently passed to StepControl. setCallBack appends it to list, so it is
     * null if setCallBack runs before any tap. carBrokeDataLoad skips that null because
     * TextUtils.isEmpty treats null as empty.
     */
    private String mPosition;
    private String mCallback;
    /**
     * Maps each position code to its model; initCarBrokeView fills it with 16 entries. Because
     * this is a HashMap, the order of models handed to canvasLineView is unspecified.
     */
    private Map<String, CarBrokeModel> ViewList = new HashMap<>();
    /**
     * Holds the codes treated as already recorded; StepControl reads it and carBrokeDataLoad marks
     * its entries selected. Entries are only ever appended, so duplicates are possible; marking is
     * idempotent, so they do no harm.
     */
    private List<String> list = new ArrayList<>();
    private UsingCarBeforeTipActivity mActivity;
    private WebView web_info_detail;
    @BindView(R.id.tv_RearBumper111)
    public TypefaceTextView tv_RearBumper111;

    @Override
    public void onAttach(Context context) {
        // The cast runs before super.onAttach, so a host of any other type throws
        // ClassCastException here.
        mActivity = (UsingCarBeforeTipActivity) context;
        super.onAttach(context);
    }


    @Override
    public void setViews() {
        // Binds the @BindView fields and the @OnClick handler. initView, carBrokeDataLoad and
        // setPointBtnChange all use those views, so they must not run before this.
        ButterKnife.bind(this,getRootView());
    }

    @Override
    public void initData() {
        // Only registers a layout listener; the models are built later, once layout has happened.
        initView();
    }

    @Override
    public View initRootView(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the root's XML layout params are not applied
        // against a container.
        return inflater.inflate(R.layout.fragment_web_layout,null);
    }



    /**
     * Routes a tapped spot to the host activity. For example, tapping tv_leftDoor passes "L_DOOR":
     * if list already holds "L_DOOR" the host's preView is called, otherwise stepToTakePhoto is
     * called. In both branches mPosition is set first, so a later setCallBack records that code.
     * If the fragment is detached, it returns without doing anything.
     */
    private void StepControl(String position) {
        if (getActivity() == null) {
            return;
        }
        boolean isOld = true;
        for (String address : list) {
            if (position.equals(address)) {
                mPosition = position;
                ((UsingCarBeforeTipActivity) getActivity()).preView(position);
                isOld = false;
                break;
            }
        }
        if (isOld) {
            mPosition = position;
            ((UsingCarBeforeTipActivity) getActivity()).stepToTakePhoto(position);
        }

    }



    /**
     * 车损数据加载
     */
    private void carBrokeDataLoad() {
        // Only marks entries selected and never clears a selection, so a spot stays highlighted
        // once its code has been listed.
        if (list != null && list.size() > 0) {
            for (String tmpStr : list) {
                if (!TextUtils.isEmpty(tmpStr)) {
                    CarBrokeModel carBrokeModel = ViewList.get(tmpStr);
                    if (carBrokeModel == null) {
                        continue;
                    }
                    String tmpPos = carBrokeModel.getCarId();
                    if (TextUtils.isEmpty(tmpPos)) {
                        continue;
                    }
                    // The model is marked only when its carId equals its map key. initCarBrokeView
                    // always stores each model under its own carId, so this holds for every spot
                    // built there.
                    if (tmpPos.equals(tmpStr)) {
                        carBrokeModel.setPointSelected(true);
                        ViewList.put(tmpStr, carBrokeModel);
                        setPointBtnChange(carBrokeModel);
                    } else {
                        continue;
                    }
                }

            }
        }
        // All models are passed to the canvas, selected or not. Before initCarBrokeView has run,
        // ViewList is empty and the canvas gets an empty list.
        List<CarBrokeModel> carBrokeModelList = new ArrayList<>();
        for (Map.Entry<String, CarBrokeModel> tmpCarBroke : ViewList.entrySet()) {
            carBrokeModelList.add(tmpCarBroke.getValue());
        }
        canvasLineView.setLines(carBrokeModelList);
    }

    /**
     * Reads the platform's status bar height dimension in pixels. If the identifier lookup returns
     * 0, getDimensionPixelSize throws Resources.NotFoundException.
     */
    public static int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height","dimen","android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 获取View的坐标
     */
    private Point getViewPointData(View v) {
        // Returns the centre of the view in window coordinates, shifted up by titleHeight. For
        // example, a view at window position (100, 400) measuring 60x40 with titleHeight 0 gives
        // (130, 420); with titleHeight 60 it gives (130, 360). Before layout, the measured sizes
        // and location are zero, which is why the callers run from a global layout listener.
        Point point = new Point();
        if (v == null) {
            // A null view yields a null point; any exception is printed and also yields null, so
            // callers may store null start or end points.
            return null;
        }
        try {

            int a[] = new int[2];
            v.getLocationInWindow(a);  // 获取view在当前窗口内的绝对坐标
            int height = v.getMeasuredHeight();
            int width = v.getMeasuredWidth();
            int endX = a[0] + width / 2;
            int endY = a[1] - titleHeight + height / 2;
            point.x = endX;
            point.y = endY;
            return point;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * 初始化车损列表
     */
    private void initCarBrokeView() {
        //车头
        CarBrokeModel carBrokeModel_01 = new CarBrokeModel();
        // For each spot, the start point is the centre of its button and the end point is the
        // centre of its point label. The map key repeats the carId, which carBrokeDataLoad depends
        // on. A new spot also needs a matching case in onViewClicked that uses the same code.
        carBrokeModel_01.setCarId("CARHEAD");
        carBrokeModel_01.setTextViewBtn(tv_frontBumper);
        carBrokeModel_01.setImgPointBg(img_frontBumperPointBg);
        carBrokeModel_01.setTextViewPoint(tv_frontBumperPoint);
        carBrokeModel_01.setStartPoint(getViewPointData(tv_frontBumper));
        carBrokeModel_01.setEndPoint(getViewPointData(tv_frontBumperPoint));


        ViewList.put("CARHEAD", carBrokeModel_01);

        //右后视镜
        CarBrokeModel carBrokeModel_03 = new CarBrokeModel();
        carBrokeModel_03.setCarId("R_REFLECTOR");
        carBrokeModel_03.setTextViewBtn(tv_rightRearViewMirror);
        carBrokeModel_03.setImgPointBg(img_rightRearViewMirrorPointBg);
        carBrokeModel_03.setTextViewPoint(tv_rightRearViewMirrorPoint);
        carBrokeModel_03.setStartPoint(getViewPointData(tv_rightRearViewMirror));
        carBrokeModel_03.setEndPoint(getViewPointData(tv_rightRearViewMirrorPoint));
        ViewList.put("R_REFLECTOR", carBrokeModel_03);

        //右侧面前
        CarBrokeModel carBrokeModel_04 = new CarBrokeModel();
        carBrokeModel_04.setCarId("RF_SIDE");
        carBrokeModel_04.setTextViewBtn(tv_rightSideBefore);
        carBrokeModel_04.setImgPointBg(img_rightSideBeforePointBg);
        carBrokeModel_04.setTextViewPoint(tv_rightSideBeforePoint);
        carBrokeModel_04.setStartPoint(getViewPointData(tv_rightSideBefore));
        carBrokeModel_04.setEndPoint(getViewPointData(tv_rightSideBeforePoint));
        ViewList.put("RF_SIDE", carBrokeModel_04);

        //右前轮胎
        CarBrokeModel carBrokeModel_05 = new CarBrokeModel();
        carBrokeModel_05.setCarId("RF_TYRE");
        carBrokeModel_05.setTextViewBtn(tv_rightFrontWheel);
        carBrokeModel_05.setImgPointBg(img_rightFrontWheelPointBg);
        carBrokeModel_05.setTextViewPoint(tv_rightFrontWheelPoint);
        carBrokeModel_05.setStartPoint(getViewPointData(tv_rightFrontWheel));
        carBrokeModel_05.setEndPoint(getViewPointData(tv_rightFrontWheelPoint));
        ViewList.put("RF_TYRE", carBrokeModel_05);

        //右侧车门
        CarBrokeModel carBrokeModel_06 = new CarBrokeModel();
        carBrokeModel_06.setCarId("R_DOOR");
        carBrokeModel_06.setTextViewBtn(tv_rightDoor);
        carBrokeModel_06.setImgPointBg(img_rightDoorPointBg);
        carBrokeModel_06.setTextViewPoint(tv_rightDoorPoint);
        carBrokeModel_06.setStartPoint(getViewPointData(tv_rightDoor));
        carBrokeModel_06.setEndPoint(getViewPointData(tv_rightDoorPoint));
        ViewList.put("R_DOOR", carBrokeModel_06);

        //右后轮
        CarBrokeModel carBrokeModel_07 = new CarBrokeModel();
        carBrokeModel_07.setCarId("RB_TYRE");
        carBrokeModel_07.setTextViewBtn(tv_rightRearWheel);
        carBrokeModel_07.setImgPointBg(img_rightRearWheelPointBg);
        carBrokeModel_07.setTextViewPoint(tv_rightRearWheelPoint);
        carBrokeModel_07.setStartPoint(getViewPointData(tv_rightRearWheel));
        carBrokeModel_07.setEndPoint(getViewPointData(tv_rightRearWheelPoint));
        ViewList.put("RB_TYRE", carBrokeModel_07);

        //右后侧面
        CarBrokeModel carBrokeModel_08 = new CarBrokeModel();
        carBrokeModel_08.setCarId("RB_SIDE");
        carBrokeModel_08.setTextViewBtn(tv_rightBack);
        carBrokeModel_08.setImgPointBg(img_rightBackPointBg);
        carBrokeModel_08.setTextViewPoint(tv_rightBackPoint);
        carBrokeModel_08.setStartPoint(getViewPointData(tv_rightBack));
        carBrokeModel_08.setEndPoint(getViewPointData(tv_rightBackPoint));
        ViewList.put("RB_SIDE", carBrokeModel_08);

        //车尾
        CarBrokeModel carBrokeModel_09 = new CarBrokeModel();
        carBrokeModel_09.setCarId("CARTAIL");
        carBrokeModel_09.setTextViewBtn(tv_RearBumper);
        carBrokeModel_09.setImgPointBg(img_RearBumperPointBg);
        carBrokeModel_09.setTextViewPoint(tv_RearBumperPoint);
        carBrokeModel_09.setStartPoint(getViewPointData(tv_RearBumper));
        carBrokeModel_09.setEndPoint(getViewPointData(tv_RearBumperPoint));
        ViewList.put("CARTAIL", carBrokeModel_09);
        //尾箱
        CarBrokeModel carBrokeModel_10 = new CarBrokeModel();
        carBrokeModel_10.setCarId("TRUNK");
        carBrokeModel_10.setTextViewBtn(tv_trunkLid);
        carBrokeModel_10.setImgPointBg(img_trunkLidPointBg);
        carBrokeModel_10.setTextViewPoint(tv_trunkLidPoint);
        carBrokeModel_10.setStartPoint(getViewPointData(tv_trunkLid));
        carBrokeModel_10.setEndPoint(getViewPointData(tv_trunkLidPoint));
        ViewList.put("TRUNK", carBrokeModel_10);

        //左后侧面
        CarBrokeModel carBrokeModel_11 = new CarBrokeModel();
        carBrokeModel_11.setCarId("LB_SIDE");
        carBrokeModel_11.setTextViewBtn(tv_leftBack);
        carBrokeModel_11.setImgPointBg(img_leftBackPointBg);
        carBrokeModel_11.setTextViewPoint(tv_leftBackPoint);
        carBrokeModel_11.setStartPoint(getViewPointData(tv_leftBack));
        carBrokeModel_11.setEndPoint(getViewPointData(tv_leftBackPoint));
        ViewList.put("LB_SIDE", carBrokeModel_11);

        //左后轮
        CarBrokeModel carBrokeModel_12 = new CarBrokeModel();
        carBrokeModel_12.setCarId("LB_TYRE");
        carBrokeModel_12.setTextViewBtn(tv_leftRearWheel);
        carBrokeModel_12.setImgPointBg(img_leftRearWheelPointBg);
        carBrokeModel_12.setTextViewPoint(tv_leftRearWheelPoint);
        carBrokeModel_12.setStartPoint(getViewPointData(tv_leftRearWheel));
        carBrokeModel_12.setEndPoint(getViewPointData(tv_leftRearWheelPoint));
        ViewList.put("LB_TYRE", carBrokeModel_12);

        //左侧车门
        CarBrokeModel carBrokeModel_13 = new CarBrokeModel();
        carBrokeModel_13.setCarId("L_DOOR");
        carBrokeModel_13.setTextViewBtn(tv_leftDoor);
        carBrokeModel_13.setImgPointBg(img_leftDoorPointBg);
        carBrokeModel_13.setTextViewPoint(tv_leftDoorPoint);
        carBrokeModel_13.setStartPoint(getViewPointData(tv_leftDoor));
        carBrokeModel_13.setEndPoint(getViewPointData(tv_leftDoorPoint));
        ViewList.put("L_DOOR", carBrokeModel_13);

        //左前轮
        CarBrokeModel carBrokeModel_14 = new CarBrokeModel();
        carBrokeModel_14.setCarId("LF_TYRE");
        carBrokeModel_14.setTextViewBtn(tv_leftFrontWheel);
        carBrokeModel_14.setImgPointBg(img_leftFrontWheelPointBg);
        carBrokeModel_14.setTextViewPoint(tv_leftFrontWheelPoint);
        carBrokeModel_14.setStartPoint(getViewPointData(tv_leftFrontWheel));
        carBrokeModel_14.setEndPoint(getViewPointData(tv_leftFrontWheelPoint));
        ViewList.put("LF_TYRE", carBrokeModel_14);

        //左侧面前
        CarBrokeModel carBrokeModel_15 = new CarBrokeModel();
        carBrokeModel_15.setCarId("LF_SIDE");
        carBrokeModel_15.setTextViewBtn(tv_leftSideBefore);
        carBrokeModel_15.setImgPointBg(img_leftSideBeforePointBg);
        carBrokeModel_15.setTextViewPoint(tv_leftSideBeforePoint);
        carBrokeModel_15.setStartPoint(getViewPointData(tv_leftSideBefore));
        carBrokeModel_15.setEndPoint(getViewPointData(tv_leftSideBeforePoint));
        ViewList.put("LF_SIDE", carBrokeModel_15);

        //左后视镜
        CarBrokeModel carBrokeModel_16 = new CarBrokeModel();
        carBrokeModel_16.setCarId("L_REFLECTOR");
        carBrokeModel_16.setTextViewBtn(tv_leftRearViewMirror);
        carBrokeModel_16.setImgPointBg(img_leftRearViewMirrorPointBg);
        carBrokeModel_16.setTextViewPoint(tv_leftRearViewMirrorPoint);
        carBrokeModel_16.setStartPoint(getViewPointData(tv_leftRearViewMirror));
        carBrokeModel_16.setEndPoint(getViewPointData(tv_leftRearViewMirrorPoint));
        ViewList.put("L_REFLECTOR", carBrokeModel_16);

        //汽车封面
        CarBrokeModel carBrokeModel_17 = new CarBrokeModel();
        // The cover entry has only a button, with no point label, image or points.
        // setPointBtnChange styles it in its own branch for that reason.
        carBrokeModel_17.setCarId("CARCOVER");
        carBrokeModel_17.setTextViewBtn(tv_RearBumper111);
        ViewList.put("CARCOVER", carBrokeModel_17);

        // Asks the host to run getList once all models exist. Any exception is printed and
        // swallowed, including a NullPointerException when the fragment has no activity.
        try {
            ((UsingCarBeforeTipActivity) getActivity()).getList();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Defers building the models until the first global layout, when the views have real positions
     * and sizes. The listener removes itself on its first callback, so the models are built once
     * per registration. With no context, nothing is registered and ViewList stays empty.
     */
    private void initView() {
        if (mContext == null) {
            return;
        }
        tv_leftRearViewMirror.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_leftRearViewMirror.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                initCarBrokeView();
            }
        });
    }

    /**
     * 改变按钮布局
     *
     * @param carBrokeModel 控件的Model数据对象
     */
    private void setPointBtnChange(CarBrokeModel carBrokeModel) {
        // Restyles one spot from its selected flag. Selected uses the nD61481 colour with the
        // d61481 backgrounds and shows the highlight image. Unselected uses nFF4B526A with the
        // dce0df backgrounds and sets the image to GONE.
        if (carBrokeModel == null) {
            return;
        }
        String viewIdName = carBrokeModel.getCarId();
        boolean isSelected = carBrokeModel.isPointSelected();
        if (TextUtils.isEmpty(viewIdName)) {
            return;
        }
        if (viewIdName.equals("CARCOVER")) {
            TypefaceTextView textViewBtn = carBrokeModel.getTextViewBtn();
            if (textViewBtn == null) {
                return;
            }
            if (isSelected) {
                textViewBtn.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                textViewBtn.setBackgroundResource(R.drawable.bg_d61481_corner_car_broke);
            } else {
                textViewBtn.setTextColor(ResourceUtils.getColor(R.color.nFF4B526A));
                textViewBtn.setBackgroundResource(R.drawable.bg_ndce0df_corner_car_broke);
            }
        } else {
            TypefaceTextView textViewBtn = carBrokeModel.getTextViewBtn();
            ImageView img = carBrokeModel.getImgPointBg();
            TextView textViewPoint = carBrokeModel.getTextViewPoint();
            // A non-cover spot needs all three views. If any one is missing, the method returns
            // before touching any of them, so the spot is left in its previous style.
            if (textViewBtn == null) {
                return;
            }
            if (img == null) {
                return;
            }
            if (textViewPoint == null) {
                return;
            }

            if (isSelected) {
                textViewBtn.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                textViewBtn.setBackgroundResource(R.drawable.bg_d61481_corner_car_broke);

                textViewPoint.setBackgroundResource(R.drawable.bg_d61481_90_corner);

                img.setBackgroundResource(R.drawable.bg_30d61481_90_corner);
                img.setVisibility(View.VISIBLE);
            } else {
                textViewBtn.setTextColor(ResourceUtils.getColor(R.color.nFF4B526A));
                textViewBtn.setBackgroundResource(R.drawable.bg_ndce0df_corner_car_broke);

                textViewPoint.setBackgroundResource(R.drawable.bg_dce0df_90_corner);

                img.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Each button maps to the same fixed code its model was given in initCarBrokeView. Note that
     * tv_RearBumper maps to CARTAIL and tv_RearBumper111 maps to CARCOVER.
     */
    @OnClick({R.id.tv_RearBumper, R.id.img_close, R.id.tv_frontBumper, R.id.tv_leftRearViewMirror, R.id.tv_leftSideBefore, R.id.tv_leftRearWheel, R.id.tv_leftFrontWheel, R.id.tv_leftBack,
            R.id.tv_leftDoor, R.id.tv_trunkLid, R.id.tv_rightRearViewMirror, R.id.tv_rightFrontWheel, R.id.tv_rightDoor, R.id.tv_rightRearWheel,
            R.id.tv_rightBack, R.id.tv_rightSideBefore, R.id.tv_RearBumper111,R.id.check_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                if (getActivity() != null) {
                    finish();
                }
                break;
            case R.id.tv_RearBumper:
                StepControl("CARTAIL");
                break;
            case R.id.tv_RearBumper111:
                StepControl("CARCOVER");
                break;
            case R.id.tv_frontBumper:
                StepControl("CARHEAD");
                break;
            case R.id.tv_leftBack:
                StepControl("LB_SIDE");
                break;
            case R.id.tv_leftDoor:
                StepControl("L_DOOR");
                break;
            case R.id.tv_leftFrontWheel:
                StepControl("LF_TYRE");
                break;
            case R.id.tv_leftRearViewMirror:
                StepControl("L_REFLECTOR");
                break;
            case R.id.tv_leftRearWheel:
                StepControl("LB_TYRE");
                break;
            case R.id.tv_leftSideBefore:
                StepControl("LF_SIDE");
                break;
            case R.id.tv_rightBack:
                StepControl("RB_SIDE");
                break;
            case R.id.tv_rightDoor:
                StepControl("R_DOOR");
                break;
            case R.id.tv_rightFrontWheel:
                StepControl("RF_TYRE");
                break;
            case R.id.tv_rightRearViewMirror:
                StepControl("R_REFLECTOR");
                break;
            case R.id.tv_rightRearWheel:
                StepControl("RB_TYRE");
                break;
            case R.id.tv_rightSideBefore:
                StepControl("RF_SIDE");
                break;
            case R.id.tv_trunkLid:
                StepControl("TRUNK");
                break;
            case R.id.check_done:
                // ThrottleGuard is keyed on the view id, so rapid repeated taps on the done view
                // do not start several uploads.
                if (getActivity() != null && ThrottleGuard.shouldTrigger(R.id.check_done)) {
                    ((UsingCarBeforeTipActivity) getActivity()).uploadDamage();
                }
                break;
        }
    }

    /**
     * Records the current mPosition as done and refreshes the highlights and lines. Calling it
     * twice for the same code appends a duplicate, which carBrokeDataLoad handles without change.
     */
    public void setCallBack() {
        list.add(mPosition);
        carBrokeDataLoad();

    }


    /**
     * true removes the vertical offset; false restores the 20dip default. It only affects points
     * computed after the call, so it must run before initCarBrokeView to change the stored points.
     */
    public void setTitleHeight(boolean hasTitle){
        if(hasTitle){
            titleHeight=0;
        }else{
            titleHeight=(int)ResourceUtils.getDimension(R.dimen.dimen_20_dip);
        }
    }

    public void setUrl(Map<String, String> brokenPic, String mUrl) {
        // Both branches reload; an empty map just redraws with the current list. A null map throws
        // NullPointerException here.
        if (brokenPic.isEmpty()) {
            carBrokeDataLoad();
        } else {
            for (String key : brokenPic.keySet()) {
                // Only non-empty keys of brokenPic become recorded codes; the map's values are not
                // read.
                if (!TextUtils.isEmpty(key)) {
                    list.add(key);
                }
            }
            carBrokeDataLoad();
        }


    }




    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation anim = null;
        // Entering uses liveness_rightin and leaving uses liveness_leftout; the transit and
        // nextAnim arguments are not consulted.
        if (enter) {
            anim = AnimationUtils
                    .loadAnimation(getActivity(), R.anim.liveness_rightin);
        } else {
            anim = AnimationUtils.loadAnimation(getActivity(), R.anim.liveness_leftout);
        }
        return anim;
    }




}
