/*
 * Shows the inspection photos for one order in two grids, pictures taken before and after the
 * trip, and opens a tapped photo in a full-screen zoomable preview. The order id, source and
 * delivery type arrive as intent extras. The presenter fetches the pictures and answers through
 * getData or noData, which fill the two adapters and switch between the grids and the empty
 * layout. Each thumbnail tap records that thumbnail's screen bounds in startX, startY, startWidth
 * and startHeight, and animatePreview then grows the photo from those bounds to the screen. While
 * the preview is open a sensor listener may rotate the screen, and closing the preview by tap or
 * back key restores portrait and clears the image.
 */
package com.jaldelin.dalvivo.module.trip.activity;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.Constants;
import com.dalvivo.framework.android.util.LogUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.trip.adapter.CheckCarAdapter;
import com.jaldelin.dalvivo.module.trip.model.CarPicturesBean;
import com.jaldelin.dalvivo.module.trip.model.CheckCarBean;

import order.mvp.CheckCarContract;
import order.presenter.CarCheckPresenter;

import app.common.AlternatingSpacingDecoration;
import app.common.DisplayUtils;

/**
 * ClassName:CheckCarActivity
 */
public class CheckCarActivity extends BaseActivity<CarCheckPresenter> implements CheckCarContract.CheckCarView {
    @BindView(R.id.lin_empty)
    public LinearLayout mLinEmpty;
    @BindView(R.id.tv_before)
    public TextView mTvBefore;
    @BindView(R.id.tv_check_pic_title)
    public TextView tv_check_pic_title;
    @BindView(R.id.rv_before)
    public RecyclerView mRvBefore;
    @BindView(R.id.v_line)
    public View mVLine;
    @BindView(R.id.tv_after)
    public TextView mTvAfter;
    @BindView(R.id.rv_after)
    public RecyclerView mRvAfter;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView mNestedScrollView;
    public CheckCarAdapter beforeAdapter;
    public CheckCarAdapter afterAdapter;
    public String orderId;

    public OrientationEventListener orientationListener;
    public String orderSource;

    @BindView(R.id.photo_view)
    public PhotoView mPhotoView;
    @BindView(R.id.rl_preview)
    public RelativeLayout mRlPreview;

    // the preview follows the device rotation only while this is 0
    public int previewFlag = 0;
    /**
     * Screen position and measured size of the last tapped thumbnail, written by the click
     * listeners just before animatePreview reads them as the animation's starting bounds.
     */
    public float startX;
    public float startY;
    public float startWidth;
    public float startHeight;
    public int deliveryType;

    /**
     * Starts the screen with the three extras that initData2 reads back, so the keys here and
     * there must stay identical.
     */
    public static void toActivity(Context context, String orderId, String orderSource, int deliveryType) {
        Intent intent = new Intent(context, CheckCarActivity.class);
        intent.putExtra(Constants.BUNDLE_DATA, orderId);
        intent.putExtra("orderSource", orderSource);
        intent.putExtra("orderDeliveryType", deliveryType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_check_car;
    }

    @Override
    public void initViews() {
        // Creates the presenter that onBindData uses for requestCheckCar, so it has to exist
        // before data binding starts.
        presenter = new CarCheckPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra(Constants.BUNDLE_DATA);
        orderSource = getIntent().getStringExtra("orderSource");
        // Falls back to 1 when the caller left out the extra.
        deliveryType = getIntent().getIntExtra("orderDeliveryType",1);
        //监听屏幕旋转
        orientationListener = new OrientationEventListener(this, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                // Sensor readings only matter while the preview overlay is on screen; otherwise
                // the grids keep whatever orientation was last requested.
                if (mRlPreview.getVisibility() == View.GONE) {
                    return;
                }
                if (previewFlag != 0) {
                    return;
                }
                // Angles are degrees clockwise from natural portrait and every bound is exclusive:
                // 270 requests landscape, 90 reverse landscape, 350 or 20 portrait. Readings in
                // the gaps, such as 50, 180 or exactly 0, and the value -1 reported for a device
                // lying flat leave the request unchanged.
                if (orientation > 245 && orientation < 305) {
                    //RIGHT
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                } else if (orientation > 60 && orientation < 120) {
                    //LEFT
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 40)) {
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        };
        // On devices without a usable sensor the listener stays disabled, so the preview never
        // rotates on its own.
        if (orientationListener.canDetectOrientation()) {
            LogUtil.e("Can detect orientation");
            orientationListener.enable();
        } else {
            LogUtil.e("Cannot detect orientation");
            orientationListener.disable();
        }
    }

    @Override
    public void onBindData() {
        // Orders whose source is "3" get the return_car_pic title instead of the layout's default
        // text.
        if (TextUtils.equals("3", orderSource)) {
            tv_check_pic_title.setText(getString(R.string.return_car_pic));
        }
        // The answer arrives in getData, which adds to beforeAdapter and afterAdapter, so both
        // adapters created below must exist by then.
        presenter.requestCheckCar(orderId);
        mRvBefore.setNestedScrollingEnabled(true);
        mRvAfter.setNestedScrollingEnabled(true);

        // Both grids use two columns with the same 5dip spacing decoration, and each RecyclerView
        // gets its own layout manager instance.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRvBefore.addItemDecoration(new AlternatingSpacingDecoration((int) ResourceUtils.getDimension(R.dimen.dimen_5_dip)));
        mRvBefore.setLayoutManager(layoutManager);
        // Adapters start with no items and are filled by getData.
        beforeAdapter = new CheckCarAdapter(null);
        mRvBefore.setAdapter(beforeAdapter);

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        mRvAfter.addItemDecoration(new AlternatingSpacingDecoration((int) ResourceUtils.getDimension(R.dimen.dimen_5_dip)));
        mRvAfter.setLayoutManager(layoutManager1);
        afterAdapter = new CheckCarAdapter(null);
        mRvAfter.setAdapter(afterAdapter);
        beforeAdapter.setListener(new CheckCarAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(View view, CarPicturesBean bean, int position) {
                // Captures the tapped thumbnail's on-screen bounds before showing the overlay, so
                // animatePreview starts the photo exactly over the thumbnail; previewFlag is reset
                // so rotation is followed again.
                if (bean != null) {
                    previewFlag = 0;
                    int[] locations = new int[2];
                    view.getLocationOnScreen(locations);
                    int viewWidth = view.getMeasuredWidth();
                    int viewHeight = view.getMeasuredHeight();

                    startX = locations[0];
                    startY = locations[1];
                    startWidth = viewWidth;
                    startHeight = viewHeight;
                    mRlPreview.setVisibility(View.VISIBLE);
                    animatePreview();
                    // Shows the car placeholder until the full image has loaded; the after grid
                    // below uses the chained Glide call with the same placeholder.
                    GlideUtils.loadImage(CheckCarActivity.this, bean.getUrl(), mPhotoView, R.drawable.icon_car_default, -1);
                }
            }
        });

        afterAdapter.setListener(new CheckCarAdapter.OnPictureClickListener() {
            @Override
            public void onPictureClick(View view, CarPicturesBean bean, int position) {
                // Same flow as the before grid's listener, applied to the after pictures.
                if (bean != null) {
                    previewFlag = 0;
                    int[] locations = new int[2];
                    view.getLocationOnScreen(locations);
                    int viewWidth = view.getMeasuredWidth();
                    int viewHeight = view.getMeasuredHeight();

                    startX = locations[0];
                    startY = locations[1];
                    startWidth = viewWidth;
                    startHeight = viewHeight;
                    mRlPreview.setVisibility(View.VISIBLE);
                    animatePreview();
                    GlideUtils.with(CheckCarActivity.this).load(bean.getUrl())
                            .placeholder(R.drawable.icon_car_default).into(mPhotoView);
                }

            }
        });
    }

    /**
     * Grows the photo from the thumbnail bounds to the full screen over 300 ms while fading the
     * overlay in. FloatEvaluator gives from + fraction × (to − from) on each frame, and the target
     * position works out to the origin 0,0. For example, a thumbnail at x=100 and 200 px wide on a
     * 1080 px wide screen sits at x=50 and is 640 px wide when the fraction is 0.5.
     */
    public final void animatePreview() {
        float fromX = startX;
        float fromY = startY;
        float fromWidth = startWidth;
        float fromHeight = startHeight;
        float toWidth = DisplayUtils.getScreenWidth();
        float toHeight = DisplayUtils.getScreenHeight();
        float toX = (toWidth - toWidth) / 2f;
        float toY = (toHeight - toHeight) / 2f;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public FloatEvaluator evaluator = new FloatEvaluator();
            // Read once when the listener is built and then changed on each frame; the cast
            // requires the PhotoView's parent to be a RelativeLayout.
            public RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mPhotoView.getLayoutParams();

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();

                float evaluateX = evaluator.evaluate(fraction, fromX, toX);
                float evaluateY = evaluator.evaluate(fraction, fromY, toY);
                float evaluateWidth = evaluator.evaluate(fraction, fromWidth, toWidth);
                float evaluateHeight = evaluator.evaluate(fraction, fromHeight, toHeight);

                mRlPreview.setAlpha(fraction);
                // On the last frame the view switches from fixed pixel sizes to MATCH_PARENT, so
                // it keeps filling the overlay even if a rotation changes the screen size.
                if (fraction == 1) {
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                    mPhotoView.setLayoutParams(layoutParams);
                } else {
                    mPhotoView.setX(evaluateX);
                    mPhotoView.setY(evaluateY);
                    layoutParams.width = (int) evaluateWidth;
                    layoutParams.height = (int) evaluateHeight;
                    mPhotoView.setLayoutParams(layoutParams);
                }
            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void getData(CheckCarBean bean) {
        // A null list is treated the same as an empty one.
        if ((bean.getBeforeCarPictures() == null || bean.getBeforeCarPictures().size() == 0) && (bean.getAfterCarPictures() == null || bean.getAfterCarPictures().size() == 0)) {
            mLinEmpty.setVisibility(View.VISIBLE);
            mNestedScrollView.setVisibility(View.GONE);
        } else {
            mNestedScrollView.setVisibility(View.VISIBLE);
            mLinEmpty.setVisibility(View.GONE);

            if (bean.getBeforeCarPictures() != null && bean.getBeforeCarPictures().size() > 0) {
                mRvBefore.setVisibility(View.VISIBLE);
                mTvBefore.setVisibility(View.VISIBLE);
                beforeAdapter.add(bean.getBeforeCarPictures());
            } else {
                mRvBefore.setVisibility(View.GONE);
                mTvBefore.setVisibility(View.GONE);
                // The divider between the sections is hidden whenever either section is missing,
                // since there is nothing to separate.
                mVLine.setVisibility(View.GONE);
            }
            if (bean.getAfterCarPictures() != null && bean.getAfterCarPictures().size() > 0) {
                mRvAfter.setVisibility(View.VISIBLE);
                mTvAfter.setVisibility(View.VISIBLE);
                afterAdapter.add(bean.getAfterCarPictures());
            } else {
                mRvAfter.setVisibility(View.GONE);
                mTvAfter.setVisibility(View.GONE);
                mVLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void noData() {
        mLinEmpty.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_back, R.id.photo_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Tapping the enlarged photo closes the preview the same way the back key does:
            // portrait is requested again, the fullscreen flag is cleared, the overlay is hidden
            // and its image is released.
            case R.id.photo_view:
                //强制竖屏
                if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mRlPreview.setVisibility(View.GONE);
                recycleImage(mPhotoView);
                break;
        }
    }

    /**
     * Returns at once for a null view; otherwise it ends by setting the drawable to null so the
     * view stops referencing the loaded bitmap.
     */
    public static void recycleImage(ImageView imageView) {

        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap != null) {
                bitmap.isRecycled();
            }
        }
        imageView.setImageDrawable(null);
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses an open preview and leaves the screen only when no preview is
        // showing.
        if (mRlPreview.getVisibility() == View.VISIBLE) {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mRlPreview.setVisibility(View.GONE);
            recycleImage(mPhotoView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Stops sensor callbacks before teardown, since the callback reads mRlPreview and changes
        // the requested orientation.
        orientationListener.disable();
        super.onDestroy();
    }
}
