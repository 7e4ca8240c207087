package com.jaldelin.dalvivo.util;

import app.common.SettlementListener;

/**
 * Outcome of a Bluetooth control / settlement task; the same events as {@link SettlementListener},
 * so a task can hand it on to a CarDoorController.
 */
public interface SettlementCallback extends SettlementListener {
}
