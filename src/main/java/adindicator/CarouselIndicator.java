package adindicator;

import android.view.View;

/**
 * The page indicator of an ad carousel: the carousel adds its view and tells it the page count
 * and the page shown.
 */
public interface CarouselIndicator {

    View getView();

    void setCount(int count);

    void setCurrent(int position);
}
