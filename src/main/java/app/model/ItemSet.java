/*
 * A group of PairKey items tagged with an int kind and an enabled flag; equality and hashing use
 * the item list and the flag but ignore kind.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ItemSet {

    public final List<PairKey> items;
    public final int kind;
    public final boolean enabled;

    /**
     * The incoming list is copied, so later changes to the caller's list do not reach this set.
     */
    public ItemSet(List<PairKey> list, int type, boolean enabled) {
        this.items = new ArrayList<>(list);
        this.kind = type;
        this.enabled = enabled;
    }
    public List<PairKey> getItems() {
        return items;
    }
    public int getKind() {
        return kind;
    }
    /**
     * Uses List.equals, so the same PairKeys in a different order do not match, and the enabled
     * flag plays no part.
     */
    public boolean matchesItems(List<PairKey> pairs) {
        return items.equals(pairs);
    }
    public boolean isEnabled() {
        return enabled;
    }
    public boolean equals(Object o) {
        if (!(o instanceof ItemSet)) {
            return false;
        }
        final ItemSet set = (ItemSet) o;
        return this.items.equals(set.getItems()) && this.enabled == set.enabled;
    }
    /**
     * Combines exactly the two fields that equals compares, so equal sets hash alike even when
     * their kinds differ.
     */
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
    }
    public String toString() {
        return "{ " + this.items + " }";
    }

}
