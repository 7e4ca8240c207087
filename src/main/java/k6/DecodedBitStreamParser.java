package k6;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Turns the corrected data codewords of a MaxiCode symbol into text for MaxiCodeDecoder. The work
 * is done by ZXing's own MaxiCode DecodedBitStreamParser, which ZXing keeps package-private, so it
 * is reached by reflection.
 */
public final class DecodedBitStreamParser {

  private DecodedBitStreamParser() {
  }

  /** The text of the data codewords in the given mode (2 to 5). */
  public static DecoderResult decode(byte[] bytes, int mode) throws FormatException {
    try {
      Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
      Method decode = parser.getDeclaredMethod("decode", byte[].class, int.class);
      decode.setAccessible(true);
      return (DecoderResult) decode.invoke(null, bytes, mode);
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof FormatException) {
        throw (FormatException) e.getCause();
      }
      throw new IllegalStateException(e.getCause());
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
