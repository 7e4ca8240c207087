package content;

/**
 * The content part of a frame sent to the car's box.
 */
public abstract class Content {
    private byte[] bytes;

    /** The content as the box reads it. */
    public abstract byte[] toBytes();

    public byte[] getBytes() {
        return bytes != null ? bytes : toBytes();
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
