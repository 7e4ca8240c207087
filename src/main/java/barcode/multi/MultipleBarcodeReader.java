package barcode.multi;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

/**
 * Implementation of this interface attempt to read several barcodes from one image.
 *
 */
public interface MultipleBarcodeReader {

  /**
   * Throws when no barcode is found at all.
   */
  Result[] decodeMultiple(BinaryBitmap image)
      throws NotFoundException;

  /**
   * Hints are passed to the underlying decoding and may be null.
   */
  Result[] decodeMultipleWithHints(BinaryBitmap image,
                                        Map<DecodeHintType,?> hints)
      throws NotFoundException;
}
