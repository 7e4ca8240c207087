/*
 * Empty base class with no fields or methods of its own.
 */
package com.dalvivo.framework.android.net.response;

public class BaseRespBean {
}
