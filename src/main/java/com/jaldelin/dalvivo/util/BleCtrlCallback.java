package com.jaldelin.dalvivo.util;

import app.common.FlagCallback;

/**
 * Result of a Bluetooth car command: whether it went through, and the box's result byte
 * (17 when the box could not be reached). The same outcome BleCarControl reports to a
 * {@link FlagCallback}, so a command can be handed straight to it.
 */
public interface BleCtrlCallback extends FlagCallback {
}
