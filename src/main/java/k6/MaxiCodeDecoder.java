/*
 * Reads a MaxiCode symbol's codewords from a BitMatrix, repairs them with Reed-Solomon through one
 * shared decoder, and hands the data codewords to DecodedBitStreamParser. The primary block (the
 * first 20 codewords) is corrected first because its first codeword holds the mode, and the mode
 * decides how the rest is corrected and how long the output is.
 */
package k6;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * 二维码解码器，先对码字做纠错再解析
 */
public final class MaxiCodeDecoder {

  /** 纠错模式：全部码字 */
  public static final int ALL = 0;
  /** 纠错模式：偶数下标的码字 */
  public static final int EVEN = 1;
  /** 纠错模式：奇数下标的码字 */
  public static final int ODD = 2;

  /**
   * Reed-Solomon decoder over the field GenericGF.MAXICODE_FIELD_64; every call of correctErrors() reuses this single instance.
   */
  public final ReedSolomonDecoder rsDecoder;

  public MaxiCodeDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * 对交织的数纠错
   */
  public final void correctErrors(byte[] bytes, int startOffset,int dataCount, int ecCount, int mode) throws ChecksumException {
    int total = dataCount + ecCount;
    // In EVEN or ODD mode only every second codeword is taken, so the array is half the span: 84
    // data plus 40 check codewords give 62 entries.
    int[] codesInts = new int[total / (mode == ALL ? 1 : 2)];
    for (int i = 0; i < total; i++) {
      // mode - 1 maps EVEN to parity 0 and ODD to parity 1, counted from startOffset rather than
      // from the array start.
      if ((mode == ALL) || (i % 2 == mode - 1)) {
        // The mask keeps each byte's unsigned value, 0 to 255.
        codesInts[i / (mode == ALL ? 1 : 2)] = bytes[i + startOffset] & 0xff;
      }
    }
    try {
      // Each interleaved half owns half the check codewords, for example 20 of 40.
      rsDecoder.decode(codesInts, ecCount / (mode == ALL ? 1 : 2));
    } catch (ReedSolomonException ignored) {
      // A failed correction is reported to callers as a ChecksumException.
      throw ChecksumException.getChecksumInstance();
    }
    // Only data positions are written back; the check codewords stay as they were read.
    for (int i = 0; i < dataCount; i++) {
      if ((mode == ALL) || (i % 2 == mode - 1)) {
        bytes[i + startOffset] = (byte) codesInts[i / (mode == ALL ? 1 : 2)];
      }
    }
  }

  public DecoderResult decode(BitMatrix image) throws ChecksumException, FormatException {
    return decode(image, null);
  }

  public DecoderResult decode(BitMatrix image, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

    byte[] codewords = new BitMatrixParser(image).readCodewords();

    correctErrors(codewords, 0, 10, 10, ALL);
    // The low four bits of the corrected first codeword give the mode.
    byte codewordsIndex = (byte) (codewords[0] & 0x0f);
    byte[] rectangular;

    switch (codewordsIndex) {
      // In modes 2 to 4 the secondary block holds 84 data and 40 check codewords, so the output is
      // 10 primary data bytes plus 84, which makes 94.
      case 2: case 3: case 4 :
        rectangular = new byte[94];
        correctErrors(codewords, 20, 84, 40, EVEN);
        correctErrors(codewords, 20, 84, 40, ODD);
        break;
      // Mode 5 has 68 data and 56 check codewords, giving 10 + 68 = 78 bytes.
      case 5: {
        rectangular = new byte[78];
        correctErrors(codewords, 20, 68, 56, EVEN);
        correctErrors(codewords, 20, 68, 56, ODD);
        break;
      }
      default:
        throw FormatException.getFormatInstance();
    }

    System.arraycopy(codewords, 0, rectangular, 0, 10);
    // Primary check codewords at 10 to 19 are skipped, so the secondary data starting at 20
    // follows directly after the 10 primary data bytes.
    System.arraycopy(codewords, 20, rectangular, 10, rectangular.length - 10);

    return DecodedBitStreamParser.decode(rectangular, codewordsIndex);
  }
}
