package wheellistener;

public interface WheelItemSelectedListener { }
