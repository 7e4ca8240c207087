package com.jaldelin.dalvivo.module.home.model;

/**
 * An activity banner (picture and target page): the same thing as app.mall.ActivityBanner, under
 * the name the alert dialog screen uses.
 */
public class ActivityBanner extends app.mall.ActivityBanner {
}
