// Stand-in for FastBle's OtherException (Bluetooth LE host: not available here): a BleException
// with FastBle's code 102 for a failure that is neither a timeout nor a GATT error.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
