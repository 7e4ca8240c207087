/*
 * Copies the given list once, in the constructor, so later changes to the caller's list don't
 * reach the pager, and a null list gives zero pages. Each page is a fresh TextView, added to the
 * container on instantiate and removed on destroy. The view itself serves as the page key.
 */
package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A page for each text: the text centred on the page, and as the page's title.
 */
public class TextPagerAdapter extends PagerAdapter {

    private final List<String> texts = new ArrayList<>();

    public TextPagerAdapter(List<String> texts) {
        if (texts != null) {
            this.texts.addAll(texts);
        }
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return texts.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the TextView itself as the key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(texts.get(position));
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
