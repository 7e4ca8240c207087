package content;

/**
 * 车辆控制: one byte, the door action's command.
 */
public class CarControlContent extends Content {
    private byte cmd;

    public void setCmd(byte cmd) {
        this.cmd = cmd;
    }

    @Override
    public byte[] toBytes() {
        return new byte[]{cmd};
    }
}
