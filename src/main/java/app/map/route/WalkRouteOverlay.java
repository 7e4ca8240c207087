/*
 * Draws a walking route from a WalkPath as one polyline: the start point, every step's points in
 * order, then the end point. drawRoute rebuilds the options, taking the style from routeType and
 * routeColor. The finished line goes to the base class, which records it for bounds and clearing.
 */
package app.map.route;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.map.LatLngConverter;

import java.util.List;

import app.common.DisplayUtils;

public class WalkRouteOverlay extends RouteOverlay {
	public WalkPath walkRoute;


	public PolylineOptions polylineOptions;
	/**
	 * -1 selects the textured line. Because -1 is also opaque white as an ARGB int, setting white
	 * does the same.
	 */
	public int routeColor = -1;
	public WalkRouteOverlay(AMap amap, WalkPath walkRoute,
			LatLonPoint start, LatLonPoint end) {
		this.map = amap;
		this.walkRoute = walkRoute;
		startPoint = LatLngConverter.toLatLng(start);
		endPoint = LatLngConverter.toLatLng(end);
	}
	
	/**
	 * 绘制步行路线
	 */
	public void drawRoute(int routeType) {
		// Any exception, such as one from a null walkRoute, is printed and leaves nothing drawn.
		// Types 1 and 5 make the line dotted.
		createPolylineOptions(routeType);
		try {
			List<WalkStep> walkPaths = walkRoute.getSteps();

			polylineOptions.add(startPoint);
			for (int i = 0; i < walkPaths.size(); i++) {
				WalkStep walkPath = walkPaths.get(i);
				addStepPolyline(walkPath);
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


	public final void addStepPolyline(WalkStep walkStep) {
		polylineOptions.addAll(LatLngConverter.toLatLngList(walkStep.getPolyline()));
	}


	public final void createPolylineOptions(int routeType) {
		polylineOptions = null;
		polylineOptions = new PolylineOptions();
		if (routeType == 10) {
			polylineOptions.zIndex(8.0f);
		} else {
			polylineOptions.zIndex(6.0f);
		}

		// A set colour gives a solid 6dp line, one dp wider than the cycling line. Otherwise the
		// line uses the same 8dp texture with round joins.
		if(routeColor!=-1){
			polylineOptions.color(routeColor).width(DisplayUtils.dpToPxInt(6));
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
		// Read when the options are built, so set it before drawRoute.
		routeColor = color;
	}

	public final void addPolylineToMap() {
		addPolyline(polylineOptions);
	}
}
