package com.jaldelin.dalvivo.tinker.service;

import com.jaldelin.dalvivo.module.home.model.AppVersionFixBean;

/**
 * Holds the hot-fix whose patch is being downloaded and installed through Tinker, so the
 * install result can be matched to it.
 */
public class SampleResultService {

    /** Set by UpdateManager just before the patch download starts. */
    public static AppVersionFixBean appVersionFix;
}
