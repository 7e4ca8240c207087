package bleutil;

/**
 * The check sum of the car box's frames (CRC-16, polynomial 0xA001, start 0xFFFF), and hex
 * numbers.
 */
public class CrcUtils {

    /** The CRC of the first len bytes of data, written high byte first into crc[0] and crc[1]. */
    public static void calcCrc(byte[] data, int len, byte[] crc) {
        int value = 0xffff;
        for (int i = 0; i < len; i++) {
            value ^= data[i] & 0xff;
            for (int bit = 0; bit < 8; bit++) {
                if ((value & 1) != 0) {
                    value = (value >> 1) ^ 0xa001;
                } else {
                    value >>= 1;
                }
            }
        }
        crc[0] = (byte) (value >> 8);
        crc[1] = (byte) value;
    }

    /** A hex number, e.g. "1F" gives 31. */
    public static int hexToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }
}
