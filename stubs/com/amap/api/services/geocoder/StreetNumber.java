// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.StreetNumber (plain replacement written from the app's callers).
package com.amap.api.services.geocoder;

public class StreetNumber {
}
