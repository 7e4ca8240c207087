/*
 * Finds several barcodes in one image by decoding the whole image with the delegate, then
 * recursively decoding the strips left of, above, right of and below each barcode found. Every
 * result's points are shifted back into full-image coordinates, results with text already seen are
 * dropped, and recursion stops below a minimum strip size or past a maximum depth. When nothing at
 * all decodes, NotFoundException is thrown instead of an empty array.
 */
package barcode.multi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * This implementation can detect and decode multiple {@link Result
 * }s in an image.
 *
 */
public final class MultiBarcodeReader implements MultipleBarcodeReader {

  /**
   * A strip is searched only when it is more than 100 pixels wide (left/right) or tall
   * (above/below).
   */
  public static final int MIN_SPLIT_SIZE = 100;
  /**
   * Depths 0 to 4 decode; a call at depth 5 returns at once, so the full image plus four nested
   * levels.
   */
  public static final int MAX_DEPTH = 4;

  public final Reader delegate;

  public MultiBarcodeReader(Reader delegate) {
    this.delegate = delegate;
  }

  @Override
  public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
    return decodeMultipleWithHints( image, null);
  }

  @Override
  public Result[] decodeMultipleWithHints(BinaryBitmap image,
                                               Map<DecodeHintType,?> hints)
      throws NotFoundException {
    List<Result> results = new ArrayList<>();
    // Starts on the full image with zero offsets at depth 0.
    decodeRecursively(image, hints, results, 0, 0, 0);
    if (results.isEmpty()) {
      throw NotFoundException.getNotFoundInstance();
    }
    return results.toArray( new Result[results.size()]);
  }

  public final void decodeRecursively(BinaryBitmap image,
                                 Map<DecodeHintType,?> hints,
                                 List<Result> results,
                                 int xOffset,
                                 int yOffset,
                                 int currentDepth) {
    if (currentDepth > MAX_DEPTH) {
      return;
    }

    Result result;
    try {
      // Any ReaderException (not found, checksum or format) ends this branch without searching its
      // sub-regions.
      result = delegate.decode( image, hints);
    } catch (ReaderException iae) {
      return;
    }
    // Duplicates are judged by text alone, so two identical codes at different spots yield one
    // result, the first found.
    boolean alreadyFound = false;
    for (Result existingResult : results) {
      if (existingResult.getText().equals(result.getText())) {
        alreadyFound = true;
        break;
      }
    }
    if (!alreadyFound) {
      results.add(translateResult( result, xOffset, yOffset));
    }
    // These points are still in the current crop's coordinates, which is what the crops below
    // need.
    ResultPoint[] resultPoints = result.getResultPoints();
    if (resultPoints == null || resultPoints.length == 0) {
      return;
    }
    int width = image.getWidth();
    int height = image.getHeight();
    float minX = width;
    float minY = height;
    float maxX = 0.0f;
    float maxY = 0.0f;
    for (ResultPoint point : resultPoints) {
      if (point == null) {
        continue;
      }
      float x = point.getX();
      float y = point.getY();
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
      // Left and right strips span the full height, above and below span the full width, so strips
      // overlap and the same code can be decoded twice; the text check above keeps one copy.
      decodeRecursively( image.crop(0, 0,  (int) minX, height),
          hints,
          results,
          xOffset,
          yOffset,
          currentDepth + 1);
    }
    // Decode above barcode
    if (minY > MIN_SPLIT_SIZE) {
      decodeRecursively( image.crop(0, 0, width, (int) minY),
          hints,
          results,
          xOffset,
          yOffset,
          currentDepth + 1);
    }
    // Decode right of barcode
    if (maxX < width - MIN_SPLIT_SIZE) {
      // Example: width 640, points x from 200 to 400: the left strip is 200 wide (kept, above
      // 100); the right strip starts at 400, is 240 wide, and its offset grows by 400.
      decodeRecursively( image.crop( (int) maxX, 0, width - (int) maxX, height),
          hints,
          results,
          xOffset + (int) maxX,
          yOffset,
          currentDepth + 1);
    }
    // Decode below barcode
    if (maxY < height - MIN_SPLIT_SIZE) {
      // Offsets add up across levels, because each nested crop is relative to its parent crop.
      decodeRecursively( image.crop(0, (int) maxY, width, height - (int) maxY),
          hints,
          results,
          xOffset,
          yOffset + (int) maxY,
          currentDepth + 1);
    }
  }

  /**
   * Returns the same instance when there are no points; otherwise a copy with each non-null point
   * shifted, e.g. (10, 20) with offsets (400, 0) becomes (410, 20), and null points left null.
   */
  public static Result translateResult(Result result,
                                                       int xOffset,
                                                       int yOffset) {
    ResultPoint[] oldResultPoints = result.getResultPoints();
    if (oldResultPoints == null) {
      return result;
    }
    ResultPoint[] newResultPoints = new ResultPoint[oldResultPoints.length];
    for (int i = 0; i < oldResultPoints.length; i++) {
      ResultPoint oldPoint = oldResultPoints[i];
      if (oldPoint != null) {
        newResultPoints[i] = new  ResultPoint(oldPoint.getX() + xOffset, oldPoint.getY() + yOffset);
      }
    }

    Result newResult = new Result(result.getText(),
                                                   result.getRawBytes(),
                                                   result.getNumBits(),
                                                   newResultPoints,
                                                   result.getBarcodeFormat(),
                                                   result.getTimestamp());
    newResult.putAllMetadata(result.getResultMetadata());
    return newResult;
  }

}
