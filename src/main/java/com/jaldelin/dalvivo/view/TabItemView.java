/*
 * One tab in a tab bar built from a TabEntity: inflates tab_item_new into itself, shows the
 * entity's app name and an optional right icon loaded with GlideUtils, and styles the title by
 * selection. setSelect changes color and typeface at once and animates the text size between 15
 * and 21 over 250 ms, but only when the selection state flips. While an enlarge animation runs it
 * sets the static HomeTabController.isTrackingDisabled, clearing it when the animated value
 * reaches 21.
 */
package com.jaldelin.dalvivo.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.TabEntity;

import app.home.tabs.HomeTabController;

import app.common.TypefaceHolder;

public class TabItemView extends RelativeLayout {
    /**
     * Last state passed to setSelect, compared with the new one to decide whether to animate;
     * starting false means a tab created selected animates from 15 to 21.
     */
    public boolean selected = false;
    /**
     * Both colors are resolved once when the view is constructed.
     */
    public int selectedColor = ResourceUtils.getColor(R.color.nFF272828);
    public int unselectedColor = ResourceUtils.getColor(R.color.n778690);

    public View container;
    public int position;
    public TypefaceTextView titleText;
    public ImageView iconRight;
    public TabEntity tabEntity;

    public TabItemView(Context context, TabEntity tabEntity, boolean selected, int position) {
        super(context);
        this.tabEntity = tabEntity;
        this.position = position;
        // With a root given and no attach flag, inflate attaches the layout to this view and
        // returns this view, so the lookups search the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_new, this);
        container = view.findViewById(R.id.rl_container);
        titleText = view.findViewById(R.id.custom_text);
        iconRight = view.findViewById(R.id.iv_icon_right);

        setImage(tabEntity.getIconUrl());
        // Runs after the views are found; a first call with selected true starts the enlarge
        // animation.
        setSelect(selected);
    }

    private void setImage(String url) {
        if (iconRight != null) {
            // An empty or null url hides the icon with INVISIBLE, so it keeps its space in the
            // layout.
            if (TextUtils.isEmpty(url)) {
                iconRight.setVisibility(View.INVISIBLE);
            } else {
                iconRight.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(iconRight.getContext(), url, iconRight);
            }
        }
    }

    public int getPosition() {
        return position;
    }

    public String getTabCode() {
        return this.tabEntity.getCode();
    }

    public TabEntity getTabEntity() {
        return tabEntity;
    }

    public void setSelect(boolean isSelected) {
        // A null entity leaves the styling and the selected flag unchanged.
        if (tabEntity == null) {
            return;
        }
        if (isSelected) {
            titleText.setTextColor(selectedColor);
            titleText.setTypeface(TypefaceHolder.fzLtThjw);
            // Animates only on a false-to-true change; selecting an already selected tab just
            // reapplies color, typeface and text.
            if (!selected) {
                // Flag stays set until the enlarge animation reaches its final size
                HomeTabController.isTrackingDisabled = true;
                // Values go to TextView.setTextSize, so the size runs from 15sp to 21sp.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(15, 21);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        TabItemView.getTitleView(TabItemView.this).setTextSize(fraction);
                        // The flag is cleared only when an update reports exactly 21.
                        if (fraction == 21) {
                            HomeTabController.isTrackingDisabled = false;
                        }
                    }
                });
                valueAnimator.setDuration(250);
                valueAnimator.start();
            }

        } else {
            titleText.setTextColor(unselectedColor);
            titleText.setTypeface(TypefaceHolder.fzLtHjw);
            // Shrinks only on a true-to-false change; this path leaves the tracking flag
            // untouched.
            if (selected) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(21, 15);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float fraction = (float) animation.getAnimatedValue();
                        TabItemView.getTitleView(TabItemView.this).setTextSize(fraction);
                    }
                });
                valueAnimator.setDuration(250);
                valueAnimator.start();
            }
        }
        titleText.setText(tabEntity.getAppName());
        // Stored last so the checks above compare against the previous state.
        this.selected = isSelected;
    }

    /**
     * Used by the animator listeners to reach titleText.
     */
    public static TypefaceTextView getTitleView(TabItemView tabItemView) {
        return tabItemView.titleText;
    }
}
