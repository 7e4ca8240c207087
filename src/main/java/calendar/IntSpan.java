/*
 * Integer span whose fields all begin at -1; isInRange includes both ends, so a span of 3 to 5
 * matches 3, 4 and 5.
 */
package calendar;

/**
 * Span的时间是int类型
 */
public class IntSpan extends Span<Integer> {
    public IntSpan() {
        setStart(-1);
        setPosition(-1);
        setEnd(-1);
        setLevel(-1);
    }

    public boolean isInRange(int day) {
        return day >= getStart() && day <= getEnd();
    }
}
