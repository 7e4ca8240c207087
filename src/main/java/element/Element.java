package element;

/**
 * One element of a pair: its value and the checksum part it adds. Equal when both match.
 */
public class Element {

    private final int value;
    private final int checksumPortion;

    public Element(int value, int checksumPortion) {
        this.value = value;
        this.checksumPortion = checksumPortion;
    }

    public int getValue() {
        return value;
    }

    public int getChecksumPortion() {
        return checksumPortion;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Element)) {
            return false;
        }
        Element that = (Element) o;
        return value == that.value && checksumPortion == that.checksumPortion;
    }

    @Override
    public int hashCode() {
        return value ^ checksumPortion;
    }

    @Override
    public String toString() {
        return value + "(" + checksumPortion + ')';
    }
}
