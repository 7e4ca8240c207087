package com.jaldelin.dalvivo.view.guide.model;

/**
 * Shapes a guide highlight can be cut out in.
 */
public class GuideShapes {

    public enum ShapeType {
        /** A rectangle whose corners are rounded by the highlight's round value. */
        ROUND_RECTANGLE
    }
}
