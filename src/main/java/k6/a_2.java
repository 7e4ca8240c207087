package k6;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * ZXing's MaxiCode BitMatrixParser under the project's renamed name (k6.a_2): reads the
 * codewords of a MaxiCode symbol. The work is done by the real ZXing class, which ZXing keeps
 * package-private, so it is reached by reflection.
 */
public final class a_2 {
  private final BitMatrix image;

  public a_2(BitMatrix image) {
    this.image = image;
  }

  /** The symbol's codewords (144 bytes). */
  public byte[] a() {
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
