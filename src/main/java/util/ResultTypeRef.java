package util;

/**
 * The type of a parsed result, taken from an anonymous subclass: {@code new ResultTypeRef<X>() {}}.
 */
public abstract class ResultTypeRef<T> extends TypeReference<T> {

    protected ResultTypeRef() {
        super();
    }
}
