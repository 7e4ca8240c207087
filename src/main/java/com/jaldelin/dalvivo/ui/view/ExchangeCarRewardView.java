package com.jaldelin.dalvivo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The reward tip of a car exchange, laid over the using-car screen. It tells its listener each
 * time it is shown or hidden (so the screen can dim behind it), and a tap on it hides it.
 */
public class ExchangeCarRewardView extends FrameLayout {

    public interface RewardListener {
        void onShowChanged(boolean isShow);
    }

    public RewardListener rewardListener;

    public ExchangeCarRewardView(Context context) {
        this(context, null);
    }

    public ExchangeCarRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setVisibility(View.GONE));
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = getVisibility() != visibility;
        super.setVisibility(visibility);
        if (changed && rewardListener != null) {
            rewardListener.onShowChanged(visibility == View.VISIBLE);
        }
    }
}
