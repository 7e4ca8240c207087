package com.jaldelin.dalvivo.entity;

import java.io.Serializable;

/**
 * The user's settings, as the settings request answers them.
 */
public class SettingBean implements Serializable {
}
