/*
 * Drives the home map screen, where a user finds a parking point and starts a car order. Once a
 * location is known, it asks the server for city bounds plus a default overlay, and for parking
 * data around a search point. Both responses call refreshOverlays, which draws nothing until both
 * have arrived. It then draws business-area markers or parking markers, depending on which
 * overlay's zoom band holds the camera zoom. Tapping a parking marker selects it, requests a
 * walking route from the user, and fills the bottom panel. The confirm button then creates an
 * order or offers a car-arrival reminder.
 */
package com.jaldelin.dalvivo.ui.activity;

import com.analytics.agent.AnalyticsAgent;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.android.volley.Response;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.ApiClient;
import com.jaldelin.dalvivo.api.RequestQueueManager;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.core.net.RequestError;
import com.jaldelin.dalvivo.util.AppConfig;
import com.jaldelin.dalvivo.util.StartupTask;
import com.jaldelin.dalvivo.util.PrefsUtils;
import common.StringUtils;
import com.jaldelin.dalvivo.util.ToastUtil;
import com.jaldelin.dalvivo.util.WalkRouteOverlay;
import com.jaldelin.dalvivo.entity.AppAdEntity;
import com.jaldelin.dalvivo.entity.CarInfo;
import com.jaldelin.dalvivo.entity.CityEntity;
import com.jaldelin.dalvivo.entity.KeyClick;
import com.jaldelin.dalvivo.entity.OverLayEntity;
import com.jaldelin.dalvivo.entity.ParkingEntity;
import com.jaldelin.dalvivo.entity.ParkingMapListEntity;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.view.ImageCycleView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, marker taps, camera moves and AMap route results. Of
 * the route callbacks, only the walking one does any work; the bus and drive handlers are empty.
 */
public class TestNormalHomeActivity extends HomeActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, RouteSearch.OnRouteSearchListener {
	private ImageView avatarView;
	// 广告按钮
	private Button adButton;
	// 定位按钮
	private Button locateButton;
	/**
	 * Created once, in onResume or locationSuccess. Because aMap.clear() removes every marker,
	 * clearMarkers re-adds it at its saved position.
	 */
	private Marker userLocationMarker;
	// 可用车网点集合
	private List<ParkingEntity> parkingList = new ArrayList<ParkingEntity>();
	private LinearLayout placeLayout;
	/**
	 * 取车网点 还车网点
	 */
	private EditText takeParkingNameEt;
	private EditText toParkingNameEt;
	// 同取车网点复选框所在布局
	private LinearLayout checkBoxLayout;
	// 同取车网点checkbox
	private CheckBox sameParkingCheckBox;
	/**
	 * An empty string means no parking is selected. Set from the parking response's "parkingId"
	 * and cleared when the camera enters another city. It drives preselection, order creation and
	 * the reminder request.
	 */
	private String takeParkingId = "";
	/**
	 * Equals takeParkingId while the same-parking box is checked and is "" after unchecking. It
	 * can also hold an ID chosen in ModifyParkingActivity or one sent by the server.
	 */
	private String returnParkingId = "";
	/**
	 * Built in initListener with this activity as its result listener. It stays null if the
	 * constructor throws.
	 */
	private RouteSearch routeSearch;
	// 显示步行导航路线
	private WalkRouteOverlay walkRouteOverlay;
	//  地图上层布局中distance_layout布局
	private View distanceLayout;
	// 地图上层布局距离文本
	private TextView distanceText;
	// 地图上层布局网点名称文本
	private TextView parkingNameText;
	// 地图上层布局确定按钮
	private Button confirmButton;
	// 选中的网点
	private ParkingEntity selectedParking;
	// 网点还车类型，为0时不需选择还车网点
	private int parkingReturnType;
	// 还车网点
	private ParkingEntity returnParking;
	// 定义一个广告集合
	private ArrayList<AppAdEntity> adList = new ArrayList<AppAdEntity>();
	/**
	 * Set only in the single-ad layout of showAdDialog, and read by that layout's image click.
	 */
	private String adActivityUrl = null;
	// 广告图片地址集合
	private ArrayList<String> adImageUrls = new ArrayList<String>();
	/**
	 * Runs parkingMarkersTask as a later message instead of inline inside refreshOverlays.
	 */
	private Handler handler = new Handler();
	/**
	 * Only the first walking route found is added to the map. Later routes are built but never
	 * added.
	 */
	private boolean firstLocate = true;
	/**
	 * Starts at 15, the same zoom the first animateCamera uses. onCameraChangeFinish updates it,
	 * and getCurrentOverlay uses it to pick an overlay band.
	 */
	private float zoomLevel = 15;
	// 地图覆盖物信息
	private List<OverLayEntity> overlayList = null;
	/**
	 * Parsed from the city list response. Its min/max zoom band takes priority over overlayList.
	 */
	private OverLayEntity defaultOverlay = null;
	/**
	 * The last overlay drawn. It is compared by reference and set to null on a city change to
	 * force a redraw.
	 */
	private OverLayEntity lastOverlay;

	/**
	 * One dialog is shared by the location-failure prompt and the unfinished-order prompt. The
	 * isShowing checks keep one from overwriting the other.
	 */
	private AlertDialog alertDialog;
	/**
	 * Only the values "01" and "02" get a message and a target screen in currentOrderListener.
	 */
	private String orderState;
	private String orderId;
	/**
	 * Holds the highlighted marker. onMarkerClick ignores repeat taps on it.
	 */
	private Marker selectedMarker;
	public String headImg;
	/**
	 * Holds the city code from the last parking response, or "" before one arrives. Camera moves
	 * compare it with the city under the camera.
	 */
	private String cityCode = "";
	/**
	 * Each entry has a latitude/longitude bounding box used to find the city under the camera
	 * target.
	 */
	private List<CityEntity> cityList = null;
	/**
	 * True when the city under the camera matches the app's own city code. Only then does an
	 * auto-selected parking get a route and a confirm button.
	 */
	private boolean inCurrentCity = true;
	/**
	 * Checked on every step of parkingMarkersTask, so marker drawing stops once the activity is
	 * paused.
	 */
	private boolean paused = false;
	// 是否跳过下一次镜头改变处理,第一次定位需要
	private boolean skipNextCameraChange = false;

	@Override
	public void setContentView() {
		// The views looked up in findViewById come from this layout.
		setContentView(R.layout.home);
	}

	@Override
	public void findViewById() {
		// Runs super first, then binds this screen's views. It builds the wait dialog before
		// showing it, since waitDialog is created by createWaitDialog.
		super.findViewById();
		avatarView = (ImageView) findViewById(R.id.user);
		adButton = (Button) findViewById(R.id.main_ad_btn);
		locateButton = (Button) findViewById(R.id.location);
		distanceLayout = findViewById(R.id.distance_layout);
		parkingNameText = (TextView) findViewById(R.id.parking_name);
		distanceText = (TextView) findViewById(R.id.distance_txt);
		confirmButton = (Button) findViewById(R.id.confirm);
		placeLayout = (LinearLayout) findViewById(R.id.place_layout);
		checkBoxLayout = (LinearLayout) findViewById(R.id.check_box_layout);
		takeParkingNameEt = (EditText) findViewById(R.id.take_parking_name_et);
		toParkingNameEt = (EditText) findViewById(R.id.to_parking_name_et);
		sameParkingCheckBox = (CheckBox) findViewById(R.id.same_to_parkingname_cb);
		createWaitDialog();
		alertDialog = new AlertDialog.Builder(this).create();
		// The dialog stays up until a location arrives or fails, or until onResume finds the
		// app-wide location already set.
		waitDialog.show();
	}

	@Override
	public void initData() {
		// The current-order check runs only when a user token is stored. In this class, getAdList
		// is reached only through that check's callbacks, so without a token no ads are fetched
		// here.
		new StartupTask(this).execute();
		if (!StringUtils.isEmpty(PrefsUtils.get(this, PrefsUtils.PrefKey.USER_TOKEN, ""))) {
			getCurrentOrder();
		}
	}

	@Override
	protected void onResume() {
		// Reloads the avatar on every resume, so a change made in the user center shows up on
		// return.
		super.onResume();
		paused = false;
		headImg = PrefsUtils.get(this, PrefsUtils.PrefKey.USER_HEAD_IMG, "");
		if (!StringUtils.isEmpty(headImg)) {
			DalviVoApp.getInstance().loadImage(headImg, avatarView, 360, R.drawable.icon_header_default, R.drawable.icon_header_default);
		}
		// When the app already holds a location, the wait is skipped and the city list and parking
		// list are requested right away. The user marker and the first camera move happen only
		// once, because of the null check.
		if (DalviVoApp.getInstance().location != null) {
			dismissWaitDialog();
			getCityList();
			location = DalviVoApp.getInstance().location;
			if (userLocationMarker == null) {
				MarkerOptions options = new MarkerOptions();
				options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location));
				userLocationMarker = aMap.addMarker(options);
				userLocationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
			}
			// Passes the user position as both origin and search point, so the first parking
			// search is centered on the user.
			getParkingNewList(location.getLatitude(), location.getLongitude(), location.getLatitude(), location.getLongitude(), takeParkingId, returnParkingId);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		dismissWaitDialog();
		// Setting paused makes a running parkingMarkersTask stop at its next item.
		paused = true;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void initListener() {
		// If construction throws, the trace is printed and routeSearch stays null.
		try {
			routeSearch = new RouteSearch(this);
			routeSearch.setRouteSearchListener(this);
		} catch (AMapException e) {
			e.printStackTrace();
		}
		aMap.setOnMarkerClickListener(this);
		aMap.setOnCameraChangeListener(this);
		adButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		toParkingNameEt.setOnClickListener(this);
		checkBoxLayout.setOnClickListener(this);
		placeLayout.setOnClickListener(this);
	}

	@Override
	public void locationSuccess() {
		dismissWaitDialog();
		if (DalviVoApp.getInstance().location == null && overlayList == null) {
			getCityList();
			if (userLocationMarker == null && location != null) {
				MarkerOptions options = new MarkerOptions();
				options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location));
				userLocationMarker = aMap.addMarker(options);
				userLocationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
			}
			getParkingNewList(location.getLatitude(), location.getLongitude(), location.getLatitude(), location.getLongitude(), takeParkingId, returnParkingId);
		}
	}

	@Override
	public void locationFail() {
		dismissWaitDialog();
		if (DalviVoApp.getInstance().location == null && overlayList == null && !alertDialog.isShowing()) {
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(R.layout.alert_dialog);
			TextView alert_message = (TextView) window.findViewById(R.id.alert_dialog_content);
			alert_message.setText(getResources().getString(R.string.dialog_message_4_gps));
			TextView confirm = (TextView) window.findViewById(R.id.alert_dialog_confirm);
			confirm.setText("设置");
			confirm.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					alertDialog.cancel();
					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_SETTINGS);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			});
			TextView cancel = (TextView) window.findViewById(R.id.alert_dialog_cancel);
			cancel.setText("取消");
			cancel.setOnClickListener(new android.view.View.OnClickListener() {
				public void onClick(View v) {
					alertDialog.cancel();
				}
			});
		}
	}

	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	@Override
	public void onClick(View paramView) {
		// Each branch returns, except the return-parking field, which breaks; both simply leave
		// the method.
		switch (paramView.getId()) {
		case R.id.user:
			// 登陆检查
			stepNextWithCheckLogin(UserCenterActivity.class, 0, null);
			return;
		case R.id.check_box_layout:
			// The tap lands on the surrounding layout, so isChecked still gives the state before
			// the tap. If checked, the return parking is cleared. If unchecked, the box is checked
			// and the pickup parking is copied as the return parking.
			if (sameParkingCheckBox.isChecked()) {
				AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
				TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_FALSE.key);
				setNoneReturnParking();
			} else {
				AnalyticsAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
				TCAgent.onEvent(this, KeyClick.HOME_SAME_PARKING_TRUE.key);
				sameParkingCheckBox.setChecked(true);
				if (selectedParking != null && selectedParking.parkingName != null)
					toParkingNameEt.setText(selectedParking.parkingName);
				returnParkingId = takeParkingId;
			}
			return;
		case R.id.to_parking_name_et:
			AnalyticsAgent.onEvent(this, KeyClick.HOME_RETURN_PARKING.key);
			TCAgent.onEvent(this, KeyClick.HOME_RETURN_PARKING.key);
			// The chosen return parking comes back in onActivityResult under request code 3016.
			Intent intent = new Intent(this, ModifyParkingActivity.class);
			intent.putExtra("takeParkingId", takeParkingId);
			intent.putExtra("type", "NormalHomeActivity");
			startActivityForResult(intent, 3016);
			break;
		case R.id.location:// 定位
			// Recenters on the user while keeping the current zoom, with tilt and bearing set to
			// 0. Nothing happens while the location is unknown.
			if (DalviVoApp.getInstance().location != null) {
				LatLng temp = new LatLng(DalviVoApp.getInstance().location.getLatitude(), DalviVoApp.getInstance().location.getLongitude());
				aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(temp, aMap.getCameraPosition().zoom, 0, 0)));
			}
			return;
		case R.id.main_ad_btn:
			showAdDialog();
			return;
		case R.id.confirm:// 用车
			// Needs both a selected parking and a pickup ID; otherwise the tap does nothing.
			if (!StringUtils.isEmpty(takeParkingId) && selectedParking != null) {
				if (Integer.valueOf(selectedParking.carCount).intValue() > 0) {
					// With return type 0 the order is created at once with whatever
					// returnParkingId holds. Otherwise both name fields must be filled. For
					// example, type 1 with a pickup name but an empty return field shows the
					// "choose return parking" toast.
					if (parkingReturnType == 0) {
						createOrder(takeParkingId, returnParkingId);
					} else {
						if (StringUtils.isEmpty(takeParkingNameEt.getText()
								.toString())) {
							ToastUtil.show(this, "请选择取车网点");
						} else if (StringUtils.isEmpty(toParkingNameEt.getText()
								.toString())) {
							ToastUtil.show(this, "请选择还车网点");
						} else {
							createOrder(takeParkingId, returnParkingId);
						}
					}
				} else {
					// When the parking has no cars, a reminder dialog is offered. Its confirm
					// sends a guest to login; a logged-in user triggers remindUser for
					// takeParkingId.
					final AlertDialog remindDG = new AlertDialog.Builder(this).create();
					remindDG.show();
					Window window = remindDG.getWindow();
					window.setContentView(R.layout.alert_dialog);
					TextView alert_message = (TextView) window.findViewById(R.id.alert_dialog_content);
					TextView confirm = (TextView) window.findViewById(R.id.alert_dialog_confirm);
					alert_message.setText("如果该网点60分钟内有车，我们将以短信的形式通知您。");
					confirm.setText("提醒我");
					confirm.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							remindDG.cancel();
							if (StringUtils.isEmpty(PrefsUtils.get(TestNormalHomeActivity.this, PrefsUtils.PrefKey.USER_TOKEN, ""))) {
								stepToLogin(-1, null);
							} else {
								remindUser();
							}
						}
					});
					TextView cancel = (TextView) window.findViewById(R.id.alert_dialog_cancel);
					cancel.setText("残忍拒绝 ");
					cancel.setOnClickListener(new android.view.View.OnClickListener() {
						public void onClick(View v) {
							remindDG.cancel();
						}
					});
				}
			}
			return;
		default:
			break;
		}

	}

	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		if (skipNextCameraChange) {
			skipNextCameraChange = false;
			return;
		}
		updateZoom(cameraPosition);
		if (cityList != null && cityList.size() > 0) {
			refreshOverlays();
			for (int i = 0; i < cityList.size(); i++) {
				if (cameraPosition.target.latitude <= cityList.get(i).maxLat && cameraPosition.target.latitude >= cityList.get(i).minLat && cameraPosition.target.longitude <= cityList.get(i).maxLon && cameraPosition.target.longitude >= cityList.get(i).minLon) {
					// Needs a non-empty cityCode, so no city-change refetch happens before the
					// first parking response.
					if (!StringUtils.isEmpty(cityCode) && !cityList.get(i).cityCode.equals(cityCode)) {
						takeParkingId = "";
						returnParkingId = "";
						lastOverlay = null;
						inCurrentCity = cityList.get(i).cityCode.equals(DalviVoApp.getInstance().getCityCode());
						// The origin stays the user's position while the search point becomes the
						// camera target.
						getParkingNewList(location.getLatitude(), location.getLongitude(), aMap.getCameraPosition().target.latitude, aMap.getCameraPosition().target.longitude, takeParkingId, returnParkingId);
					} else if (!StringUtils.isEmpty(cityCode) && DalviVoApp.getInstance().getCityCode().equals(cityCode)) {
						inCurrentCity = true;
					}
					break;
				}
			}
		}

	}

	@Override
	public void onBusRouteSearched(BusRouteResult arg0, int arg1) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult arg0, int arg1) {
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		if (selectedMarker != marker) {
			Object object = marker.getObject();
			// A parking marker becomes the selection. A business marker zooms to its stored zoom.
			// The refresh below still uses the old zoomLevel; the overlay switch happens once
			// onCameraChangeFinish reports the new zoom.
			if (object instanceof ParkingEntity) {
				selectedParking = (ParkingEntity) object;
				// The route request is asynchronous; its result arrives in onWalkRouteSearched.
				drawWalkRoute();
				// The old highlight is cleared first. setMarkerSelect with true then records the
				// tapped marker as selectedMarker.
				if (selectedMarker != null) {
					setMarkerSelect(selectedMarker, false);
				}
				setMarkerSelect(marker, true);
				updateConfirmButton();
				showParkingInfo();
			} else if (object instanceof ParkingMapListEntity) {
				ParkingMapListEntity tempObj = (ParkingMapListEntity) object;
				aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
						tempObj.lat, tempObj.lon), tempObj.zoom));
				refreshOverlays();
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (3016 == requestCode && RESULT_OK == resultCode) {
			returnParking = (ParkingEntity) data.getSerializableExtra("searchParkingListEntity");
			toParkingNameEt.setText(returnParking.parkingName);
			returnParkingId = returnParking.parkingId;
			sameParkingCheckBox.setChecked(takeParkingId.equals(returnParkingId));
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
		// Acts only on error code 0 with at least one path, and draws the first path. Any earlier
		// overlay is removed before the new one replaces it.
		if (errorCode == 0) {
			if (walkRouteResult != null && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
				dismissWaitDialog();
				WalkPath walkPath = walkRouteResult.getPaths().get(0);
				if (walkRouteOverlay != null) {
					walkRouteOverlay.remove();
				}
				walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
				walkRouteOverlay.setVisible(false);
				// Route tips are shown only while the active overlay has type 1. The route is
				// added to the map only on the first success, which also sets the flag that skips
				// the next camera event.
				OverLayEntity currentOverlay = getCurrentOverlay();
				if (currentOverlay != null && currentOverlay.type == 1) {
					walkRouteOverlay.showRouteTips();
				}
				if (firstLocate) {
					walkRouteOverlay.addToMap();
					firstLocate = false;
					skipNextCameraChange = true;
				}
			}
		}
	}
	/* 根据起点终点获取步行导航路线
	 */
	private void drawWalkRoute() {
		if (location != null) {
			LatLng parking_location = new LatLng(selectedParking.parkingLat, selectedParking.parkingLon);
			RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(location.getLatitude(), location.getLongitude()), new LatLonPoint(parking_location.latitude, parking_location.longitude));
			RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, 0);
			routeSearch.calculateWalkRouteAsyn(query);
		}
	}

	private void showParkingInfo() {
		distanceLayout.setVisibility(View.VISIBLE);
		// Fills the floating panel and also copies the name into the pickup field that the confirm
		// checks read.
		distanceText.setText("距您" + selectedParking.distance + "米");
		parkingNameText.setText(selectedParking.parkingName);
		takeParkingNameEt.setText(selectedParking.parkingName);
	}

	private void updateConfirmButton() {
		// Uses the screen-wide parkingReturnType from the server, not the parking's own field.
		// With cars the button reads "use car"; without cars it becomes the reminder button and
		// the place layout is hidden. The button is enabled in both cases.
		confirmButton.setVisibility(View.VISIBLE);
		if (Integer.valueOf(selectedParking.carCount).intValue() > 0) {
			placeLayout.setVisibility(parkingReturnType == 0 ? View.GONE : View.VISIBLE);
			confirmButton.setText("我要用车");
			confirmButton.setBackgroundResource(R.drawable.btn_button);
			confirmButton.setEnabled(true);
		} else {
			placeLayout.setVisibility(View.GONE);
			confirmButton.setText("有车提醒");
			confirmButton.setBackgroundResource(R.drawable.btn_button);
			confirmButton.setEnabled(true);
		}
	}

	/**
	 * 
	 * 刷新markers
	 * 
	 */
	private void refreshOverlays() {
		// Needs both server responses. It redraws only when the overlay for the current zoom
		// differs from the last one drawn, or while the skip flag is set. Type 0 draws business
		// markers at once; any other type draws parking markers through the handler.
		if (defaultOverlay != null && overlayList != null) {
			OverLayEntity current = getCurrentOverlay();
			if (current != null) {
				if (isOverlayChanged(current)) {
					if (current.type == 0) {
						addBusinessMarkers(current.businessList);
					} else {
						parkingList = current.parkingList;
						handler.post(parkingMarkersTask);
					}
					lastOverlay = current;
				}
			}
		}
	}

	/**
	 * Clears the map, then draws each parking. A parking whose ID matches takeParkingId is
	 * selected and shown. With no pickup ID the panel is hidden; inside the user's city, a
	 * disabled "no parking nearby" button appears instead. An empty list leaves only the effects
	 * of clearMarkers. If paused, the loop stops and the markers drawn so far remain.
	 */
	Runnable parkingMarkersTask = new Runnable() {
		@Override
		public void run() {
			clearMarkers();
			if (parkingList != null && parkingList.size() > 0) {
				for (int i = 0; i < parkingList.size(); i++) {
					if (!paused) {
						ParkingEntity parking = parkingList.get(i);
						createParkingMarker(parking);
						if (!StringUtils.isEmpty(takeParkingId) && parking.parkingId.equals(takeParkingId)) {
							selectedParking = parking;
							selectedMarker = createParkingMarker(parking);
							setMarkerSelect(selectedMarker, true);
							showParkingInfo();
							// Outside the user's city, the name and distance are shown, but no
							// route or confirm button.
							if (inCurrentCity) {
								drawWalkRoute();
								updateConfirmButton();
							}
						} else if (StringUtils.isEmpty(takeParkingId)) {
							if (!inCurrentCity) {
								selectedParking = null;
								distanceLayout.setVisibility(View.GONE);
								confirmButton.setVisibility(View.GONE);
								placeLayout.setVisibility(View.GONE);
							} else {
								selectedParking = null;
								distanceLayout.setVisibility(View.GONE);
								confirmButton.setVisibility(View.VISIBLE);
								confirmButton.setText("附近暂无可用车网点");
								confirmButton.setBackgroundResource(R.drawable.btn_enable_button);
								confirmButton.setEnabled(false);
								placeLayout.setVisibility(View.GONE);
							}
						}
					} else {
						break;
					}
				}
			}
		}
	};

	/**
	 * Each createBusinessMarker call also hides the selection panel, so no parking stays selected
	 * at this zoom.
	 */
	public void addBusinessMarkers(List<ParkingMapListEntity> list) {
		clearMarkers();
		if (list != null && !list.isEmpty()) {
			for (ParkingMapListEntity businessEntity : list) {
				createBusinessMarker(businessEntity);
			}
		}
	}

	/**
	 * The default overlay wins when the zoom lies within its inclusive band. Otherwise the first
	 * list entry covering the zoom is used, or null if none does. Example: default 3–10, list
	 * [11–14, 14–20], zoom 14 picks the 11–14 entry. Callers must ensure both fields are set.
	 */
	private OverLayEntity getCurrentOverlay() {
		boolean DQ = defaultOverlay.min <= zoomLevel && zoomLevel <= defaultOverlay.max;
		if (DQ)
			return defaultOverlay;
		for (int i = 0; i < overlayList.size(); i++) {
			if (zoomLevel <= overlayList.get(i).max && zoomLevel >= overlayList.get(i).min) {
				return overlayList.get(i);
			}
		}
		return null;
	}

	private boolean isOverlayChanged(OverLayEntity overLayEntity) {
		// Overlays are compared by reference. Each parking response parses new objects, so a fresh
		// response always counts as a change.
		return overLayEntity != lastOverlay || skipNextCameraChange;
	}

	private void updateZoom(CameraPosition cameraPosition) {
		if (cameraPosition != null) {
			zoomLevel = cameraPosition.zoom;
		}
	}

	/**
	 * With exactly one ad, its image is shown alone and its link is stored in adActivityUrl. Any
	 * other count uses the auto-cycling view, whose URL list is rebuilt from adList each time.
	 */
	protected void showAdDialog() {
		final AlertDialog mainAlertDialog = new AlertDialog.Builder(this).create();
		mainAlertDialog.show();
		Window window = mainAlertDialog.getWindow();
		window.setContentView(R.layout.activity_alert_dialog);
		ImageView cancelButton = (ImageView) window.findViewById(R.id.main_alert_dialog_cancel);
		ImageView adImageView = (ImageView) window.findViewById(R.id.main_alert_dialog_iv);
		ImageCycleView adCycleView = (ImageCycleView) window.findViewById(R.id.main_alert_dialog_icv);
		if (adList.size() == 1) {
			adImageView.setVisibility(View.VISIBLE);
			adCycleView.setVisibility(View.GONE);
			DalviVoApp.getInstance().loadImage(adList.get(0).imgUrl, adImageView, 0, R.drawable.main_alert_dialog_default_bg, R.drawable.main_alert_dialog_default_bg);
			adActivityUrl = adList.get(0).activityUrl;
		} else {
			adImageView.setVisibility(View.GONE);
			adCycleView.setVisibility(View.VISIBLE);
			adImageUrls.clear();
			for (AppAdEntity appAdEntity : adList) {
				adImageUrls.add(appAdEntity.imgUrl);
			}
			adCycleView.setAutoCycle(true);
			adCycleView.setImages(adImageUrls, new ImageCycleView.PageClickListener() {
				@Override
				public void onPageClick(int position, View imageView) {
					// Opens the tapped page's link in WebActivity only when that ad has a link.
					if (adList.get(position).activityUrl != null) {
						Intent me = new Intent(TestNormalHomeActivity.this,
								WebActivity.class);
						me.putExtra("url", adList.get(position).activityUrl);
						startActivity(me);
					}
				}
			}, 0);
		}
		cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				mainAlertDialog.dismiss();
			}
		});
		// The link is opened only when one is stored.
		adImageView.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				if (!StringUtils.isEmpty(adActivityUrl)) {
					Intent web = new Intent(TestNormalHomeActivity.this,
							WebActivity.class);
					web.putExtra("url", adActivityUrl);
					startActivity(web);
				}
			}
		});
	}

	private void createOrder(String takeParkingId, String returnParkingId) {
		// The result arrives in searchCarListener; both listeners close the wait dialog.
		waitDialog.show();
		ApiClient.createOrder(this, takeParkingId, returnParkingId, searchCarListener, searchCarErrorListener);
	}

	public void getAdList() {
		// Ads are requested only once the app-wide location is known.
		if (DalviVoApp.getInstance().location != null) {
			ApiClient.getAdList(this, adListListener, adErrorListener);
		}
	}

	public void getParkingNewList(double fromLat, double fromLon, double toLat, double toLon, String parkingId, String returnParkingId) {
		// From = user position and to = search point. The IDs carry the current selection; errors
		// go through adErrorListener.
		waitDialog.show();
		ApiClient.getParkingNewList(this, fromLat, fromLon, toLat, toLon, parkingId, returnParkingId, parkingListListener, adErrorListener);
	}

	public void getCityList() {
		ApiClient.getCityList(this, mapInfoListener, adErrorListener);
	}

	public void remindUser() {
		ApiClient.remindParking(this, takeParkingId, remindListener, adErrorListener);
	}

	/**
	 * Removes the route and every map marker, draws the user location marker again, and resets the
	 * selection panel.
	 */
	public void clearMarkers() {
		if (walkRouteOverlay != null) {
			walkRouteOverlay.remove();
			walkRouteOverlay = null;
		}
		// The user position is read before aMap.clear(), because clearing removes the user marker
		// as well.
		LatLng userPosition = userLocationMarker != null ? userLocationMarker.getPosition() : null;
		aMap.clear();
		if (userPosition != null) {
			MarkerOptions options = new MarkerOptions();
			options.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_user_location));
			userLocationMarker = aMap.addMarker(options);
			userLocationMarker.setPosition(userPosition);
		}
		// Every redraw drops the selected parking and hides the confirm panel.
		selectedParking = null;
		distanceLayout.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		placeLayout.setVisibility(View.GONE);
	}

	public void setNoneReturnParking() {
		// 不同取车网点
		toParkingNameEt.setText("");
		returnParkingId = "";
		sameParkingCheckBox.setChecked(false);
	}

	public Marker createParkingMarker(ParkingEntity parking) {
		// Renders a layout into a bitmap icon. The marker background comes from parkingFile when
		// external storage mode is on and the file exists. The return icon shows when the
		// parking's own parkingReturnType is 1. The ParkingEntity is stored on the marker for
		// onMarkerClick and setMarkerSelect.
		View view = getLayoutInflater().inflate(
				R.layout.marker_unselect, null);

		TextView text = (TextView) view.findViewById(R.id.car_list_size);
		ImageView backImg = (ImageView) view
				.findViewById(R.id.maker_can_back_icon);
		ImageView markerImg = (ImageView) view
				.findViewById(R.id.marker_bg_layout);

		if (AppConfig.storageMode == AppConfig.StorageMode.EXTERNAL
				&& parkingFile.exists()) {
			markerImg.setImageURI(Uri.fromFile(parkingFile));
		} else {
			markerImg.setBackgroundResource(R.drawable.maker_bg_unselected);
		}
		text.setText(String.valueOf(parking.carCount));

		if (parking.parkingReturnType == 1) {
			backImg.setVisibility(View.VISIBLE);
		} else {
			backImg.setVisibility(View.GONE);
		}

		MarkerOptions options = new MarkerOptions();
		// The marker is added with empty options; position, data and icon are set on it
		// afterwards.
		Marker marker = aMap.addMarker(options);
		marker.setPosition(new LatLng(parking.parkingLat, parking.parkingLon));
		marker.setObject(parking);
		marker.setIcon(BitmapDescriptorFactory.fromView(view));
		marker.setToTop();
		return marker;
	}

	public Marker createBusinessMarker(ParkingMapListEntity business) {

		View view = getLayoutInflater().inflate(
				R.layout.marker_business_unselect, null);
		TextView car = (TextView) view.findViewById(R.id.car_list_size);
		TextView name = (TextView) view.findViewById(R.id.business_name);
		name.setText(business.entityName);

		// A car count label appears only when carCount is non-null, and the name shrinks from 16
		// to 12 to fit it.
		if (business.carCount != null) {
			car.setVisibility(View.VISIBLE);
			car.setText(business.carCount + "辆");
			name.setTextSize(12);
		} else {
			car.setVisibility(View.GONE);
			name.setTextSize(16);
		}

		MarkerOptions options = new MarkerOptions();
		Marker marker = aMap.addMarker(options);
		marker.setPosition(new LatLng(business.lat, business.lon));
		marker.setObject(business);
		marker.setIcon(BitmapDescriptorFactory.fromView(view));
		marker.setToTop();

		selectedParking = null;
		distanceLayout.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		placeLayout.setVisibility(View.GONE);

		return marker;
	}

	public void setMarkerSelect(Marker marker, boolean select) {
		// Casts the marker data to ParkingEntity, so it only suits parking markers. It rebuilds
		// the whole icon with the selected or unselected background and text color. Selecting
		// records selectedMarker; deselecting leaves the field to the caller.
		ParkingEntity parking = (ParkingEntity) marker.getObject();

		View view = getLayoutInflater().inflate(
				R.layout.marker_unselect, null);
		TextView text = (TextView) view.findViewById(R.id.car_list_size);
		ImageView backImg = (ImageView) view
				.findViewById(R.id.maker_can_back_icon);
		ImageView markerImg = (ImageView) view
				.findViewById(R.id.marker_bg_layout);
		if (select) {
			if (AppConfig.storageMode == AppConfig.StorageMode.EXTERNAL
					&& parkingSelectedFile.exists()) {
				markerImg.setImageURI(Uri.fromFile(parkingSelectedFile));
			} else {
				markerImg.setBackgroundResource(R.drawable.maker_bg_selected);
			}
			text.setTextColor(Color.parseColor("#ffffff"));
			selectedMarker = marker;
		} else {
			if (AppConfig.storageMode == AppConfig.StorageMode.EXTERNAL
					&& parkingFile.exists()) {
				markerImg.setImageURI(Uri.fromFile(parkingFile));
			} else {
				markerImg.setBackgroundResource(R.drawable.maker_bg_unselected);
			}
			text.setTextColor(Color.parseColor("#00ded4"));
		}
		text.setText(String.valueOf(parking.carCount));

		if (parking.parkingReturnType == 1) {
			backImg.setVisibility(View.VISIBLE);
		} else {
			backImg.setVisibility(View.GONE);
		}

		marker.setIcon(BitmapDescriptorFactory.fromView(view));
		marker.setToTop();
	}

	public void getCurrentOrder() {
		// Its result decides whether the unfinished-order dialog or the ad list comes next.
		ApiClient.getCurrentOrder(this, currentOrderListener,
				currentOrderErrorListener);
	}

	private ErrorListener searchCarErrorListener = new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			// Closes the wait dialog before handing the error to the shared handler.
			dismissWaitDialog();
			commonErrorListener.onError(error);
		}
	};

	private Response.Listener<ResponseEntity> searchCarListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			dismissWaitDialog();
			// modelData is serialized back to JSON and parsed so fastjson can build typed CarInfo
			// objects. Only a non-empty list leads to ConfirmOrderActivity, which receives the two
			// parking IDs but not the car list.
			List<CarInfo> searchList = JSON.parseArray(
					JSON.toJSONString(response.modelData.get("searchList")),
                    CarInfo.class);
			if (searchList == null || searchList.isEmpty()
					|| searchList.size() == 0) {
				ToastUtil.show(TestNormalHomeActivity.this, "该网点暂无可用车辆");
			} else {
				Intent intent = new Intent(
						TestNormalHomeActivity.this,ConfirmOrderActivity.class);
				intent.putExtra("parkingId", takeParkingId);
				intent.putExtra("returnParkingId", returnParkingId);
				startActivity(intent);
			}
		}
	};

	private Response.Listener<ResponseEntity> remindListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			// The reply's content is ignored; any success shows the confirmation toast.
			ToastUtil.show(TestNormalHomeActivity.this, "设置成功！");
		}
	};

	/**
	 * 获取全国信息
	 */
	private Response.Listener<ResponseEntity> mapInfoListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			// Stores the default overlay and city boxes. The refresh draws only if the parking
			// response has already arrived.
			defaultOverlay = JSON.parseObject(
					JSON.toJSONString(response.modelData.get("parkingMapVo")),
                    OverLayEntity.class);
			cityList = JSON.parseArray(
					JSON.toJSONString(response.modelData.get("cityList")),
                    CityEntity.class);
			refreshOverlays();
		}
	};

	private Response.Listener<ResponseEntity> adListListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			List<AppAdEntity> listEntities = JSON.parseArray(
					JSON.toJSONString(response.modelData.get("activityList")),
                    AppAdEntity.class);
			// adList is cleared before refilling, so repeated calls do not duplicate ads. A
			// non-empty list also shows the ad dialog at once.
			adList.clear();
			if (listEntities == null || listEntities.isEmpty()) {
				adButton.setVisibility(View.GONE);
			} else {
				adButton.setVisibility(View.VISIBLE);
				adList.addAll(listEntities);
				showAdDialog();
			}
		}
	};

	private ErrorListener adErrorListener = new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			// Shared by the ad, parking, city and reminder requests; it only forwards to the
			// common handler.
			commonErrorListener.onError(error);
		}
	};

	private Response.Listener<ResponseEntity> parkingListListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			dismissWaitDialog();
			locateButton.setVisibility(View.VISIBLE);
			// Server values replace the local IDs, so the server's choice of pickup and return
			// parking wins over the earlier selection.
			takeParkingId = response.modelData.get("parkingId").toString();
			returnParkingId = response.modelData.get("returnParkingId")
					.toString();
			parkingReturnType = Integer.valueOf(response.modelData.get(
					"parkingReturnType").toString());
			placeLayout.setVisibility(parkingReturnType == 0 ? View.GONE
					: View.VISIBLE);
			// String.valueOf turns a missing cityCode into the text "null", which then counts as
			// non-empty in onCameraChangeFinish.
			cityCode = String.valueOf(response.modelData.get("cityCode"));
			overlayList = JSON.parseArray(
					JSON.toJSONString(response.modelData.get("parkingMapVoList")),
                    OverLayEntity.class);
			refreshOverlays();
		}
	};

	private Response.Listener<ResponseEntity> currentOrderListener = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity response) {
			// A null state leads straight to ads. A state without an orderId does nothing. For
			// states other than "01" and "02", the message keeps its layout default and confirm
			// just closes the dialog.
			if (!(response.modelData.get("state") == null)) {
				orderState = response.modelData.get("state").toString();
				if (response.modelData.get("orderId") != null) {
					orderId = response.modelData.get("orderId").toString();
					if (!alertDialog.isShowing()) {
						alertDialog.show();
						Window window = alertDialog.getWindow();
						window.setContentView(R.layout.alert_dialog);
						TextView alert_message = (TextView) window
								.findViewById(R.id.alert_dialog_content);
						if (orderState.equals("01")) {
							alert_message.setText("您有一张预订中订单,是否恢复?");
						} else if (orderState.equals("02")) {
							alert_message.setText("您有一张进行中订单,是否恢复?");
						}
						TextView confirm = (TextView) window
								.findViewById(R.id.alert_dialog_confirm);
						confirm.setText("恢复订单");
						confirm.setOnClickListener(new android.view.View.OnClickListener() {
							public void onClick(View v) {
								alertDialog.cancel();
								if (orderState.equals("01")) {
									Intent intent = new Intent();
									intent.setClass(
											TestNormalHomeActivity.this,
											StartUseCarHomeActivity.class);
									intent.putExtra("orderid", orderId);
									startActivity(intent);
									// This screen finishes after handing off to the order screen.
									finish();
								} else if (orderState.equals("02")) {
									Intent intent = new Intent();
									intent.setClass(
											TestNormalHomeActivity.this,
											UsingCarActivity.class);
									intent.putExtra("orderid", orderId);
									startActivity(intent);
									finish();
								}
							}
						});
						TextView cancel = (TextView) window
								.findViewById(R.id.alert_dialog_cancel);
						cancel.setText("取消");
						cancel.setOnClickListener(new android.view.View.OnClickListener() {
							public void onClick(View v) {
								alertDialog.cancel();
								// Declining to resume the order falls through to the ad list.
								getAdList();
							}
						});
					}
				}
			} else {
				getAdList();
			}
		}
	};

	private ErrorListener currentOrderErrorListener = new ErrorListener() {
		@Override
		public void onError(RequestError error) {
			commonErrorListener.onError(error);
		}
	};

	@Override
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	protected void showExitDialog() {
		final AlertDialog exitDialog = new AlertDialog.Builder(this).create();
		exitDialog.show();
		Window window = exitDialog.getWindow();
		window.setContentView(R.layout.alert_dialog);
		TextView alert_message = (TextView) window.findViewById(R.id.alert_dialog_content);
		alert_message.setText(getResources().getString(R.string.dialog_message_4_exit));
		TextView confirm = (TextView) window.findViewById(R.id.alert_dialog_confirm);
		confirm.setText("确定");
		confirm.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				exitDialog.cancel();
				AnalyticsAgent.onKillProcess(TestNormalHomeActivity.this);
				finish();
				RequestQueueManager.getInstance().getRequestQueue().stop();
				DalviVoApp.getInstance().destroyLocation();
				System.gc();
				System.exit(0);
			}
		});
		TextView cancel = (TextView) window
				.findViewById(R.id.alert_dialog_cancel);
		cancel.setText("取消");
		cancel.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				exitDialog.cancel();
			}
		});
	}
}
