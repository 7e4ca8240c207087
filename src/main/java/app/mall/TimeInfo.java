/*
 * Mutable holder for a labelled counter: a label, a total, a count and a selected index, all
 * public and also reachable through getters and setters. No method checks that count or index
 * stays within total.
 */
package app.mall;

public class TimeInfo {
    public String label;
    public int total;
    public int count;
    //选中index
    public int index;

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
