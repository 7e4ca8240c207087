/*
 * Serializable response bean holding a vehicle's details as plain strings. Each field has a getter
 * and setter with no checks or defaults, so any field left unset reads as null, and nothing here
 * parses or formats the values.
 */
package com.jaldelin.dalvivo.module.trip.model;

import com.dalvivo.framework.android.net.response.BaseRespBean;

import java.io.Serializable;

public class CarDetailsBean extends BaseRespBean implements Serializable{

    private String vehicleBrand;
    private String vehicleGroup;
    private String vehicleCode;
    /**
     * The id is a String here, unlike the int ids of EvaluateBean and EvaluateLasBean.
     */
    private String id;
    private String image;
    private String vehicleBrandContent;
    private String vehicleName;
    /**
     * The field and its accessors are spelled passengerNumer. A mapper that binds by field or
     * property name needs that exact spelling.
     */
    private String passengerNumer;
    private String vehicleNameContent;
    /**
     * Kept as text, so no numeric parsing or unit handling happens in this bean.
     */
    private String displacement;

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    public String getVehicleGroup() {
        return vehicleGroup;
    }

    public void setVehicleGroup(String vehicleGroup) {
        this.vehicleGroup = vehicleGroup;
    }

    public String getVehicleCode() {
        return vehicleCode;
    }

    public void setVehicleCode(String vehicleCode) {
        this.vehicleCode = vehicleCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVehicleBrandContent() {
        return vehicleBrandContent;
    }

    public void setVehicleBrandContent(String vehicleBrandContent) {
        this.vehicleBrandContent = vehicleBrandContent;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getPassengerNumer() {
        return passengerNumer;
    }

    public void setPassengerNumer(String passengerNumer) {
        this.passengerNumer = passengerNumer;
    }

    public String getVehicleNameContent() {
        return vehicleNameContent;
    }

    public void setVehicleNameContent(String vehicleNameContent) {
        this.vehicleNameContent = vehicleNameContent;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }
}
