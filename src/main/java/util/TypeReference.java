package util;

/**
 * fastjson's TypeReference under the name the project uses: an anonymous subclass
 * (new TypeReference<Foo>() {}) carries the generic type to parse into.
 */
public class TypeReference<T> extends com.alibaba.fastjson.TypeReference<T> {

    protected TypeReference() {
        super();
    }
}
