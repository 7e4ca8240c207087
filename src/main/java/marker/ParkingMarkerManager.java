package marker;

public class ParkingMarkerManager { }
