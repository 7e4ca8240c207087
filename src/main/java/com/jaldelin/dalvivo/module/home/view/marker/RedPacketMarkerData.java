package com.jaldelin.dalvivo.module.home.view.marker;

/**
 * What a red-packet car marker shows: the key of its icon.
 */
public class RedPacketMarkerData {
    private String iconKey;

    public String getIconKey() {
        return iconKey;
    }

}
