/*
 * Serializable page of deposit history: paging counters plus the DepositDetailEntity list for that
 * page.
 */
package com.jaldelin.dalvivo.entity;

import java.io.Serializable;
import java.util.List;

public class DepositEntity implements Serializable{

    public int total;
    public int pageNum;
    public int pages;
    public int pageSize;
    public List<DepositDetailEntity> list;

}
