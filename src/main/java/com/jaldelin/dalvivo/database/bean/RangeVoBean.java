/*
 * Holds a parking shape-type code, a radius and a list of PointBean coordinates as a BaseRespBean
 * subclass, and toString prints all three public fields.
 */
package com.jaldelin.dalvivo.database.bean;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.util.List;

public class RangeVoBean extends BaseRespBean {

    public int parkingShapeType;
    /**
     * 半径
     */
    public int radius;
    /**
     * 范围点
     */
    public List<PointBean> coordinateList;

    @Override
    public String toString() {
        return "RangeVoBean{" +
                "parkingShapeType=" + parkingShapeType +
                ", radius=" + radius +
                ", coordinateList=" + coordinateList +
                '}';
    }
}
