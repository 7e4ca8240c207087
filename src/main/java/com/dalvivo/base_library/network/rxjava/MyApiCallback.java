/*
 * Gives empty defaults for both failure callbacks and the completion callback, so a subclass needs
 * to supply only onSuccess.
 */
package com.dalvivo.base_library.network.rxjava;

public abstract class MyApiCallback<T> implements ApiCallback<T> {
    @Override
    public void onFailure(int code, String des) {

    }

    @Override
    public void onFailure(int code, String des, Object examine) {

    }

    @Override
    public void onCompleted() {

    }
}
