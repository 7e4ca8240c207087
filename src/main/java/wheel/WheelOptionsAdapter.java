package wheel;

public class WheelOptionsAdapter { }
