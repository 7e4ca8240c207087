package content;

/**
 * 申请钥匙: one byte, the request type.
 */
public class KeyRequestContent extends Content {
    private byte type;

    public void setType(byte type) {
        this.type = type;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{type};
    }
}
