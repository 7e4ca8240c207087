/*
 * Shows a turn arrow image picked by an integer type, or a bitmap handed in by the caller.
 * setIconType maps the type through a 21-entry drawable table, decodes the drawable only when the
 * type differs from the last one shown, and recycles the bitmap it decoded before. setIconBitmap
 * displays the caller's bitmap without touching iconBitmap or lastIconType.
 */
package com.jaldelin.dalvivo.module.navigation.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.jaldelin.dalvivo.R;

public class NextTurnTipView extends AppCompatImageView {
    /**
     * Indexed directly by the turn type, so entry 0 matches type 0 and the table must keep 21
     * entries for types 0 to 20.
     */
    public int[] iconResIds = {R.drawable.icon_carposition,
            R.drawable.icon_carposition, R.drawable.amap_navi_lbs_sou2,
            R.drawable.amap_navi_lbs_sou3, R.drawable.amap_navi_lbs_sou4,
            R.drawable.amap_navi_lbs_sou5, R.drawable.amap_navi_lbs_sou6,
            R.drawable.amap_navi_lbs_sou7, R.drawable.amap_navi_lbs_sou8,
            R.drawable.amap_navi_lbs_sou9, R.drawable.amap_navi_lbs_sou10,
            R.drawable.amap_navi_lbs_sou11, R.drawable.amap_navi_lbs_sou12,
            R.drawable.amap_navi_lbs_sou13, R.drawable.amap_navi_lbs_sou14,
            R.drawable.amap_navi_lbs_sou15, R.drawable.amap_navi_lbs_sou16,
            R.drawable.amap_navi_lbs_sou17, R.drawable.amap_navi_lbs_sou18,
            R.drawable.amap_navi_lbs_sou7, R.drawable.amap_navi_lbs_sou20};

    /**
     * Starts at -1, which no accepted type equals, so the first valid setIconType always decodes.
     */
    public long lastIconType = -1;
    public Bitmap iconBitmap;

    public NextTurnTipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NextTurnTipView(Context context) {
        super(context);
    }

    /**
     * Setting the field to null after recycling makes a repeated call a no-op; any error is only
     * printed.
     */
    public void recycleBitmap() {
        try {
            if (iconBitmap != null) {
                iconBitmap.recycle();
                iconBitmap = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置显示转向箭头的Bitmap对象
     */
    public void setIconBitmap(Bitmap bitmap){
        // A null bitmap leaves whatever image is already displayed.
        if (bitmap == null) {
            return;
        }
        try {
            setImageBitmap(bitmap);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 更新转向图标
     * @param iconType 转向图标的类别值
     */
    public void setIconType(int iconType) {
        // A type outside 0 to 20 is ignored before the shown bitmap is recycled.
        if (iconType < 0 || iconType > 20) {
            return;
        }
        try {
            // Repeating the same type skips decoding, so only real changes cost a bitmap load.
            if (lastIconType != iconType) {
                recycleBitmap();
                iconBitmap = BitmapFactory.decodeResource(
                        getResources(), iconResIds[iconType]);
                setImageBitmap(iconBitmap);
                // Updated only after the image is set; if decoding throws, the exception is caught
                // and the old type stays, so the next call with the same type tries again.
                lastIconType = iconType;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
