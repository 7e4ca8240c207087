package element;

/**
 * The type of a pair, given by its code. Equal when the codes match.
 */
public class ElementType {

    private final int code;

    public ElementType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ElementType && code == ((ElementType) o).code;
    }

    @Override
    public int hashCode() {
        return code;
    }
}
