// Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.animation.AnimationSet (plain replacement written from the app's callers).
package com.amap.api.maps.model.animation;

import java.util.ArrayList;
import java.util.List;

public class AnimationSet extends Animation {
    private final boolean shareInterpolator;
    private final List<Animation> animations = new ArrayList<>();

    public AnimationSet(boolean shareInterpolator) {
        this.shareInterpolator = shareInterpolator;
    }

    public void addAnimation(Animation animation) {
        if (animation != null) animations.add(animation);
    }

    public List<Animation> getAnimations() {
        return animations;
    }
}
