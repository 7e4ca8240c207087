/*
 * Inflates a ViewStub into a satisfaction panel, binds its views with ButterKnife and fills a flow
 * layout with one selectable chip per tag. Tapping satisfied reports type 1 at once; tapping
 * dissatisfied reveals group2 with the chips and submit, and submit reports type 0 with the chosen
 * tags joined by "@". After either report a thanks text replaces both groups 200 ms later and the
 * panel hides a second after that, while close hides it at once.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SCEvaluateView {
    public interface ResultCallback {
        void onResult(int type, String content);
    }

    public final Builder builder;

    /**
     * Collects the context, stub, tags and callback; build inflates the stub immediately, and a
     * ViewStub can be inflated only once, so each stub supports one build.
     */
    public static class Builder {
        public Context context;
        public ViewStub viewStub;
        public List<String> tags;
        public ResultCallback callback;

        public Builder(Context context, ViewStub viewStub) {
            this.context = context;
            this.viewStub = viewStub;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setCallback(ResultCallback callback) {
            this.callback = callback;
            return this;
        }

        public SCEvaluateView build() {
            return new SCEvaluateView(this);
        }
    }


    /**
     * Order matters: the stub must be inflated before binding, and binding must run before
     * populateTags touches flowLayout.
     */
    public SCEvaluateView(Builder builder) {
        this.builder = builder;
        contentView = builder.viewStub.inflate();
        ButterKnife.bind(this, contentView);
        populateTags();
    }

    public final View contentView;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.iv_icon)
    public ImageView ivIcon;
    @BindView(R.id.tv_thanks)
    public TypefaceTextView tvThanks;
    @BindView(R.id.tv_title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_satisfied)
    public TypefaceTextView tvSatisfied;
    @BindView(R.id.tv_dissatisfied)
    public TypefaceTextView tvDissatisfied;
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.group_1)
    public Group group1;
    @BindView(R.id.group_2)
    public Group group2;
    /**
     * Chip views in the same order as the tags, read by refreshSubmitState to decide whether any
     * is selected.
     */
    public List<View> tagViews = new ArrayList<>();
    /**
     * Tags in the order they were selected; with duplicate tag strings, deselecting removes the
     * first equal entry.
     */
    public List<String> selectedTags = new ArrayList<>();

    /**
     * Marks submit as selected when at least one chip is selected and returns that; the submit
     * handler itself checks selectedTags instead.
     */
    public final boolean refreshSubmitState() {
        boolean isSelected = false;
        if (tagViews != null && tagViews.size() > 0) {
            for (View tagView : tagViews) {
                if (tagView.isSelected()) {
                    isSelected = true;
                }
            }
        }
        tvSubmit.setSelected(isSelected);
        return isSelected;
    }

    public final void populateTags() {
        flowLayout.removeAllViews();
        // With no tags the flow layout is hidden, selectedTags stays empty and submit never
        // reports anything.
        if (builder.tags == null || builder.tags.size() <= 0) {
            flowLayout.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < builder.tags.size(); i++) {
            final String tag = builder.tags.get(i);
            View tagView = LayoutInflater.from(builder.context).inflate(R.layout.item_dialog_scsm, null);
            TypefaceTextView tv_tagName = tagView.findViewById(R.id.tv_tagName);
            // An empty tag keeps the layout's default text but is still added and reported as an
            // empty string.
            if (!TextUtils.isEmpty(tag)) {
                tv_tagName.setText(tag);
            }
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The toggle happens first so the submit state and the selected list both see
                    // the new state.
                    tagView.setSelected(!tagView.isSelected());
                    refreshSubmitState();
                    if (tagView.isSelected()) {
                        selectedTags.add(tag);
                    } else {
                        selectedTags.remove(tag);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            flowLayout.addView(tagView);
            tagViews.add(tagView);
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_satisfied, R.id.tv_dissatisfied, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (selectedTags == null || selectedTags.size() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // For ["A", "B", "C"] the result is "A@B@C"; a single tag is sent as is.
                if (selectedTags.size() == 1) {
                    sb.append(selectedTags.get(0));
                } else {
                    for (int i = 0; i < selectedTags.size(); i++) {
                        String tag = selectedTags.get(i);
                        if (i == 0) {
                            sb.append(tag);
                        } else {
                            sb.append("@");
                            sb.append(tag);
                        }
                    }
                }
                if (builder.callback != null) {
                    builder.callback.onResult(0, sb.toString());
                }
                showThanksThenHide();
                break;
            // Satisfied hides the tag area and reports type 1 with null content, without needing
            // submit.
            case R.id.tv_satisfied:
                group2.setVisibility(View.GONE);
                tvSatisfied.setSelected(true);
                tvDissatisfied.setSelected(false);
                if (builder.callback != null) {
                    builder.callback.onResult(1, null);
                }
                showThanksThenHide();
                break;
            case R.id.tv_dissatisfied:
                group2.setVisibility(View.VISIBLE);
                tvSatisfied.setSelected(false);
                tvDissatisfied.setSelected(true);
                break;
            case R.id.iv_close:
                hide();
                break;
        }
    }

    /**
     * Two nested delays on the main thread: 200 ms until the thanks text shows, then 1000 ms until
     * hide.
     */
    public final void showThanksThenHide() {
        AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
            @Override
            public void run() {
                group2.setVisibility(View.GONE);
                group1.setVisibility(View.GONE);
                tvThanks.setVisibility(View.VISIBLE);
                AsyncTaskUtils.delayedRunOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        hide();
                    }
                }, 1000);
            }
        }, 200);
    }

    /**
     * Only hides the inflated view; bindings and the views stay in place.
     */
    public final void hide() {
        contentView.setVisibility(View.GONE);
    }


}
