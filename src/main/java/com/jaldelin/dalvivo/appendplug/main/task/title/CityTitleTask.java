package com.jaldelin.dalvivo.appendplug.main.task.title;

import com.jaldelin.dalvivo.appendplug.main.view.MainViewHelper;

/**
 * Posted to the UI thread once the location is known: shows the located city in the title bar.
 */
public class CityTitleTask implements Runnable {

    public final MainViewHelper mainViewHelper;
    public final String cityName;

    public CityTitleTask(MainViewHelper mainViewHelper, String cityName) {
        this.mainViewHelper = mainViewHelper;
        this.cityName = cityName;
    }

    @Override
    public void run() {
        mainViewHelper.setCityName(cityName);
    }
}
