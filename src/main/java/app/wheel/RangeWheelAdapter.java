package app.wheel;

/**
 * Default wheel adapter
 */
public class RangeWheelAdapter implements WheelAdapter {

    // Default values
    public static final int DEFAULT_MAX_VALUE = 9;
    public static final int DEFAULT_MIN_VALUE = 0;

    // Values
    public int minValue;
    public int maxValue;

    /**
     * Default constructor
     */
    public RangeWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public RangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Items are computed, not stored: with minValue 5, index 2 yields 7.
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        // Inclusive range, so 0..9 gives 10 items; if maxValue is below minValue the count is zero
        // or negative.
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        // Throws if the argument is not an Integer, and returns out-of-range indexes for values
        // outside the range.
        return (Integer) o - minValue;
    }
}
