/*
 * Page transform that scales each page by how far its position is from the centre, floored at
 * MIN_SCALE. It shifts pages inward and sets alpha linearly from the scale.
 */
package app.common;

import android.view.View;

public class CardScaleTransformer extends BasePageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.8f;

    @Override
    public void onTransform(View view, float position) {
        if (position >= -1 || position <= 1) {
            int height = view.getHeight();
            int width = view.getWidth();
            // Scale is 1.2 minus the distance, raised to at least 0.85: position 0 gives 1.2, and
            // position 0.5 gives 0.7, which becomes 0.85. Alpha then runs from 0.8 at scale 0.85
            // upward as scale grows.
            float scale = Math.max(MIN_SCALE, 1.2f - Math.abs(position));
            float vertMargin = height * (1 - scale + 0.2f) / 2;
            float horzMargin = (1 - scale + 0.2f) * width / 2;
            float yPosition = height * 0.5f;
            float xPosition = width * 0.5f;
            view.setPivotY(yPosition);
            view.setPivotX(xPosition);
            // Pages left of centre move right and pages right of centre move left, by the
            // horizontal margin less half the vertical margin.
            if (position < 0) {
                view.setTranslationX((horzMargin - vertMargin / 2) );
            } else {
                view.setTranslationX((-horzMargin + vertMargin / 2) );
            }

            // Fade the page relative to its scale.
            view.setAlpha(MIN_ALPHA +
                    (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
        }
    }
}
