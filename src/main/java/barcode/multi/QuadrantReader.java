package barcode.multi;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

/**
 * This class attempts to decode a barcode from an image, not by scanning the whole image,
 * but by scanning subsets of the image. It scans the four quadrants of the image -- and also the center
 * "quadrant" to cover the case where a barcode is found in the center.
 */
public final class QuadrantReader implements Reader {

  public final Reader delegate;

  public QuadrantReader( Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * Decodes a barcode within the image without hints.
   *
   * @param image image of barcode to decode
   * @return {@link Result} encapsulating results of decoding a barcode in the image
   */
  @Override
  public Result decode( BinaryBitmap image)
      throws NotFoundException, ChecksumException, FormatException {
    // Null hints are passed through to the delegate unchanged.
    return decode(image, null);
  }

  @Override
  public Result decode( BinaryBitmap image, Map<DecodeHintType, ?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    int width = image.getWidth();
    int height = image.getHeight();

    // Integer halves, so with an odd width or height the last row or column is never scanned by
    // the four corner quadrants.
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // No successful scan so far? Try each quadrant.

    try {
      // Top-left needs no point offset because its origin is already the image origin.
      BinaryBitmap topLeft = image.crop(0, 0, halfWidth, halfHeight);
      return delegate.decode(topLeft, hints);
    } catch ( NotFoundException nfe) {
      // continue
    }
    // Only a not-found failure moves on to the next quadrant; any other exception from the
    // delegate ends the whole decode.
    try {
      BinaryBitmap topRight = image.crop(halfWidth, 0, halfWidth, halfHeight);
      Result result = delegate.decode(topRight, hints);
      // Points come back relative to the crop, so they are shifted by the crop origin to be
      // relative to the full image.
      offsetPoints(result.getResultPoints(), halfWidth, 0);
      return result;
    } catch ( NotFoundException nfe) {
      // continue
    }

    try {
      BinaryBitmap bottomLeft = image.crop(0, halfHeight, halfWidth, halfHeight);
      Result result = delegate.decode(bottomLeft, hints);
      offsetPoints(result.getResultPoints(), 0, halfHeight);
      return result;
    } catch ( NotFoundException nfe) {
      // continue
    }
    try {
      BinaryBitmap bottomRight = image.crop(halfWidth, halfHeight, halfWidth, halfHeight);
      Result result = delegate.decode(bottomRight, hints);
      offsetPoints(result.getResultPoints(), halfWidth, halfHeight);
      return result;
    } catch ( NotFoundException nfe) {
      // continue
    }

    // Last chance: a half-size window centred on the image, for a barcode that straddles the
    // quadrant borders. For a 640x480 image it is the 320x240 region starting at (160, 120). A
    // not-found failure here propagates to the caller.
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    BinaryBitmap center = image.crop(quarterWidth, quarterHeight, halfWidth, halfHeight);
    Result result = delegate.decode(center, hints);
    offsetPoints(result.getResultPoints(), quarterWidth, quarterHeight);
    return result;
  }

  @Override
  public void reset() {
    delegate.reset();
  }

  /**
   * Replaces each entry in place with a shifted copy, so the caller's array is altered. A null
   * array is left alone; a null entry inside the array would fail.
   */
  public static void offsetPoints( ResultPoint[] points, int offsetX, int offsetY) {
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        ResultPoint point = points[i];
        points[i] = new ResultPoint(point.getX() + offsetX, point.getY() + offsetY);
      }
    }
  }

}
