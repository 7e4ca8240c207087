// Stand-in for Getui's GTNotificationMessage (push host: not available here); nothing creates one.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
