/*
 * Keeps its own copy of the card list. setData refills it, clear empties it, and each of them
 * calls notifyDataSetChanged. Because getItemPosition answers POSITION_NONE, the pager drops and
 * rebuilds every page on each change. Each page is a TripCardItemView built from the card at that
 * position, and the view itself serves as the page key.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.jaldelin.dalvivo.entity.MyTripCard;
import com.jaldelin.dalvivo.tripcard.card.TripCardActivity;
import com.jaldelin.dalvivo.tripcard.card.TripCardItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the my-trip-cards pager: one TripCardItemView per card.
 */
public class TripCardPagerAdapter extends PagerAdapter {

    private final TripCardActivity activity;
    private final List<MyTripCard> cards = new ArrayList<>();

    public TripCardPagerAdapter(TripCardActivity activity) {
        this.activity = activity;
    }

    /** Replaces the cards and redraws the pages. */
    public void setData(List<MyTripCard> data) {
        cards.clear();
        // A null list leaves the pager empty, the same as clear.
        if (data != null) {
            cards.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        cards.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after setData, so old pages are never reused for other cards.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets the adapter's activity and the card now at its position in the adapter's
        // own copy.
        TripCardItemView page = new TripCardItemView(activity, cards.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
