package em;

public class ParkingMarkerManager { }
