package k6;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ZXing's MaxiCode DecodedBitStreamParser under the project's renamed name (k6.b_2): turns the
 * corrected data codewords into text. The work is done by the real ZXing class, which ZXing keeps
 * package-private, so it is reached by reflection.
 */
public final class b_2 {

  private b_2() {
  }

  /** The text of the data codewords in the given mode (2 to 5). */
  public static DecoderResult a(byte[] bytes, int mode) throws FormatException {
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
