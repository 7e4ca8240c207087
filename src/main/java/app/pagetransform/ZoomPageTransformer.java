/*
 * Scales each page down linearly as it moves from the center, anchored at its vertical middle and
 * its outer side edge.
 */
package app.pagetransform;

import android.view.View;

/**
 * ZoomPageTransformer:中间大，左右两边shrink
 * <p>
 */
public class ZoomPageTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(position < 0 ? 0 : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);
        // Scale is 1 at position 0; for example, positions -0.25 and 0.25 both give 0.75.
        float scale = position < 0 ? position + 1.0f : 1.0f - position;
        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
