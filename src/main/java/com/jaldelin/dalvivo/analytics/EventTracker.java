package com.jaldelin.dalvivo.analytics;

public class EventTracker {
}
