/*
 * Plain holder for three string lists used as filter criteria for model, seat and energy values,
 * filled by the constructor but public and mutable.
 */
package com.jaldelin.dalvivo.entity;

import java.util.List;

public class FilterCondition {

    public List<String> modelCondition;
    public List<String> seatCondition;
    public List<String> energyCondition;

    public FilterCondition(List<String> modelCondition, List<String> seatCondition, List<String> energyCondition) {
        this.modelCondition = modelCondition;
        this.seatCondition = seatCondition;
        this.energyCondition = energyCondition;
    }
}
