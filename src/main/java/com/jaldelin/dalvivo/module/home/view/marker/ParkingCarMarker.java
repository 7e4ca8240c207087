package com.jaldelin.dalvivo.module.home.view.marker;

public class ParkingCarMarker { }
