package com.jaldelin.dalvivo.view.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nf.GuideViewBinder;

/**
 * One page of a guide sequence: the layout laid over the screen, the views cut out of the dim
 * background, whether a tap anywhere moves on, and the binder that sets up the layout's views.
 */
public class GuidePage {
    public final List<Highlight> highlights = new ArrayList<>();
    public int layoutRes = 0;
    /** A cancelable page moves on when it is tapped outside any clickable highlight. */
    public boolean cancelable = true;
    public GuideViewBinder binder;

    public static GuidePage create() {
        return new GuidePage();
    }

    public GuidePage setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage bindView(GuideViewBinder binder) {
        this.binder = binder;
        return this;
    }

    /**
     * Adds a highlight around the view; a page may hold several. round is the corner radius and
     * padding widens the cut-out on every side, both in px; options may be null.
     */
    public GuidePage setHighlight(View view, GuideShapes.ShapeType shape, int round, int padding, GuideOptions options) {
        highlights.add(new Highlight(view, shape, round, padding, options));
        return this;
    }

    public static class Highlight {
        public final View view;
        public final GuideShapes.ShapeType shape;
        public final int round;
        public final int padding;
        public final GuideOptions options;

        public Highlight(View view, GuideShapes.ShapeType shape, int round, int padding, GuideOptions options) {
            this.view = view;
            this.shape = shape;
            this.round = round;
            this.padding = padding;
            this.options = options;
        }
    }
}
