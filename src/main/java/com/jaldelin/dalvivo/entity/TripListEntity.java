/*
 * One page of Trip records with paging counters. The list starts as an empty ArrayList rather than
 * null.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripListEntity implements Serializable {

    public List<Trip> list = new ArrayList<>();
    public int pageNum;
    public int pageSize;
    public int pages;
    public int total;
}
