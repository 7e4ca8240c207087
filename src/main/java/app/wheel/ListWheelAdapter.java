/*
 * Adapts a list to the wheel: items are fetched by position, counted and searched through the
 * backing list. The visible-item count defaults to 4 when not given.
 */
package app.wheel;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 列表WheelAapter
 */
public class ListWheelAdapter<T> implements WheelAdapter {

    // Default visible items
    public static final int DEFAULT_VISIBLE_ITEMS = 4;

    // Items
    public List<T> items;
    public int visibleItems;

    /**
     * Constructor
     *
     * @param items 数值
     */
    public ListWheelAdapter(List<T> items) {
        this(items, DEFAULT_VISIBLE_ITEMS);
    }

    /**
     * Constructor
     *
     * @param items        数值
     * @param visibleItems Count of visible items
     */
    public ListWheelAdapter(List<T> items, int visibleItems) {
        this.items = items;
        this.visibleItems = visibleItems;
    }

    public void setItems(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // Out-of-range indexes, such as -1 or items.size(), return "" instead of throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Relies on the list's equals-based lookup, so it returns -1 when the item is absent and
        // the first match when there are duplicates.
        return items.indexOf(o);
    }
}
