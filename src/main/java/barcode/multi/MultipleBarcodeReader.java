package barcode.multi;

import java.util.Map;

import w5.c_2;
import w5.e_2;
import w5.m_2;
import w5.r_2;

/**
 * Implementation of this interface attempt to read several barcodes from one image.
 *
 */
public interface MultipleBarcodeReader {

  /**
   * Throws when no barcode is found at all.
   */
  r_2[] decodeMultiple(c_2 image)
      throws m_2;

  /**
   * Hints are passed to the underlying decoding and may be null.
   */
  r_2[] decodeMultipleWithHints(c_2 image,
                                        Map<e_2,?> hints)
      throws m_2;
}
