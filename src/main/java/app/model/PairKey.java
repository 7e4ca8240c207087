/*
 * A key of two Elements and an ElementType plus a boolean flag; equality and hashing use the three
 * components, with null treated as an ordinary value, while the flag rides along without affecting
 * either.
 */
package app.model;

import element.Element;
import element.ElementType;

public final class PairKey {

    public final Element first;
    public final Element second;
    public final ElementType third;

    public final boolean flag;

    public PairKey(Element netWorkInfo, Element networkInfo2, ElementType type, boolean reversed) {
        first = netWorkInfo;
        second = networkInfo2;
        third = type;
        flag = reversed;
    }

    /**
     * Two nulls are equal, a null and a non-null are not, and otherwise the result comes from
     * lhs.equals.
     */
    public static boolean equalsNullSafe(Object lhs, Object rhs) {
        return (lhs == null) ? (rhs == null) : lhs.equals(rhs);
    }

    /**
     * Null hashes to 0, matching equalsNullSafe, so null components stay consistent between equals
     * and hashCode.
     */
    public static int hashNullSafe(Object o) {
        if (o == null) {
            return 0;
        } else {
            return o.hashCode();
        }
    }

    public ElementType getThird() {
        return third;
    }

    public Element getFirst() {
        return first;
    }
    public Element getSecond() {
        return second;
    }

    /**
     * The flag is left out, so keys that differ only in flag are equal; order matters, so swapping
     * first and second gives a different key.
     */
    public boolean equals(Object other) {
        final PairKey pair;
        if (!(other instanceof PairKey)) {
            return false;
        }
        pair = (PairKey) other;
        return equalsNullSafe(this.first, pair.first)
            && equalsNullSafe(this.second, pair.second)
            && equalsNullSafe(this.third, pair.third);
    }

    public boolean isFlag() {
        return flag;
    }

    public boolean hasNoSecond() {
        return this.second == null;
    }

    /**
     * XOR is symmetric, so a key and its swap (first and second exchanged) hash alike though they
     * are not equal; when first equals second, their hashes cancel and only third's hash remains.
     */
    public int hashCode() {
        return hashNullSafe(this.first)
            ^ hashNullSafe(this.second)
            ^ hashNullSafe(this.third);
    }

    /**
     * Renders the type by its code and writes null when the type is absent.
     */
    public String toString() {
        return "[ " + this.first + " , " + this.second + " : "
            + ((this.third == null) ? "null" : this.third.getCode()) + " ]";
    }
}
