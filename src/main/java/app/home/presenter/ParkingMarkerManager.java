package app.home.presenter;

public class ParkingMarkerManager { }
