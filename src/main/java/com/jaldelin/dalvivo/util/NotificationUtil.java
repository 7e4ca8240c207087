package com.jaldelin.dalvivo.util;

/**
 * Whether the app may post notifications, under the name the message and navigation screens
 * use; the checks are NotifyPermissionUtil's.
 */
public class NotificationUtil extends NotifyPermissionUtil {
}
