/*
 * Serializable holder for a list of car-list entries; the getter stands in an empty list whenever
 * none has been set.
 */
package app.appointment.bean;

import com.jaldelin.dalvivo.module.appointment.model.CarListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarTypeData implements Serializable {
    private List<CarListBean> carTypeList;

    public List<CarListBean> getCarTypeList() {
        // A null field yields a new list on each call, and that list is never stored, so items
        // added to it are lost.
        return carTypeList==null?new ArrayList<>():carTypeList;
    }

    public void setCarTypeList(List<CarListBean> carTypeList) {
        this.carTypeList = carTypeList;
    }

}
