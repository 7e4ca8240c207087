/*
 * Reserves titleHeight pixels above the first city of each index letter and paints a band there
 * with the letter. Adapter positions are shifted by headerCount to index dataList, so header rows
 * get negative indexes and no band. getItemOffsets and onDraw both ask startsSection, so the gap
 * and the band appear on the same rows.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldelin.dalvivo.module.home.model.CityEntity;

import java.util.List;

/**
 * Letter titles of the city list: a band with the index letter above the first city of each
 * letter. The list's header rows (hot cities) come first and get no title.
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {

    public List<CityEntity> dataList;
    /**
     * Rows before the city data in the adapter; subtracted from every adapter position before
     * dataList is read.
     */
    public int headerCount;
    public final int titleHeight;
    public final int textPadding;
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CityItemDecoration(Context context, List<CityEntity> dataList) {
        this.dataList = dataList;
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 30dp and 16dp to pixels; for example, density 2 gives a 60px band and 32px text
        // padding.
        titleHeight = (int) (30 * density);
        textPadding = (int) (16 * density);
        backgroundPaint.setColor(Color.parseColor("#F5F6F7"));
        textPaint.setColor(Color.parseColor("#778690"));
        textPaint.setTextSize(14 * density);
    }

    public CityItemDecoration setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
        return this;
    }

    public CityItemDecoration setDataList(List<CityEntity> dataList) {
        this.dataList = dataList;
        return this;
    }

    /**
     * Returns null for any index outside dataList, such as a negative header index, and for a null
     * entity.
     */
    public String tagAt(int dataPosition) {
        if (dataList == null || dataPosition < 0 || dataPosition >= dataList.size()) {
            return null;
        }
        CityEntity entity = dataList.get(dataPosition);
        return entity == null ? null : entity.getBaseIndexTag();
    }

    public boolean startsSection(int dataPosition) {
        String tag = tagAt(dataPosition);
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        // A section starts at data row 0 or where the letter differs from the row before; a row
        // with an empty letter never starts one.
        return dataPosition == 0 || !tag.equals(tagAt(dataPosition - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int dataPosition = parent.getChildAdapterPosition(view) - headerCount;
        if (startsSection(dataPosition)) {
            outRect.set(0, titleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int dataPosition = parent.getChildAdapterPosition(child) - headerCount;
            if (!startsSection(dataPosition)) {
                continue;
            }
            // The band fills the gap that getItemOffsets reserved directly above this child.
            int bottom = child.getTop();
            int top = bottom - titleHeight;
            c.drawRect(left, top, right, bottom, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the text vertically because metrics.top is negative: with titleHeight 60,
            // top -26 and bottom 7, the baseline is top + (60 - 7 + 26) / 2 = top + 39.5.
            float baseline = top + (titleHeight - metrics.bottom - metrics.top) / 2f;
            c.drawText(tagAt(dataPosition), left + textPadding, baseline, textPaint);
        }
    }
}
