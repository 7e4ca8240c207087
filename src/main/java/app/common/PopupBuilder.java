package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.meishu.sdk.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 显示对话框
 * 可以配置对话框的宽度，内容视图，触摸点击处理，窗口背景是否透明，显示位置等
 *
 */

public class PopupBuilder {


    /**
     * 对话框布局View
     */
    public View contentView;

    public final int defaultAnimStyle = R.style.Animation_Dialog;
    public int animStyle = R.style.Animation_Dialog;

    public int width=600;
    public int height=900;
    public PopupWindow popupWindow;

    public boolean focusable = false;
    public int gravity = Gravity.CENTER;
    public int xOffset = 0;
    public int yOffset = 0;

    public Activity activity=null;
    public View parentView=null;
    public View anchorView = null;
    /**
     * Static, so the last inflated layout id is shared by every builder.
     */
    public static int layoutResId;


    public boolean outsideTouchable = false;
    /**
     * 窗口背景是否变暗
     */
    public static boolean dimBackground = true;

    /**
     * 需要点击View组件的id组
     */
    public int[] clickIds = null;
    /**
     * 弹出窗口的视图点击处理回调
     */
    public ItemClickListener clickListener = null;
    public DismissListener dismissListener;

    public interface ItemClickListener {

        /**
         * 弹出布局视图中View组件点击的处理函数（根据clickIds的配置）
         *
         * @param viewId View组件id
         */
        void onItemClick(int viewId);
    }

    public interface DismissListener {
        /**
         * 弹出窗口关闭时的回调
         */
        void onDismiss();
    }

    /**
     * 配置弹出窗口大小
     *
     * @param w 宽
     * @param h 高
     * @return this
     */
    public PopupBuilder setSize(int w, int h) {
        width = w;
        height = h;
        return this;
    }

    /**
     * 配置弹出窗口是否响应焦点
     *
     * @param focus 是否响应焦点
     * @return this
     */
    public PopupBuilder setFocusable(boolean focus) {
        this.focusable = focus;
        return this;
    }

    /**
     * 根据布局配置弹出对话框内容View
     *
     * @param context  必须为Activity
     * @param layoutId 布局的资源Id
     * @param parent   该视图的父视图
     * @return this
     */
    public PopupBuilder inflateIn(Activity context, int layoutId, View parent) {
        this.activity=context;
        layoutResId = layoutId;
        parentView=parent;
        // Inflated without a parent; the popup window supplies the layout params.
        this.contentView = View.inflate(context, layoutResId, null);
        return this;
    }

    /**
     * 更改窗口的透明度
     *
     * @param alpha 透明度 值为0.0-1.0
     */
    public void setWindowAlpha(float alpha) {
        // Needs inflateIn to have set the activity; otherwise this throws.
        WindowManager.LayoutParams lp =activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 to round rather than truncate: 10dp at density 2.75 gives 27.5, plus 0.5, which
        // is 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取弹出配置的内容视图
     *
     * @return
     */
    public View getContentView() {
        return contentView;
    }

    /**
     * 配置显示时窗口背景是否变暗
     *
     * @param dim
     * @return this
     */
    public PopupBuilder setDimBackground(boolean dim) {
        dimBackground = dim;
        return this;
    }

    /**
     * 配置显示位置
     *
     * @param gravity 显示位置（相对于父窗口）
     *                {@link android.view.Gravity}
     * @return this
     */
    public PopupBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 配置显示位置详细属性
     *
     * @param gravity  显示位置（相对于父窗口）
     *                 {@link android.view.Gravity}
     * @param xOffset  窗口显示的x坐标
     * @param yOffset  窗口显示的y坐标
     * @return this
     */
    public PopupBuilder setOffsets(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    /**
     * 配置弹出窗口被取消显示时的回调处理
     *
     * @param listener DismissListener
     * @return this
     */
    public PopupBuilder setDismissListener(DismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /**
     * 配置焦点之外是否自动取消显示
     *
     * @param touch
     * @return
     */
    public PopupBuilder setOutsideTouchable(boolean touch) {
        this.outsideTouchable = touch;
        return this;
    }

    /**
     * 处理指定的View组件的点击并回调
     *
     * @param listener ItemClickListener
     * @param viewIds  指定的View组件
     * @return this
     */
    public PopupBuilder setClickListener(ItemClickListener listener, int ... viewIds) {
        this.clickIds = viewIds;
        this.clickListener = listener;
        return this;
    }

    /**
     * 配置显示动画
     *
     * @param anim
     * @return
     */
    public PopupBuilder setAnimationStyle2(int anim) {
        this.animStyle = anim;
        return this;
    }
    /**
     * 相对指定的视图进行位置配置
     *
     * @param view 指定的视图
     * @param g    显示位置（相对于父窗口）
     *             {@link android.view.Gravity}
     * @return this
     */
    public PopupBuilder anchorWithGravity(View view, int g) {
        anchorView = view;
        gravity = g;
        return this;
    }

    /**
     * 相对指定的视图进行位置配置
     *
     * @param view    指定的视图
     * @param x       显示的x坐标
     * @param y       显示的y坐标
     * @param g       显示位置（相对于父窗口）
     *                {@link android.view.Gravity}
     * @return this
     */
    public PopupBuilder anchorWithOffset(View view, int x, int y, int g) {
        anchorView = view;
        xOffset = x;
        yOffset = y;
        gravity = g;
        return this;
    }

    /**
     * 相对指定的视图进行位置配置
     *
     * @param view  指定的视图
     * @return this
     */
    public PopupBuilder anchorTo(View view) {
        anchorView = view;
        return this;
    }

    /**
     * 显示弹出窗口
     */
    public void show() {
        // Nothing is shown until inflateIn has set a content view.
        if(contentView == null) return;
        if(clickIds != null) {
            for(final int id : clickIds) {
                // Every configured id must exist in the content view, or findViewById returns null
                // and this throws.
                contentView.findViewById(id).setOnClickListener(new View.OnClickListener() {

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if(clickListener != null) clickListener.onItemClick(id);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        // A new window is created on every call; a previous window that is still showing is
        // dismissed first.
        dismiss();
        popupWindow = new PopupWindow(contentView, width, height, focusable);
        popupWindow.setAnimationStyle(animStyle);
        popupWindow.setFocusable(focusable);

        // A background drawable is set so outside touches and the back key can dismiss the window
        // on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(outsideTouchable);
        if(anchorView != null) {
            //低版本使用不带gravity的showAsDropDown
            if (Build.VERSION.SDK_INT >= 19){
                popupWindow.showAsDropDown(anchorView, xOffset, yOffset, gravity);
            } else{
                popupWindow.showAsDropDown(anchorView);
            }
        } else popupWindow.showAtLocation(parentView, gravity, xOffset, yOffset);
        // Dims the whole activity window to half opacity; the dismiss listener restores full
        // opacity.
        if(dimBackground) setWindowAlpha(0.50f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.00f);
                popupWindow = null;
                // Click ids are cleared on dismiss, so clicks must be configured again before the
                // next show.
                clickIds = null;
                if(dismissListener != null) dismissListener.onDismiss();
            }
        });
    }

    /**
     * 取消显示弹出窗口
     */
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
