package com.jaldelin.dalvivo.entity;

public class AppUpdate {

    public String version;
    public String versionName;
    public String url;
    public Integer forceUpdate;
    public String changeLog;
}
