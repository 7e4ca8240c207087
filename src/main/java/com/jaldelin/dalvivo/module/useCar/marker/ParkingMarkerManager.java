package com.jaldelin.dalvivo.module.useCar.marker;

public class ParkingMarkerManager { }
