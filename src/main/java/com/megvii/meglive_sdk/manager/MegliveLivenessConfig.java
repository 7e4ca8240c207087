package com.megvii.meglive_sdk.manager;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Plain configuration holder for the liveness process. No setter validates its input, so null
 * paths, empty strings and out-of-range numbers are stored as given and any checking falls to the
 * code that reads them.
 */
public class MegliveLivenessConfig implements Serializable {
    /**
     * the liveness model to use
     */
    private int model;

    /**
     *  Advanced configuration options
     */
    private String advanvedOption;

    /**
     * path of the model file
     */
    private String modelPath;

    /**
     * path of the resource files
     */
    private String resourcePath;

    /**
     * path of the megface library
     */
    private String libMegfacePath;

    /**
     * path of the liveness library
     */
    private String libLivenessPath;

    /**
     * file name of the logo
     */
    private String logoFileName;

    /**
     * the authorization token
     */
    private String token;

    /**
     *  the country the sdk is used in
     */
    private String country;

    /**
     *  the language of the sdk
     */
    private String language;

    /**
     * first host of the video liveness process
     */
    private String host1;

    /**
     * second host of the video liveness process
     */
    private String host2;

    /**
     * path for the picture
     */
    private String urlPath;

    /**
     * the url to get the picture from
     */
    private String urlSource;

    /**
     * These accessors sit above the field they expose; moving them does not change behaviour.
     */
    public boolean isLivenessVideoSeparate() {
        return livenessVideoSeparate;
    }

    public void setLivenessVideoSeparate(boolean livenessVideoSeparate) {
        this.livenessVideoSeparate = livenessVideoSeparate;
    }

    /**
     * whether the video liveness process runs separately, default false
     */
    private boolean livenessVideoSeparate = false;

    /**
     * whether to use silent mode, default false
     */
    private boolean silentMode = false;

    /**
     * the connect timeout for requests, default 2
     */
    private int timeOut = 2;

    /**
     * style of the alert dialog, default 0
     */
    private int alerStyle = 0;

    /**
     * the urlheader for the [urlSource]
     */
    private HashMap<String, String> urlHeader;

    /**
     * the config data string
     */
    private String configData;

    public boolean isSilentMode() {
        return silentMode;
    }

    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    /**
     * Returns 2 unless changed; any non-positive value set here is kept as is.
     */
    public int getTimeOut() { return timeOut; }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    /**
     * May return null when no header map was set, and returns the caller's own map, so later
     * changes to that map show up here.
     */
    public HashMap<String, String> getUrlHeader() { return urlHeader; }

    /**
     * Stores the given map itself rather than a copy; the map must hold serializable content for
     * the config to serialize.
     */
    public void setUrlHeader(HashMap<String, String> urlHeader) {
        this.urlHeader = urlHeader;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String getModelPath() {
        return modelPath;
    }

    public void setModelPath(String modelPath) {
        this.modelPath = modelPath;
    }

    public String getLibMegfacePath() {
        return libMegfacePath;
    }

    public void setLibMegfacePath(String libMegfacePath) {
        this.libMegfacePath = libMegfacePath;
    }

    public String getLibLivenessPath() {
        return libLivenessPath;
    }

    public void setLibLivenessPath(String libLivenessPath) {
        this.libLivenessPath = libLivenessPath;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLogoFileName() {
        return logoFileName;
    }

    public void setLogoFileName(String logoFileName) {
        this.logoFileName = logoFileName;
    }

    public String getHost1() {
        return host1;
    }

    public void setHost1(String host1) {
        this.host1 = host1;
    }

    public String getHost2() {
        return host2;
    }

    public void setHost2(String host2) {
        this.host2 = host2;
    }

    /**
     * The name keeps the field's spelling, so renaming either breaks callers and any reflection or
     * serialized form that uses it.
     */
    public String getAdvanvedOption() {
        return advanvedOption;
    }

    public void setAdvanvedOption(String advanvedOption) {
        this.advanvedOption = advanvedOption;
    }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public String getUrlSource() {
        return urlSource;
    }

    public void setUrlSource(String urlSource) {
        this.urlSource = urlSource;
    }

    /**
     * Defaults to 0 when never set.
     */
    public int getAlerStyle() {
        return alerStyle;
    }

    public void setAlerStyle(int alerStyle) {
        this.alerStyle = alerStyle;
    }

    /**
     * Unlike timeOut, this field has no explicit default, so it reads 0 until set.
     */
    public int getSuggestMinVolume() { return suggestMinVolume; }

    public void setSuggestMinVolume(int suggestMinVolume) { this.suggestMinVolume = suggestMinVolume; }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public String getImageResolution() {
        return imageResolution;
    }

    public void setImageResolution(String imageResolution) {
        this.imageResolution = imageResolution;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public String getConfigData() {
        return configData;
    }

    /**
     * Declared after its accessors; Java allows this and its default is 0.
     */
    private int suggestMinVolume;

    /**
     * the image resolution
     */
    private String imageResolution;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAutoAdjustVolume(boolean autoAdjustVolume) {
        this.autoAdjustVolume = autoAdjustVolume;
    }

    /**
     * Reads false until set, since the primitive field has no initializer; the getter uses the get
     * prefix rather than is.
     */
    public boolean getAutoAdjustVolume() {
        return autoAdjustVolume;
    }

    private boolean autoAdjustVolume;
}
