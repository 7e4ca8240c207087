package app.client.core.module.home.view.picker.wheel;

public class WheelTime { }
