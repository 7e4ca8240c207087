package com.jaldelin.dalvivo.module.home;

import home.ConfigManager;

/**
 * The app's start-up configuration (report-problem page, change-car guide and the like) under the
 * name the home and exchange screens use: it is home.ConfigManager.
 */
public class HomeConfigManager {

    public static ConfigManager getInstance() {
        return ConfigManager.getInstance();
    }
}
