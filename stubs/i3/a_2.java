// Stand-in for FastBle's BleException under the app's shrunk name (i3.a_2): the same thing as
// the com.clj.fastble.exception.BleException stand-in, so either name can be handed on.
package i3;

public abstract class a_2 extends com.clj.fastble.exception.BleException {

    public a_2(int code, String description) {
        super(code, description);
    }
}
