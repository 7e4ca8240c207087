package barcode.multi;

import java.util.Map;

import w5.c_2;
import w5.d_2;
import w5.e_2;
import w5.h_2;
import w5.m_2;
import w5.p_2;
import w5.r_2;
import w5.t_2;

/**
 * This class attempts to decode a barcode from an image, not by scanning the whole image,
 * but by scanning subsets of the image. It scans the four quadrants of the image -- and also the center
 * "quadrant" to cover the case where a barcode is found in the center.
 */
public final class QuadrantReader implements p_2 {

  public final p_2 delegate;

  public QuadrantReader( p_2 delegate) {
    this.delegate = delegate;
  }

  /**
   * Decodes a barcode within the image without hints.
   *
   * @param image image of barcode to decode
   * @return {@link r_2} encapsulating results of decoding a barcode in the image
   */
  @Override
  public r_2 a( c_2 image)
      throws m_2, d_2, h_2 {
    // Null hints are passed through to the delegate unchanged.
    return b(image, null);
  }

  @Override
  public r_2 b( c_2 image, Map<e_2, ?> hints)
      throws m_2, d_2, h_2 {

    int width = image.e();
    int height = image.d();

    // Integer halves, so with an odd width or height the last row or column is never scanned by
    // the four corner quadrants.
    int halfWidth = width / 2;
    int halfHeight = height / 2;

    // No successful scan so far? Try each quadrant.

    try {
      // Top-left needs no point offset because its origin is already the image origin.
      c_2 topLeft = image.a(0, 0, halfWidth, halfHeight);
      return delegate.b(topLeft, hints);
    } catch ( m_2 nfe) {
      // continue
    }
    // Only a not-found failure moves on to the next quadrant; any other exception from the
    // delegate ends the whole decode.
    try {
      c_2 topRight = image.a(halfWidth, 0, halfWidth, halfHeight);
      r_2 result = delegate.b(topRight, hints);
      // Points come back relative to the crop, so they are shifted by the crop origin to be
      // relative to the full image.
      offsetPoints(result.f(), halfWidth, 0);
      return result;
    } catch ( m_2 nfe) {
      // continue
    }

    try {
      c_2 bottomLeft = image.a(0, halfHeight, halfWidth, halfHeight);
      r_2 result = delegate.b(bottomLeft, hints);
      offsetPoints(result.f(), 0, halfHeight);
      return result;
    } catch ( m_2 nfe) {
      // continue
    }
    try {
      c_2 bottomRight = image.a(halfWidth, halfHeight, halfWidth, halfHeight);
      r_2 result = delegate.b(bottomRight, hints);
      offsetPoints(result.f(), halfWidth, halfHeight);
      return result;
    } catch ( m_2 nfe) {
      // continue
    }

    // Last chance: a half-size window centred on the image, for a barcode that straddles the
    // quadrant borders. For a 640x480 image it is the 320x240 region starting at (160, 120). A
    // not-found failure here propagates to the caller.
    int quarterWidth = halfWidth / 2;
    int quarterHeight = halfHeight / 2;
    c_2 center = image.a(quarterWidth, quarterHeight, halfWidth, halfHeight);
    r_2 result = delegate.b(center, hints);
    offsetPoints(result.f(), quarterWidth, quarterHeight);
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
  public static void offsetPoints( t_2[] points, int offsetX, int offsetY) {
    if (points != null) {
      for (int i = 0; i < points.length; i++) {
        t_2 point = points[i];
        points[i] = new t_2(point.c() + offsetX, point.d() + offsetY);
      }
    }
  }

}
