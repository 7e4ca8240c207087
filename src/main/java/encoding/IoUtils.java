package encoding;

import java.nio.charset.Charset;

/**
 * Text encoding of the API bodies.
 */
public class IoUtils {

    public static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");
}
