// Stand-in for AndPermission 1.x (com.yanzhenjie.permission): the paused request handed to a
// RationaleListener; resume() asks Android, cancel() reports the permissions as denied.
package com.yanzhenjie.permission;

public interface Rationale {

    void cancel();

    void resume();
}
