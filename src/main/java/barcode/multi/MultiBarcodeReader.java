package barcode.multi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import w5.c_2;
import w5.e_2;
import w5.m_2;
import w5.p_2;
import w5.q_2;
import w5.r_2;
import w5.t_2;

/**
 * This implementation can detect and decode multiple {@link r_2
 * }s in an image.
 *
 */
public final class MultiBarcodeReader implements MultipleBarcodeReader {

  /**
   * A region beside a found barcode must be wider or taller than this many pixels to be searched
   * again.
   */
  public static final int MIN_SPLIT_SIZE = 100;
  /**
   * Recursion stops once the depth exceeds this value, so at most five levels of crops are
   * decoded.
   */
  public static final int MAX_DEPTH = 4;

  public final p_2 delegate;

  public MultiBarcodeReader(p_2 delegate) {
    this.delegate = delegate;
  }

  @Override
  public r_2[] decodeMultiple(c_2 image) throws m_2 {
    return decodeMultipleWithHints( image, null);
  }

  @Override
  public r_2[] decodeMultipleWithHints(c_2 image,
                                               Map<e_2,?> hints)
      throws m_2 {
    List<r_2> results = new ArrayList<>();
    // Starts with no offset and depth zero because the first pass covers the whole image.
    decodeRecursively(image, hints, results, 0, 0, 0);
    if (results.isEmpty()) {
      // An empty result is reported as not found rather than as an empty array.
      throw m_2.getNotFoundInstance();
    }
    return results.toArray( new r_2[results.size()]);
  }

  /**
   * Decodes the image, records a new result, then recurses into the regions left, above, right and
   * below the barcode's points. xOffset and yOffset give this crop's position in the original
   * image.
   */
  public final void decodeRecursively(c_2 image,
                                 Map<e_2,?> hints,
                                 List<r_2> results,
                                 int xOffset,
                                 int yOffset,
                                 int currentDepth) {
    if (currentDepth > MAX_DEPTH) {
      return;
    }

    r_2 result;
    try {
      result = delegate.b( image, hints);
    } catch (q_2 iae) {
      return;
    }
    boolean alreadyFound = false;
    // Duplicates are detected by equal text only, so the same barcode found again in an
    // overlapping crop is added once.
    for (r_2 existingResult : results) {
      if (existingResult.g().equals(result.g())) {
        alreadyFound = true;
        break;
      }
    }
    if (!alreadyFound) {
      results.add(translateResult( result, xOffset, yOffset));
    }
    // Recursion continues even for a duplicate, using its points in this crop.
    t_2[] resultPoints = result.f();
    if (resultPoints == null || resultPoints.length == 0) {
      return;
    }
    int width = image.e();
    int height = image.d();
    // Bounds start inverted so the first non-null point sets them; if every point is null they
    // stay inverted and every split test below passes.
    float minX = width;
    float minY = height;
    float maxX = 0.0f;
    float maxY = 0.0f;
    for (t_2 point : resultPoints) {
      if (point == null) {
        continue;
      }
      float x = point.c();
      float y = point.d();
      if (x < minX) {
        minX = x;
      }
      if (y < minY) {
        minY = y;
      }
      if (x > maxX) {
        maxX = x;
      }
      if (y > maxY) {
        maxY = y;
      }
    }

    // Decode left of barcode
    if (minX > MIN_SPLIT_SIZE) {
      // Left and above crops start at the crop origin, so the offsets are passed on unchanged.
      decodeRecursively( image.a(0, 0,  (int) minX, height),
          hints,
          results,
          xOffset,
          yOffset,
          currentDepth + 1);
    }
    // Decode above barcode
    if (minY > MIN_SPLIT_SIZE) {
      decodeRecursively( image.a(0, 0, width, (int) minY),
          hints,
          results,
          xOffset,
          yOffset,
          currentDepth + 1);
    }
    // Decode right of barcode
    if (maxX < width - MIN_SPLIT_SIZE) {
      // The right crop starts at maxX, so maxX is added to the x offset to keep points mapped to
      // the original image.
      decodeRecursively( image.a( (int) maxX, 0, width - (int) maxX, height),
          hints,
          results,
          xOffset + (int) maxX,
          yOffset,
          currentDepth + 1);
    }
    // Decode below barcode
    if (maxY < height - MIN_SPLIT_SIZE) {
      decodeRecursively( image.a(0, (int) maxY, width, height - (int) maxY),
          hints,
          results,
          xOffset,
          yOffset + (int) maxY,
          currentDepth + 1);
    }
  }

  /**
   * Returns a new result with points shifted by the offsets; the input result is left unchanged.
   * Null points keep their null slots.
   */
  public static r_2 translateResult(r_2 result,
                                                       int xOffset,
                                                       int yOffset) {
    t_2[] oldResultPoints = result.f();
    if (oldResultPoints == null) {
      return result;
    }
    t_2[] newResultPoints = new t_2[oldResultPoints.length];
    for (int i = 0; i < oldResultPoints.length; i++) {
      t_2 oldPoint = oldResultPoints[i];
      if (oldPoint != null) {
        newResultPoints[i] = new  t_2(oldPoint.c() + xOffset, oldPoint.d() + yOffset);
      }
    }

    r_2 newResult = new r_2(result.g(),
                                                   result.d(),
                                                   result.c(),
                                                   newResultPoints,
                                                   result.b(),
                                                   result.h());
    // Copies the original's extra data onto the new result.
    newResult.i(result.e());
    return newResult;
  }

}
