/*
 * Shows a car diagram whose parts can be tapped, highlights each tapped part and hands every
 * part's model, with its start and end points, to a canvas view. After ButterKnife binds the
 * views, a one-shot layout listener waits until the diagram is measured, then builds one
 * CarBrokeModel per part from its button, point marker and point background image and their
 * on-screen centres. The shared state is partMap, which holds the models by part id, and
 * clickedKeys, which holds the ids tapped so far. A tap appends to clickedKeys, and refreshCanvas
 * marks those models selected, restyles them and passes all models to the canvas. setupCarParts
 * must run after layout, because the centres come from measured sizes and screen positions.
 */
package com.jaldelin.dalvivo.module.UsingCarBeforeTip.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import model.carbroke.CarBrokeModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.solteria.view.CarBrokeLinePointCanvasView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YaoTextActvity extends BaseActivity {
    /**
     * Part buttons; each becomes a model's button, and its screen centre becomes that model's
     * start point.
     */
    @BindView(R.id.tv_leftFrontWheel)public TypefaceTextView tv_leftFrontWheel;
    @BindView(R.id.tv_rightRearViewMirror)public TypefaceTextView tv_rightRearViewMirror;
    @BindView(R.id.tv_leftRearViewMirror)public TypefaceTextView tv_leftRearViewMirror;
    @BindView(R.id.tv_leftSideBefore)public TypefaceTextView tv_leftSideBefore;
    @BindView(R.id.tv_rightSideBefore)public TypefaceTextView tv_rightSideBefore;
    @BindView(R.id.tv_frontBumper)public TypefaceTextView tv_frontBumper;
    @BindView(R.id.tv_rightFrontWheel)public TypefaceTextView tv_rightFrontWheel;
    @BindView(R.id.tv_rightDoor)public TypefaceTextView tv_rightDoor;
    @BindView(R.id.tv_leftDoor)public TypefaceTextView tv_leftDoor;
    @BindView(R.id.tv_RearBumper)public TypefaceTextView tv_RearBumper;
    @BindView(R.id.tv_rightRearWheel)public TypefaceTextView tv_rightRearWheel;
    @BindView(R.id.tv_leftRearWheel)public TypefaceTextView tv_leftRearWheel;
    @BindView(R.id.tv_rightBack)public TypefaceTextView tv_rightBack;
    @BindView(R.id.tv_leftBack) public TypefaceTextView tv_leftBack;
    @BindView(R.id.tv_trunkLid)public TypefaceTextView tv_trunkLid;
    @BindView(R.id.rl_rootLayout)public RelativeLayout rlRootLayout;
    @BindView(R.id.rl_root)public RelativeLayout rlRoot;
    @BindView(R.id.canvasLineView) public CarBrokeLinePointCanvasView canvasLineView;
    /**
     * Button for the CARCOVER entry, the only part with no point marker or background image.
     */
    @BindView(R.id.tv_RearBumper111)public TypefaceTextView tv_RearBumper111;

    /**
     * Point markers; each one's screen centre becomes the model's end point, and its background
     * switches with selection.
     */
    @BindView(R.id.tv_leftRearViewMirrorPoint)public TextView tv_leftRearViewMirrorPoint;
    @BindView(R.id.tv_leftSideBeforePoint) public TextView tv_leftSideBeforePoint;
    @BindView(R.id.tv_frontBumperPoint) public TextView tv_frontBumperPoint;
    @BindView(R.id.tv_rightFrontWheelPoint)public TextView tv_rightFrontWheelPoint;
    @BindView(R.id.tv_rightDoorPoint)public TextView tv_rightDoorPoint;
    @BindView(R.id.tv_leftDoorPoint)public TextView tv_leftDoorPoint;
    @BindView(R.id.tv_RearBumperPoint)public TextView tv_RearBumperPoint;
    @BindView(R.id.tv_rightRearWheelPoint)public TextView tv_rightRearWheelPoint;
    @BindView(R.id.tv_leftRearWheelPoint)public TextView tv_leftRearWheelPoint;
    @BindView(R.id.tv_rightBackPoint)public TextView tv_rightBackPoint;
    @BindView(R.id.tv_leftBackPoint) public TextView tv_leftBackPoint;
    @BindView(R.id.tv_trunkLidPoint)public TextView tv_trunkLidPoint;
    @BindView(R.id.tv_rightRearViewMirrorPoint) public TextView tv_rightRearViewMirrorPoint;
    @BindView(R.id.tv_rightSideBeforePoint) public TextView tv_rightSideBeforePoint;
    @BindView(R.id.tv_leftFrontWheelPoint) public TextView tv_leftFrontWheelPoint;

    /**
     * Point background images, set VISIBLE when their part is selected and GONE otherwise.
     */
    @BindView(R.id.img_rightRearViewMirrorPointBg)public ImageView img_rightRearViewMirrorPointBg;
    @BindView(R.id.img_leftRearViewMirrorPointBg)public ImageView img_leftRearViewMirrorPointBg;
    @BindView(R.id.img_frontBumperPointBg)public ImageView img_frontBumperPointBg;
    @BindView(R.id.img_rightRearWheelPointBg)public ImageView img_rightRearWheelPointBg;
    @BindView(R.id.img_rightFrontWheelPointBg)public ImageView img_rightFrontWheelPointBg;
    @BindView(R.id.img_rightDoorPointBg)public ImageView img_rightDoorPointBg;
    @BindView(R.id.img_rightSideBeforePointBg)public ImageView img_rightSideBeforePointBg;
    @BindView(R.id.img_leftDoorPointBg)public ImageView img_leftDoorPointBg;
    @BindView(R.id.img_RearBumperPointBg)public ImageView img_RearBumperPointBg;
    @BindView(R.id.img_leftRearWheelPointBg)public ImageView img_leftRearWheelPointBg;
    @BindView(R.id.img_leftFrontWheelPointBg)public ImageView img_leftFrontWheelPointBg;
    @BindView(R.id.img_leftSideBeforePointBg)public ImageView img_leftSideBeforePointBg;
    @BindView(R.id.img_trunkLidPointBg)public ImageView img_trunkLidPointBg;
    @BindView(R.id.img_leftBackPointBg) public ImageView img_leftBackPointBg;
    @BindView(R.id.img_rightBackPointBg) public ImageView img_rightBackPointBg;

    /**
     * Every part model, keyed by the same string as its car id. setupCarParts fills it and
     * refreshCanvas reads it, so it stays empty until the first layout pass.
     */
    public Map<String,CarBrokeModel> partMap = new HashMap<>();
    /**
     * Part ids in tap order. Duplicates are kept when a part is tapped again, and they only repeat
     * the same selection.
     */
    public List<String> clickedKeys = new ArrayList<>();
    /**
     * Subtracted from every screen y. It stays 0 until initView reads the real height, so it must
     * be set before setupCarParts computes the centres.
     */
    public int statusBarHeight = 0;

    /**
     * Re-applies selection for every tapped id, then sends all models, selected or not, to the
     * canvas. Selection only accumulates here: nothing in this class ever sets pointSelected back
     * to false.
     */
    public final void refreshCanvas(){

        if(null!=clickedKeys && clickedKeys.size()>0) {
            for (String key : clickedKeys) {
                // Empty ids are skipped instead of being looked up.
                if (!TextUtils.isEmpty(key)) {
                    CarBrokeModel m = partMap.get(key);
                    String carId = m.getCarId();
                    // The model is marked only when its own id matches the key it is stored under,
                    // which holds for every entry setupCarParts creates.
                    if (!TextUtils.isEmpty(carId) && carId.equals(key)) {
                        m.setPointSelected(true);
                        partMap.put(key, m);
                        updateItemStyle(m);
                    }
                }
            }
        }

        // Values come out in HashMap iteration order, so the list need not follow the order in
        // which parts were added or tapped.
        List<CarBrokeModel> ds = new ArrayList<CarBrokeModel>();
        for(Map.Entry<String, CarBrokeModel> m : partMap.entrySet()) {
            ds.add(m.getValue());
        }
        canvasLineView.setLines(ds);
        return;
    }

    /**
     * 获取view在屏幕上的中心点
     */
    public final Point getViewCenterOnScreen(View view) {
        // Adds half the measured size to the view's top-left screen position and subtracts
        // statusBarHeight from y. For a view at (100, 300) measuring 80 by 40 with a 60 px status
        // bar, x = 100 + 40 = 140 and y = 300 - 60 + 20 = 260. Returns null for a null view or if
        // any step throws. The result only means something after layout.
        Point p = new Point();
        if(null==view){
            return null;
        }
        try {
            int xy[] = new int[2];
            view.getLocationOnScreen(xy);
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            int x=xy[0]+viewWidth/2;
            int y=xy[1]-statusBarHeight+viewHeight/2;
            p.x=x;
            p.y=y;
            return p;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Builds one model per part from its button, point marker and background image. The centres of
     * the button and the marker become its start and end points. Each model is stored under its
     * own id, then the canvas is refreshed. A later call replaces each entry with a new model, and
     * refreshCanvas then marks the tapped ids again.
     */
    public final void setupCarParts(){

        CarBrokeModel m1 = new CarBrokeModel();
        m1.setCarId("CARHEAD");
        m1.setTextViewBtn(tv_frontBumper);
        m1.setImgPointBg(img_frontBumperPointBg);
        m1.setTextViewPoint(tv_frontBumperPoint);
        m1.setStartPoint(getViewCenterOnScreen(tv_frontBumper));
        m1.setEndPoint(getViewCenterOnScreen(tv_frontBumperPoint));
        partMap.put("CARHEAD",m1);

        CarBrokeModel m2 = new CarBrokeModel();
        m2.setCarId("R_REFLECTOR");
        m2.setTextViewBtn(tv_rightRearViewMirror);
        m2.setImgPointBg(img_rightRearViewMirrorPointBg);
        m2.setTextViewPoint(tv_rightRearViewMirrorPoint);
        m2.setStartPoint(getViewCenterOnScreen(tv_rightRearViewMirror));
        m2.setEndPoint(getViewCenterOnScreen(tv_rightRearViewMirrorPoint));
        partMap.put("R_REFLECTOR",m2);

        CarBrokeModel m3 = new CarBrokeModel();
        m3.setCarId("RF_SIDE");
        m3.setTextViewBtn(tv_rightSideBefore);
        m3.setImgPointBg(img_rightSideBeforePointBg);
        m3.setTextViewPoint(tv_rightSideBeforePoint);
        m3.setStartPoint(getViewCenterOnScreen(tv_rightSideBefore));
        m3.setEndPoint(getViewCenterOnScreen(tv_rightSideBeforePoint));
        partMap.put("RF_SIDE",m3);

        CarBrokeModel m4 = new CarBrokeModel();
        m4.setCarId("RF_TYRE");
        m4.setTextViewBtn(tv_rightFrontWheel);
        m4.setImgPointBg(img_rightFrontWheelPointBg);
        m4.setTextViewPoint(tv_rightFrontWheelPoint);
        m4.setStartPoint(getViewCenterOnScreen(tv_rightFrontWheel));
        m4.setEndPoint(getViewCenterOnScreen(tv_rightFrontWheelPoint));
        partMap.put("RF_TYRE",m4);

        CarBrokeModel m5 = new CarBrokeModel();
        m5.setCarId("R_DOOR");
        m5.setTextViewBtn(tv_rightDoor);
        m5.setImgPointBg(img_rightDoorPointBg);
        m5.setTextViewPoint(tv_rightDoorPoint);
        m5.setStartPoint(getViewCenterOnScreen(tv_rightDoor));
        m5.setEndPoint(getViewCenterOnScreen(tv_rightDoorPoint));
        partMap.put("R_DOOR",m5);

        CarBrokeModel m6 = new CarBrokeModel();
        m6.setCarId("RB_TYRE");
        m6.setTextViewBtn(tv_rightRearWheel);
        m6.setImgPointBg(img_rightRearWheelPointBg);
        m6.setTextViewPoint(tv_rightRearWheelPoint);
        m6.setStartPoint(getViewCenterOnScreen(tv_rightRearWheel));
        m6.setEndPoint(getViewCenterOnScreen(tv_rightRearWheelPoint));
        partMap.put("RB_TYRE",m6);

        CarBrokeModel m7 = new CarBrokeModel();
        m7.setCarId("RB_SIDE");
        m7.setTextViewBtn(tv_rightBack);
        m7.setImgPointBg(img_rightBackPointBg);
        m7.setTextViewPoint(tv_rightBackPoint);
        m7.setStartPoint(getViewCenterOnScreen(tv_rightBack));
        m7.setEndPoint(getViewCenterOnScreen(tv_rightBackPoint));
        partMap.put("RB_SIDE",m7);

        CarBrokeModel m8 = new CarBrokeModel();
        m8.setCarId("CARTAIL");
        m8.setTextViewBtn(tv_RearBumper);
        m8.setImgPointBg(img_RearBumperPointBg);
        m8.setTextViewPoint(tv_RearBumperPoint);
        m8.setStartPoint(getViewCenterOnScreen(tv_RearBumper));
        m8.setEndPoint(getViewCenterOnScreen(tv_RearBumperPoint));
        partMap.put("CARTAIL",m8);



        CarBrokeModel m10 = new CarBrokeModel();
        m10.setCarId("TRUNK");
        m10.setTextViewBtn(tv_trunkLid);
        m10.setImgPointBg(img_trunkLidPointBg);
        m10.setTextViewPoint(tv_trunkLidPoint);
        m10.setStartPoint(getViewCenterOnScreen(tv_trunkLid));
        m10.setEndPoint(getViewCenterOnScreen(tv_trunkLidPoint));
        partMap.put("TRUNK",m10);

        CarBrokeModel m11 = new CarBrokeModel();
        m11.setCarId("LB_SIDE");
        m11.setTextViewBtn(tv_leftBack);
        m11.setImgPointBg(img_leftBackPointBg);
        m11.setTextViewPoint(tv_leftBackPoint);
        m11.setStartPoint(getViewCenterOnScreen(tv_leftBack));
        m11.setEndPoint(getViewCenterOnScreen(tv_leftBackPoint));
        partMap.put("LB_SIDE",m11);

        CarBrokeModel m12 = new CarBrokeModel();
        m12.setCarId("LB_TYRE");
        m12.setTextViewBtn(tv_leftRearWheel);
        m12.setImgPointBg(img_leftRearWheelPointBg);
        m12.setTextViewPoint(tv_leftRearWheelPoint);
        m12.setStartPoint(getViewCenterOnScreen(tv_leftRearWheel));
        m12.setEndPoint(getViewCenterOnScreen(tv_leftRearWheelPoint));
        partMap.put("LB_TYRE",m12);

        CarBrokeModel m13 = new CarBrokeModel();
        m13.setCarId("L_DOOR");
        m13.setTextViewBtn(tv_leftDoor);
        m13.setImgPointBg(img_leftDoorPointBg);
        m13.setTextViewPoint(tv_leftDoorPoint);
        m13.setStartPoint(getViewCenterOnScreen(tv_leftDoor));
        m13.setEndPoint(getViewCenterOnScreen(tv_leftDoorPoint));
        partMap.put("L_DOOR",m13);

        CarBrokeModel m14 = new CarBrokeModel();
        m14.setCarId("LF_TYRE");
        m14.setTextViewBtn(tv_leftFrontWheel);
        m14.setImgPointBg(img_leftFrontWheelPointBg);
        m14.setTextViewPoint(tv_leftFrontWheelPoint);
        m14.setStartPoint(getViewCenterOnScreen(tv_leftFrontWheel));
        m14.setEndPoint(getViewCenterOnScreen(tv_leftFrontWheelPoint));
        partMap.put("LF_TYRE",m14);

        CarBrokeModel m15 = new CarBrokeModel();
        m15.setCarId("LF_SIDE");
        m15.setTextViewBtn(tv_leftSideBefore);
        m15.setImgPointBg(img_leftSideBeforePointBg);
        m15.setTextViewPoint(tv_leftSideBeforePoint);
        m15.setStartPoint(getViewCenterOnScreen(tv_leftSideBefore));
        m15.setEndPoint(getViewCenterOnScreen(tv_leftSideBeforePoint));
        partMap.put("LF_SIDE",m15);

        CarBrokeModel m16 = new CarBrokeModel();
        m16.setCarId("L_REFLECTOR");
        m16.setTextViewBtn(tv_leftRearViewMirror);
        m16.setImgPointBg(img_leftRearViewMirrorPointBg);
        m16.setTextViewPoint(tv_leftRearViewMirrorPoint);
        m16.setStartPoint(getViewCenterOnScreen(tv_leftRearViewMirror));
        m16.setEndPoint(getViewCenterOnScreen(tv_leftRearViewMirrorPoint));
        partMap.put("L_REFLECTOR",m16);



        // CARCOVER gets only a button and no points; updateItemStyle has a separate branch that
        // styles just that button.
        CarBrokeModel m17 = new CarBrokeModel();
        m17.setCarId("CARCOVER");
        m17.setTextViewBtn(tv_RearBumper111);
        partMap.put("CARCOVER",m17);

        // Applies any existing taps to the new models and pushes the freshly computed points to
        // the canvas.
        refreshCanvas();
    }

    /**
     * Colours a part by its pointSelected flag. A null model or an empty id changes nothing.
     */
    public final void updateItemStyle(CarBrokeModel model){

        if(null==model){
            return;
        }

        String carId = model.getCarId();
        boolean clickedTag = model.isPointSelected();
        if(!TextUtils.isEmpty(carId)) {
            // CARCOVER has no marker or background image, so only its button text and background
            // change.
            if(carId.equals("CARCOVER")) {
                TypefaceTextView tv_RearBumper111 = model.getTextViewBtn();
                if(null==tv_RearBumper111){
                    return;
                }
                if (clickedTag) {
                    tv_RearBumper111.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                    tv_RearBumper111.setBackgroundResource(R.drawable.bg_d61481_corner_car_broke);
                } else {
                    tv_RearBumper111.setTextColor(ResourceUtils.getColor(R.color.nFF4B526A));
                    tv_RearBumper111.setBackgroundResource(R.drawable.bg_ndce0df_corner_car_broke);

                }
            }else{

                TypefaceTextView tv = model.getTextViewBtn();
                ImageView img = model.getImgPointBg();
                TextView point = model.getTextViewPoint();
                // Any missing view returns before styling starts, so a part is never left partly
                // restyled.
                if(null==tv){
                    return ;
                }
                if(null==img){
                    return ;
                }
                if(null==point){
                    return ;
                }
                // When selected, the button and marker take the highlight colour and the tinted
                // background image is shown. When unselected, they take the default colours and
                // the image is set to GONE, so it takes no layout space.
                if (clickedTag) {
                    tv.setTextColor(ResourceUtils.getColor(R.color.nD61481));
                    tv.setBackgroundResource(R.drawable.bg_d61481_corner_car_broke);
                    point.setBackgroundResource(R.drawable.bg_d61481_90_corner);
                    img.setBackgroundResource(R.drawable.bg_30d61481_90_corner);
                    img.setVisibility(View.VISIBLE);
                } else {
                    tv.setTextColor(ResourceUtils.getColor(R.color.nFF4B526A));
                    tv.setBackgroundResource(R.drawable.bg_ndce0df_corner_car_broke);
                    point.setBackgroundResource(R.drawable.bg_dce0df_90_corner);
                    img.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Left empty; binding and setup run from initData2 instead.
     */
    @Override
    public void initViews() {

    }

    /**
     * Static entry point the layout listener uses to run setupCarParts on the given activity.
     */
    public static void refreshCarParts(YaoTextActvity act){
        act.setupCarParts();
    }

    /**
     * 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension resource named status_bar_height in the android package
        // and returns its size in whole pixels.
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }
    /**
     * Binding must come first, because initView dereferences the bound tv_leftRearViewMirror.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
    }

    public final void initView(){

        // Read before the listener is registered, so the centres computed later in setupCarParts
        // are already shifted by the status bar.
        statusBarHeight = getStatusBarHeight(this);
        // Waits for the first global layout, when views have screen positions and measured sizes.
        // It then unregisters itself so the parts are built once, not on every later layout pass.
        tv_leftRearViewMirror.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {

                        tv_leftRearViewMirror.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        refreshCarParts(YaoTextActvity.this);
                    }
                });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_web;
    }


    /**
     * Registers this handler for the listed view ids. The switch reacts to only five part buttons,
     * and any other id reaches default and does nothing.
     */
    @OnClick({2131367954, 2131362418, 2131367880, 2131368277, 2131367958, 2131367952, 2131367950, 2131367956,
            2131367948, 2131368281, 2131368275, 2131368273, 2131368279, 2131368271, 2131368472, 2131367414, 2131367415})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_frontBumper:

                // The key must be the same string setupCarParts stores this part under, or
                // refreshCanvas will not find the matching model.
                clickedKeys.add("CARHEAD");
                refreshCanvas();
                break;
            case R.id.tv_leftFrontWheel:

                // Same pattern for each case: append the part's id, then re-run the selection and
                // canvas update.
                clickedKeys.add("LF_TYRE");
                refreshCanvas();
                break;
            case R.id.tv_leftRearViewMirror:
                clickedKeys.add("L_REFLECTOR");
                refreshCanvas();
                break;
            case R.id.tv_leftSideBefore:

                clickedKeys.add("LF_SIDE");
                refreshCanvas();
                break;
            case R.id.tv_rightRearViewMirror:

                clickedKeys.add("R_REFLECTOR");
                refreshCanvas();
                break;
            default:
                break;
        }
    }
}
