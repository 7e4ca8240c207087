// Stand-in for TakePhoto's TakePhotoInvocationHandler. Plain: no permission is needed here (see
// PermissionManager), so bind hands back the TakePhoto itself.
package org.devio.takephoto.permission;

import org.devio.takephoto.app.TakePhoto;

public class TakePhotoInvocationHandler {
    private final InvokeListener listener;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(TakePhoto takePhoto) {
        return takePhoto;
    }
}
