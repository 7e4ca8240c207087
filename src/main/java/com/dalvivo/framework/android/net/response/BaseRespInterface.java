/*
 * Empty interface that declares no methods.
 */
package com.dalvivo.framework.android.net.response;

public interface BaseRespInterface {
}
