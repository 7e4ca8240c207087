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
public final class c_2 {

  /** 纠错模式：全部码字 */
  public static final int b = 0;
  /** 纠错模式：偶数下标的码字 */
  public static final int c = 1;
  /** 纠错模式：奇数下标的码字 */
  public static final int d = 2;

  /**
   * Reed-Solomon decoder over the field GenericGF.MAXICODE_FIELD_64; every call of a() reuses this single instance.
   */
  public final ReedSolomonDecoder a;

  public c_2() {
    a = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * 对交织的数纠错
   */
  public final void a(byte[] bytes, int startOffset,int dataCount, int ecCount, int mode) throws ChecksumException {
    int total = dataCount + ecCount;
    // Interleaved modes keep every second codeword, so the block is half as long. For example, 84
    // + 40 = 124 gives 62 entries.
    int[] codesInts = new int[total / (mode == b ? 1 : 2)];
    for (int i = 0; i < total; i++) {
      if ((mode == b) || (i % 2 == mode - 1)) {
        codesInts[i / (mode == b ? 1 : 2)] = bytes[i + startOffset] & 0xff;
      }
    }
    try {
      // In interleaved modes the error-correction count is halved as well, so 40 becomes 20 per
      // half block.
      a.decode(codesInts, ecCount / (mode == b ? 1 : 2));
    } catch (ReedSolomonException ignored) {
      // Any decoder failure is reported to callers as a checksum error.
      throw ChecksumException.getChecksumInstance();
    }
    // Only the data part is written back, because the corrected error-correction codewords are not
    // needed later.
    for (int i = 0; i < dataCount; i++) {
      if ((mode == b) || (i % 2 == mode - 1)) {
        bytes[i + startOffset] = (byte) codesInts[i / (mode == b ? 1 : 2)];
      }
    }
  }

  public DecoderResult b(BitMatrix image) throws ChecksumException, FormatException {
    return c(image, null);
  }

  public DecoderResult c(BitMatrix image, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

    byte[] codewords = new a_2(image).a();

    // The first 20 codewords form their own block (10 data, 10 error correction), so they must be
    // corrected before their low nibble is read.
    a(codewords, 0, 10, 10, b);
    // The low 4 bits of the first corrected codeword select the layout below. Any value other than
    // 2 to 5 is a format error.
    byte codewordsIndex = (byte) (codewords[0] & 0x0f);
    byte[] rectangular;

    switch (codewordsIndex) {
      case 2: case 3: case 4 :
        rectangular = new byte[94];
        // Both interleaved halves must be corrected before the data is copied out.
        a(codewords, 20, 84, 40, c);
        a(codewords, 20, 84, 40, d);
        break;
      case 5: {
        rectangular = new byte[78];
        a(codewords, 20, 68, 56, c);
        a(codewords, 20, 68, 56, d);
        break;
      }
      default:
        throw FormatException.getFormatInstance();
    }

    // The result drops the error-correction codewords of the first block: 10 data bytes, then the
    // data after offset 20. For example, 10 + 84 = 94 bytes.
    System.arraycopy(codewords, 0, rectangular, 0, 10);
    System.arraycopy(codewords, 20, rectangular, 10, rectangular.length - 10);

    return b_2.a(rectangular, codewordsIndex);
  }
}
