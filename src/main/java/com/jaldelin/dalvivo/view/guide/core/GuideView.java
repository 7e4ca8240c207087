package com.jaldelin.dalvivo.view.guide.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.jaldelin.dalvivo.view.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

import guidelistener.GuideListener;
import nf.GuideStepListener;
import of.GuideSpStore;

/**
 * A running guide sequence: shows its pages one after another over the activity's content and
 * takes the overlay away after the last one. Each show raises the count stored under the tag, which
 * GuideManager.isFirstTime reads.
 */
public class GuideView {
    private final Activity activity;
    private final String tag;
    private final GuideListener listener;
    private final GuideStepListener stepListener;
    private final List<GuidePage> pages;
    private ViewGroup parent;
    private GuideLayout guideLayout;
    /** Index of the page on screen, -1 before the first one and after the dismiss. */
    private int current = -1;

    public GuideView(Activity activity, String tag, GuideListener listener,
                     GuideStepListener stepListener, List<GuidePage> pages) {
        this.activity = activity;
        this.tag = tag;
        this.listener = listener;
        this.stepListener = stepListener;
        this.pages = new ArrayList<>(pages);
    }

    public GuideLayout getGuideLayout() {
        return guideLayout;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Puts the first page on screen. It is posted to the content view, so the highlighted views
     * are laid out first and the caller has the returned controller before any listener runs.
     */
    public GuideView show() {
        if (pages.isEmpty()) {
            return this;
        }
        parent = (ViewGroup) activity.findViewById(android.R.id.content);
        parent.post(new Runnable() {
            @Override
            public void run() {
                if (activity.isFinishing()) {
                    return;
                }
                if (tag != null) {
                    GuideSpStore.put(tag, GuideSpStore.getInt2(tag, 0) + 1);
                }
                guideLayout = new GuideLayout(activity, GuideView.this);
                parent.addView(guideLayout, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                showPage(0);
                if (listener != null) {
                    listener.onGuideShow(GuideView.this);
                }
            }
        });
        return this;
    }

    private void showPage(int index) {
        current = index;
        guideLayout.setPage(pages.get(index));
        if (stepListener != null) {
            stepListener.onStepChanged(index);
        }
    }

    /** Moves to the next page, or takes the guide away when the last page is showing. */
    public void nextPage() {
        if (guideLayout == null || current < 0) {
            return;
        }
        if (current < pages.size() - 1) {
            showPage(current + 1);
        } else {
            dismiss();
        }
    }

    /**
     * Ends page number step (counted from 1) and moves on; ignored when another page is
     * showing, so a late or repeated call does not skip a page.
     */
    public void finishGuide(int step) {
        if (step == current + 1) {
            nextPage();
        }
    }

    public void dismiss() {
        if (guideLayout == null) {
            return;
        }
        current = -1;
        parent.removeView(guideLayout);
        if (listener != null) {
            listener.onGuideDismiss(this);
        }
    }
}
