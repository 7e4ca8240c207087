package bleutil;

/**
 * Sequence numbers of the frames sent to the car box: 0 to 32767, then round again.
 */
public class SeqGenerator {
    private static short seq = 0;

    public static synchronized short next() {
        short current = seq;
        seq = seq == Short.MAX_VALUE ? 0 : (short) (seq + 1);
        return current;
    }
}
