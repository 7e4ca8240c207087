package com.jaldelin.dalvivo.module.useCar.model;

/**
 * One thumbnail of the picked pictures: its path and whether it is the one shown.
 */
public class PreviewBean {
    private String url;
    private boolean selected;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
