package com.jaldelin.dalvivo.module.home.helper;

/**
 * The kind of day-rent card list the home bottom view shows: SCSM (door-to-door), JH (pooled) or
 * YY (reserved).
 */
public enum RZType {
    RZ_SCSM, RZ_JH, RZ_YY
}
