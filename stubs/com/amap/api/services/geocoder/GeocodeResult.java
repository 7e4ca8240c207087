// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (plain replacement written from the app's callers;
// the app only receives it in OnGeocodeSearchListener and never searches by name).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
