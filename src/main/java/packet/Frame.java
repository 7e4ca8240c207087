package packet;

import bleutil.ByteUtils;
import bleutil.CrcUtils;

import content.Content;

/**
 * A frame to or from the car's box: 0x5B 0xF1, the length (5 + content), the sequence number
 * (two bytes), the event, the content, and the CRC of all bytes before it (two bytes).
 */
public class Frame {
    public static final byte HEAD1 = (byte) 0x5b;
    public static final byte HEAD2 = (byte) 0xf1;

    private byte len;
    private short seq;
    private byte event;
    private Content content;
    private byte[] contentB;
    private byte[] crc;

    public void setLen(byte len) {
        this.len = len;
    }

    public short getSeq() {
        return seq;
    }

    public void setSeq(short seq) {
        this.seq = seq;
    }

    public byte getEvent() {
        return event;
    }

    public void setEvent(byte event) {
        this.event = event;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /** The content bytes: those received, or those of the content to send. */
    public byte[] getContentB() {
        if (contentB == null && content != null) {
            return content.getBytes();
        }
        return contentB != null ? contentB : new byte[0];
    }

    public void setContentB(byte[] contentB) {
        this.contentB = contentB;
    }

    public void setCrc(byte[] crc) {
        this.crc = crc;
    }

    /** The whole frame as sent, with its CRC worked out. */
    public byte[] getBytes() {
        byte[] body = getContentB();
        byte[] bytes = new byte[body.length + 8];
        bytes[0] = HEAD1;
        bytes[1] = HEAD2;
        bytes[2] = len;
        bytes[3] = (byte) (seq >> 8);
        bytes[4] = (byte) seq;
        bytes[5] = event;
        System.arraycopy(body, 0, bytes, 6, body.length);
        byte[] sum = new byte[2];
        CrcUtils.calcCrc(bytes, bytes.length - 2, sum);
        bytes[bytes.length - 2] = sum[0];
        bytes[bytes.length - 1] = sum[1];
        crc = sum;
        return bytes;
    }

    @Override
    public String toString() {
        return "Frame{len=" + len + ", seq=" + seq + ", event=" + event
                + ", content=" + ByteUtils.toHex(getContentB()) + "}";
    }
}
