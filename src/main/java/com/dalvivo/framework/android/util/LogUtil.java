/*
 * Logging front end whose v, d, i, w and e methods pass a message and a level to
 * showLogCompletion. The tag is the default TAG, a given tag, or the simple name of a given class.
 * Every public method checks LOG_ENABLE first, and since it is false, each one returns without
 * doing anything. showLogCompletion splits messages longer than showCount characters into
 * successive pieces.
 */
package com.dalvivo.framework.android.util;

public class LogUtil {

    private final static boolean LOG_ENABLE = false;
    /**
     * Tag used by the overloads that take only a message.
     */
    private static String TAG = "===GOFUN===>";
    /**
     * Maximum number of characters per piece; longer messages are cut into chunks of this size.
     */
    private static int showCount = 4096;

    public static void v(String message) {
        if (LOG_ENABLE) {
            showLogCompletion(message, LogLevel.v);
        }
    }

    public static void d(String message) {
        if (LOG_ENABLE) {
            showLogCompletion(message, LogLevel.d);
        }
    }

    public static void i(String message) {
        if (LOG_ENABLE) {
            showLogCompletion(message, LogLevel.i);
        }
    }

    public static void w(String message) {
        if (LOG_ENABLE) {
            showLogCompletion(message, LogLevel.w);
        }
    }

    public static void e(String message) {
        if (LOG_ENABLE) {
            showLogCompletion(message, LogLevel.e);
        }
    }

    public static void d(String tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag, message, LogLevel.d);
        }
    }

    public static void i(String tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag, message, LogLevel.i);
        }
    }

    public static void e(String tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag, message, LogLevel.e);
        }
    }

    public static void v(Class<?> tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag.getSimpleName(), message, LogLevel.v);
        }
    }

    public static void d(Class<?> tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag.getSimpleName(), message, LogLevel.d);
        }
    }

    public static void i(Class<?> tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag.getSimpleName(), message, LogLevel.i);
        }
    }

    public static void w(Class<?> tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag.getSimpleName(), message, LogLevel.w);
        }
    }

    public static void e(Class<?> tag, String message) {
        if (LOG_ENABLE) {
            showLogCompletion(tag.getSimpleName(), message, LogLevel.e);
        }
    }

    /**
     * Used for messages without an explicit tag, so they go under TAG.
     */
    private static void showLogCompletion(String message, LogLevel logLevel) {
        showLogCompletion(TAG, message, logLevel);
    }

    /**
     * Example with 10000 characters: the first 4096 are taken and 5904 remain, which is more than
     * 4096, so the rest passes through here again. There, another 4096 are taken and the last 1808
     * form the final piece. A message of 4096 characters or fewer is handled as one piece.
     */
    private static void showLogCompletion(String tag, String message, LogLevel logLevel) {
        if (message.length() > showCount) {
            String show = message.substring(0, showCount);
            switch (logLevel) {
                case v:
                    break;
                case d:
                    break;
                case i:
                    break;
                case w:
                    break;
                case e:
                    break;
            }
            // Later pieces recurse through the two-argument overload, which uses TAG rather than
            // the tag passed in.
            if ((message.length() - showCount) > showCount) {
                String partShow = message.substring(showCount, message.length());
                showLogCompletion(partShow, logLevel);
            } else {
                String remainder = message.substring(showCount, message.length());
                switch (logLevel) {
                    case v:
                        break;
                    case d:
                        break;
                    case i:
                        break;
                    case w:
                        break;
                    case e:
                        break;
                }
            }
        } else {
            switch (logLevel) {
                case v:
                    break;
                case d:
                    break;
                case i:
                    break;
                case w:
                    break;
                case e:
                    break;
            }
        }
    }

    /**
     * The levels match the v, d, i, w and e methods, and showLogCompletion switches on them.
     */
    @SuppressWarnings("unused")
    public enum LogLevel {
        v,
        d,
        i,
        w,
        e,
    }

}
