/*
 * Page transformer that leaves every page untouched while always reporting itself as enabled.
 */
package app.pagetransform;

import android.view.View;

/**
 * 不使用Transform
 *
 */
public class NoOpPageTransformer extends BasePageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
