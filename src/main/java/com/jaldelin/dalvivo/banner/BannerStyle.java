package com.jaldelin.dalvivo.banner;

/**
 * Look of a banner dialog: DEFAULT is the full-width looping image banner with round indicators.
 */
public enum BannerStyle {
    DEFAULT
}
