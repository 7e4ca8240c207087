/*
 * Builds each upgrade-card page in code rather than from a layout: a white, rounded, padded
 * vertical column with a 48dp Glide-loaded icon and three centred text lines of falling emphasis.
 * The page view itself is the key object the ViewPager tracks, so isViewFromObject compares by
 * identity and destroyItem removes that same view. Cards are replaced through setCards, and
 * getItemPosition makes every page rebuild on the next notifyDataSetChanged.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jaldelin.dalvivo.entity.CardItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade package cards: a page per card with its icon, its two lines of description and its
 * state.
 */
public class CardPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Never null, because setCards turns null into an empty list.
     */
    private List<CardItem> cards = new ArrayList<>();

    public CardPagerAdapter(Context context, List<CardItem> cards) {
        this.context = context;
        setCards(cards);
    }

    /**
     * Keeps the caller's list by reference and does not notify, so the pager shows the new cards
     * only after notifyDataSetChanged.
     */
    public void setCards(List<CardItem> cards) {
        this.cards = cards == null ? new ArrayList<CardItem>() : cards;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE marks every existing page as stale, so after notifyDataSetChanged all
        // pages are destroyed and rebuilt from the current cards.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        CardItem card = cards.get(position);
        // Dp values become pixels by multiplying by density; at density 2.0 the 16dp padding is
        // 32px and the icon is 96px square.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER_HORIZONTAL);
        page.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        page.setBackground(background);

        ImageView icon = new ImageView(context);
        int iconSize = (int) (48 * density);
        page.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        Glide.with(context).load(card.getIcon()).into(icon);
        page.addView(text(card.getDesc1(), 16, "#333333"));
        page.addView(text(card.getDesc2(), 13, "#666666"));
        page.addView(text(card.getStateDesc(), 13, "#0DB95F"));
        container.addView(page);
        return page;
    }

    /**
     * Makes a centred text at the given sp size; color must be a string that Color.parseColor
     * accepts, such as #RRGGBB.
     */
    private TextView text(String value, int sp, String color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
