/*
 * Collects the settings and pages of one guide sequence through setters that each return this for
 * chaining; show() then hands them to a new GuideView and returns what that view's show() yields.
 */
package kf;

import android.app.Activity;

import com.jaldelin.dalvivo.view.guide.core.GuideView;
import com.jaldelin.dalvivo.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideListener;
import nf.GuideStepListener;

/**
 * Builder of a guide sequence for one activity: its tag (the key its shown count is stored
 * under), listeners and pages; show() starts it.
 */
public class GuideSequence {
    private final Activity activity;
    /**
     * Pages keep the order addPage added them in, and this same list is handed to GuideView.
     */
    private final List<GuidePage> pages = new ArrayList<>();
    private String tag;
    private int priority;
    private GuideListener listener;
    private GuideStepListener stepListener;

    private GuideSequence(Activity activity) {
        this.activity = activity;
    }

    public static GuideSequence from(Activity activity) {
        return new GuideSequence(activity);
    }

    public GuideSequence tag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Priority is only kept for getPriority; show() does not pass it to GuideView.
     */
    public GuideSequence setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public GuideSequence setListener(GuideListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideSequence setStepListener(GuideStepListener stepListener) {
        this.stepListener = stepListener;
        return this;
    }

    public GuideSequence addPage(GuidePage page) {
        pages.add(page);
        return this;
    }

    /**
     * Each call builds a new GuideView from the fields as they are now, so tag, listeners and
     * pages must be set before it; a null tag or listener is passed on as is.
     */
    public GuideView show() {
        return new GuideView(activity, tag, listener, stepListener, pages).show();
    }
}
