package tabentity;

import tabs.TabEntity;

/**
 * A text-only tab that can carry a value (the coupon type, a card bean, ...).
 */
public class CouponTabEntry<T> implements TabEntity {

    public final String title;
    public T data;

    public CouponTabEntry(String title) {
        this.title = title;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public CouponTabEntry<T> withData(T data) {
        this.data = data;
        return this;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
