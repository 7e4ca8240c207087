package k6;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Reads the codewords of a MaxiCode symbol for MaxiCodeDecoder. The work is done by ZXing's own
 * MaxiCode BitMatrixParser, which ZXing keeps package-private, so it is reached by reflection.
 */
public final class BitMatrixParser {
  private final BitMatrix image;

  public BitMatrixParser(BitMatrix image) {
    this.image = image;
  }

  /** The symbol's codewords (144 bytes). */
  public byte[] readCodewords() {
    try {
      Class<?> parser = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser");
      Constructor<?> constructor = parser.getDeclaredConstructor(BitMatrix.class);
      constructor.setAccessible(true);
      Method read = parser.getDeclaredMethod("readCodewords");
      read.setAccessible(true);
      return (byte[]) read.invoke(constructor.newInstance(image));
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }
}
