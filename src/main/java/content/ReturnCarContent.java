package content;

/**
 * 还车请求: one byte, the request type.
 */
public class ReturnCarContent extends Content {
    private byte type;

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{type};
    }
}
