package overlay;

public class ParkingMarkerManager { }
