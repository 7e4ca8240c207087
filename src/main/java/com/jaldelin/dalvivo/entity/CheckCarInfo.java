/*
 * Groups two lists of CheckCarPicture entries, held in public fields named front and behind.
 */
package com.jaldelin.dalvivo.entity;

import java.util.List;

public class CheckCarInfo {
    public List<CheckCarPicture> front;
    public List<CheckCarPicture> behind;
}
