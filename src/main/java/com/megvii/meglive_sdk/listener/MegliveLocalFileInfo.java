/*
 * Carries five independent String values, each stored by its own setter and returned unchanged by
 * its matching getter. The class implements Serializable, so one instance can be passed or stored
 * whole.
 */
package com.megvii.meglive_sdk.listener;

import java.io.Serializable;

public class MegliveLocalFileInfo implements Serializable {

    /**
     * Every field starts null, and its getter returns null until the matching setter runs; setters
     * accept null and empty strings without checks.
     */
    private String filePath;
    private String imageFilePath;
    private String imageHDFilePath;
    /**
     * Kept as a String, so no parsing or range check is done here.
     */
    private String imageHDSize;
    private String videoFilePath;

    public void setFilePath(String filePath){
        this.filePath = filePath;
    }

    public void setImageFilePath(String imageFilePath){
        this.imageFilePath = imageFilePath;
    }

    public void setImageHDFilePath(String imageHDFilePath){
        this.imageHDFilePath = imageHDFilePath;
    }

    public void setImageHDSize(String imageHDSize){
        this.imageHDSize = imageHDSize;
    }

    public void setVideoFilePath(String videoFilePath){
        this.videoFilePath = videoFilePath;
    }

    public String getFilePath(){
        return filePath;
    }

    public String getImageFilePath(){
        return imageFilePath;
    }

    public String getImageHDFilePath(){
        return imageHDFilePath;
    }

    public String getImageHDSize(){
        return imageHDSize;
    }

    public String getVideoFilePath(){
        return videoFilePath;
    }

}
