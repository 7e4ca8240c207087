/*
 * Shifts and fades pager pages lying within one position of the centre, and leaves pages further
 * out unchanged.
 */
package com.jaldelin.dalvivo.util;

import android.view.View;

public class ZoomOutSlideTransformer extends ABaseTransformer{

    private static final float minScale = 0.85f;
    private static final float minAlpha = 0.80f;

    @Override
    protected void onTransform(View page, float position) {
        // Only pages within [-1, 1] are visible
        if (position >= -1 && position <= 1) {

            float pageHeight = page.getHeight();
            float pageWidth = page.getWidth();

            // scaleFactor only drives the margins and alpha here; for example, position 0.3 gives
            // max(0.85, 0.9) = 0.9, margins of 0.15 of the height and width, and alpha 0.8 + 0.05
            // / 0.15 * 0.2 ≈ 0.867.
            float scaleFactor = Math.max(minScale, 1.2f - Math.abs(position));
            float vertMargin = pageHeight * (1 - scaleFactor + 0.2f) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor + 0.2f) / 2;

            page.setPivotY(pageHeight * 0.5f);
            page.setPivotX(pageWidth * 0.5f);
             // Left-of-centre pages take horzMargin minus half vertMargin, and the others take its
             // negation.
             page.setTranslationX(position < 0 ? horzMargin - vertMargin / 2: -horzMargin + vertMargin / 2);
                // Fade the page relative to its size.

                page.setAlpha(minAlpha + (scaleFactor - minScale) / (1 - minScale) * (1 - minAlpha));


        }
    }
}
