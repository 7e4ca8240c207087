/*
 * Draws a cycling route from a RidePath as one polyline: the start point, every step's points in
 * order, then the end point. createPolylineOptions sets the style from routeType and routeColor.
 * drawRoute then fills the line and adds it through the base class, which records it for bounds
 * and clearing.
 */
package app.map.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LatLngConverter;

import java.util.List;

import app.common.DisplayUtils;

public class RideRouteOverlay extends RouteOverlay {
	public RidePath rideRoute;
	public PolylineOptions polylineOptions;

	/**
	 * -1 means no colour has been set, so the texture is used. Because -1 is also opaque white as
	 * an ARGB int, setting white has the same effect.
	 */
	public int routeColor = -1;

	public RideRouteOverlay(AMap amap, RidePath rideRoute,
							LatLonPoint start, LatLonPoint end) {
		this.map = amap;
		this.rideRoute = rideRoute;
		startPoint = LatLngConverter.toLatLng(start);
		endPoint = LatLngConverter.toLatLng(end);
	}

	
	/**
	 * Exceptions are caught and printed, so a null rideRoute, for example, leaves nothing drawn.
	 * Types 1 and 5 make the whole line dotted.
	 */
	public void drawRoute(int routeType) {
		createPolylineOptions(routeType);

		try {
			List<RideStep> ridePaths = rideRoute.getSteps();

			polylineOptions.add(startPoint);
			for (int i = 0; i < ridePaths.size(); i++) {
				RideStep ridePath = ridePaths.get(i);
				addStepPolyline(ridePath);
			}
			
			// 类型为1或5时画虚线
			if (routeType == 1 || routeType == 5) {
				polylineOptions.setDottedLine(true);
				polylineOptions.setDottedLineType(1);
			}
			
			polylineOptions.add(endPoint);

			addPolylineToMap();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public final void addStepPolyline(RideStep ridePath) {
		polylineOptions.addAll(LatLngConverter.toLatLngList(ridePath.getPolyline()));
	}
	
	public final void createPolylineOptions(int routeType) {
		// routeType 10 sits at z-index 8, above the 6 used for every other type. A set colour
		// gives a solid 5dp line; otherwise the line is an 8dp texture with round joins.
		polylineOptions = null;
		polylineOptions = new PolylineOptions();
		if (routeType == 10) {
			polylineOptions.zIndex(8.0f);
		} else {
			polylineOptions.zIndex(6.0f);
		}
		if(routeColor!=-1){
			polylineOptions.color(routeColor).width(DisplayUtils.dpToPxInt(5));
		}else {
			polylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.img_map_planning))
					.width(DisplayUtils.dpToPxInt(8));
			polylineOptions.lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
		}
	}
	
	/**
	 * 设置路线颜色
	 */
	public void setRouteColor(int color){
		// Read only when the options are built, so it must be set before drawRoute.
		routeColor = color;
	}

	public final void addPolylineToMap() {
		addPolyline(polylineOptions);
	}
}
