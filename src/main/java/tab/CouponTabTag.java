/*
 * A plain mutable holder whose setters and getters carry one tab's title, business type, selected
 * flag and three views. Nothing in it keeps the selected flag in step with how the views look.
 */
package tab;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * View tag of a hand-built title tab: its title, selected state and views.
 */
public class CouponTabTag {
    private String title;
    private String businessType;
    /**
     * Only a stored flag: changing it does not restyle titleView or indicatorView, so callers have
     * to update those views themselves.
     */
    private boolean selected;
    /**
     * Separate from titleView; both are TextViews and each is set on its own.
     */
    private TextView view;
    private TextView titleView;
    private ImageView indicatorView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public TextView getView() {
        return view;
    }

    public void setView(TextView view) {
        this.view = view;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public ImageView getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(ImageView indicatorView) {
        this.indicatorView = indicatorView;
    }
}
