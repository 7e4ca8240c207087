// Stand-in for PageIndicatorView (com.rd, not served): how the selected dot moves to its new place.
package com.rd.animation.type;

public enum AnimationType {
    NONE,
    SLIDE
}
