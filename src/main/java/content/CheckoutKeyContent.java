package content;

/**
 * 提交密钥: the key bytes the server gave.
 */
public class CheckoutKeyContent extends Content {
    private byte[] key = new byte[0];

    public void setKey(byte[] key) {
        this.key = key != null ? key : new byte[0];
    }

    @Override
    public byte[] toBytes() {
        return key.clone();
    }
}
