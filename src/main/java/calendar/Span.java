/*
 * Generic pair of start and end values, with an int position and level alongside. isComplete
 * reports whether both ends are non-null. setStart and setEnd return the raw Span so calls can be
 * chained.
 */
package calendar;

/**
 * 时间段
 */
public class Span<T> {
    public int position;
    public T start;
    public int level;
    public T end;

    public boolean isComplete() {
        return getStart() != null && getEnd() != null;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public Span setStart(T start) {
        this.start = start;
        return this;
    }

    public T getStart() {
        return start;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public Span setEnd(T end) {
        this.end = end;
        return this;
    }

    public T getEnd() {
        return end;
    }
}
