/*
 * Shows one order: its state, take and return parking names, car, payable amount and three amount
 * lists, and lets the user pay, call service, view violation records or share a link. Each
 * onResume shows a progress dialog and asks OrderApi for the order; orderCallback parses the reply
 * into orderDetail and shareInfo, copies the violation list and calls refreshView to fill the
 * views. Sharing goes through a bottom dialog that sends a webpage message with the WeChat SDK,
 * whose replies come back through onNewIntent.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.github.mzule.activityrouter.annotation.Router;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.entity.AppShareEntity;
import com.jaldelin.dalvivo.entity.OrderDetailEntity;
import com.jaldelin.dalvivo.entity.Calmetec;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.ui.adapter.AmountAdapter;
import com.jaldelin.dalvivo.util.BitmapUtil;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.wxapi.WxAppConfig;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The route pattern names an orderid parameter, the same key that initData reads from the intent
 * and the state bundle stores.
 */
@Router("orderdetail/:orderid")
public class TripDetailActivity extends BaseActivity implements View.OnClickListener {

	private TextView stateText, detailText, amountText, typeText, plateText, calmetecText;
	private TextView takeParkingNameText, returnParkingNameText;
	private ImageView carImage,serviceImage,shareImage;
	private Button payButton;
	private OrderDetailEntity orderDetail; // 订单数据

	/**
	 * Holds the last non-null violation list from a reply; this is the list the calmetec_tv tap
	 * hands to the next screen.
	 */
	private ArrayList<Calmetec> peccancies = new ArrayList<>(); // 违章数据
	
	/**
	 * Each list backs one AmountAdapter; refreshView clears and refills it in place, so the
	 * adapter keeps the same list object.
	 */
	private List<HashMap<String, String>> details = new ArrayList<HashMap<String, String>>();
	private List<HashMap<String, String>> reductions = new ArrayList<HashMap<String, String>>();
	private List<HashMap<String, String>> payables = new ArrayList<HashMap<String, String>>();
	
	private ListView detailsListView,reductionsListView,payablesListView;
	private AmountAdapter detailsAdapter,reductionsAdapter,payablesAdapter;
	
	/**
	 * Null until the first successful reply; the share tap does nothing while it is null.
	 */
	private AppShareEntity shareInfo;
	
	private String orderId;
	
	/**
	 * Created in initData and used again by onNewIntent and the share dialog.
	 */
	private IWXAPI wxApi;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set from the bundle only when the activity is being recreated; a fresh start leaves it
		// null here.
		if(savedInstanceState != null) {
			orderId = savedInstanceState.getString("orderid");
		}
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("orderid", orderId);
	}
	@Override
	public void setContentView() {
		setContentView(R.layout.activity_trip_detail);
	}

	@Override
	public void findViewById() {
		stateText = (TextView) findViewById(R.id.page_title_tv);

		detailText = (TextView) findViewById(R.id.detail_text);
		// The section heading is fixed text set in code, not taken from the order.
		detailText.setText("费用明细");

		amountText = (TextView) findViewById(R.id.amount);
		carImage = (ImageView) findViewById(R.id.car_image);
		serviceImage = (ImageView) findViewById(R.id.service);
		typeText = (TextView) findViewById(R.id.type);
		plateText = (TextView) findViewById(R.id.plate);
		payButton = (Button) findViewById(R.id.pay);
		shareImage = (ImageView) findViewById(R.id.share);
		calmetecText = (TextView) findViewById(R.id.calmetec_tv);
		takeParkingNameText = (TextView) findViewById(R.id.take_parking_name);
		returnParkingNameText = (TextView)findViewById(R.id.return_parking_name);

		detailsListView = (ListView) findViewById(R.id.details_listview);
		detailsAdapter = new AmountAdapter(this, details);
		detailsListView.setAdapter(detailsAdapter);
		
		reductionsListView = (ListView) findViewById(R.id.reductions_listview);
		reductionsAdapter = new AmountAdapter(this, reductions);
		reductionsListView.setAdapter(reductionsAdapter);
		
		payablesListView = (ListView) findViewById(R.id.payables_listview);
		payablesAdapter = new AmountAdapter(this, payables);
		payablesListView.setAdapter(payablesAdapter);
		
	}

	@Override
	public void initData() {
		// A missing extra leaves orderId null, and that null is still sent to OrderApi and passed
		// on to the pay and violation screens.
		orderId = getIntent().getStringExtra("orderid");
		
		// The same app id creates and registers the API object; the true argument asks the SDK to
		// check the app signature.
		wxApi = WXAPIFactory.createWXAPI(this, WxAppConfig.getAppId(this), true);
		wxApi.registerApp(WxAppConfig.getAppId(this));
	}

	@Override
	public void initListener() {
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.pay).setOnClickListener(this);
		findViewById(R.id.service).setOnClickListener(this);
		findViewById(R.id.share).setOnClickListener(this);
		// All five targets share the one onClick below, which switches on the view id.
		findViewById(R.id.calmetec_tv).setOnClickListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on every resume makes the screen show the order's current state and pay
		// button after returning from another screen.
		requestOrderDetail();
	}
	/**
	 * 刷新数据界面
	 */
	private void refreshView() {
		// Expects orderDetail to be set; the only caller is orderCallback, which assigns it just
		// before.
		stateText.setText(orderDetail.stateDesc);
		
		takeParkingNameText.setText(orderDetail.takeParkingName);
		returnParkingNameText.setText(orderDetail.returnParkingName);

		amountText.setText(orderDetail.payAmount);
		// Brand and series are joined with no separator.
		typeText.setText(orderDetail.brand + orderDetail.series);
		plateText.setText(orderDetail.plateNum);
		// The default car icon shows while loading and again if loading fails.
		Glide.with(this).load(orderDetail.carImg)
				.placeholder(R.drawable.icon_car_default)
				.error(R.drawable.icon_car_default)
				.into(carImage);
		
		details.clear();
		details.addAll(orderDetail.details);
		// The adapter is notified after every refill, so an order whose list turns empty shows
		// no rows.
		if(details != null) {
			detailsAdapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren(detailsListView);
		}
		reductions.clear();
		reductions.addAll(orderDetail.reductions);
		if(reductions != null) {
			reductionsAdapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren(reductionsListView);
		}
		payables.clear();
		payables.addAll(orderDetail.payables);
		if(payables != null) {
			payablesAdapter.notifyDataSetChanged();
			setListViewHeightBasedOnChildren(payablesListView);
		}
		
		// The pay button shows only when payButton is exactly 1; any other value hides it.
		payButton.setVisibility(orderDetail.payButton == 1 ? View.VISIBLE : View.GONE);
		// A zero or negative count hides the link, e.g. calmetecCount 0 gives GONE and 2 gives
		// VISIBLE.
		calmetecText.setVisibility(orderDetail.calmetecCount <= 0 ? View.GONE : View.VISIBLE);
		
	}
	/**
	 * 订单详情
	 */
	private Response.Listener<ResponseEntity> orderCallback = new Response.Listener<ResponseEntity>() {
		@Override
		public void onResponse(ResponseEntity responseEntity) {
			// The dialog opened by requestOrderDetail is closed on both the success and error
			// paths.
			DialogUtil2.dismissDialog(getProgressDialog());
			// modelData is written back to JSON and parsed again to turn the map-like reply into
			// typed entities; shareInfo comes from the nested "shareInfo" entry of that same map.
			orderDetail = JSON.parseObject(JSON.toJSONString(responseEntity.modelData), OrderDetailEntity.class);
			shareInfo = JSON.parseObject(JSON.toJSONString(responseEntity.modelData.get("shareInfo")), AppShareEntity.class);
			
			// A reply without a violation list leaves the previous entries in place.
			if (orderDetail != null && orderDetail.calmetecList != null) {
				peccancies.clear();
				peccancies.addAll(orderDetail.calmetecList);
			}
			
			refreshView();
		}
	};
	
	private ErrorListener errorCallback = new ErrorListener() {
		@Override
		public void onError(ApiError error) {
			DialogUtil2.dismissDialog(getProgressDialog());
			// After closing the dialog the error goes on to the shared handler from the base
			// class.
			commonErrorListener.onError(error);
		}
	};
	/**
	 * 发送请求 获取订单数据
	 */
	private void requestOrderDetail() {
		// Shown here and dismissed by whichever callback answers the request.
		getProgressDialog().show();
		OrderApi.getOrderDetail(this, orderId, orderCallback, errorCallback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.calmetec_tv: { // 查看违章
			Intent intent = new Intent(this, CalmetecListActivity.class);
			// The ArrayList is passed whole as an extra, so Calmetec must be Serializable or
			// Parcelable.
			intent.putExtra("calmetecList", peccancies);
			intent.putExtra("orderid", orderId);
			startActivity(intent);
		}
			break;
		case R.id.pay: {
			Intent intent = new Intent(this, OrderPayTypeActivity.class);
			intent.putExtra("orderid", orderId);
			// The pay screen gets the order id plus the literal caller name as the type extra.
			intent.putExtra("type", "TripDetailActivity");
			startActivity(intent);
		}
			break;
		case R.id.service:
			stepToCallPhone("4000123456");
			break;
		case R.id.share:
			if (shareInfo != null) {
				// A new dialog is built per tap; it reads shareInfo only when a share button is
				// pressed.
				new ShareDialog(this).show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest intent before the SDK reads it.
		setIntent(intent);
		// The SDK inspects the intent and, when it carries a response or request, calls onResp or
		// onReq below; each outcome is shown in a message dialog.
		wxApi.handleIntent(intent, new IWXAPIEventHandler() {

	        @Override
	        public void onResp(BaseResp resp) {
	            // Codes other than the three named ones fall to the generic default message.
	            switch (resp.errCode) {
	                case BaseResp.ErrCode.ERR_AUTH_DENIED:
	                	DialogUtil2.showMessage(TripDetailActivity.this, "发送拒绝");
	                    break;
	                case BaseResp.ErrCode.ERR_USER_CANCEL:
	                	DialogUtil2.showMessage(TripDetailActivity.this, "发送取消");
	                    break;
	                case BaseResp.ErrCode.ERR_OK:
	                	DialogUtil2.showMessage(TripDetailActivity.this, "发送成功");
	                    break;
	                default:
	                	DialogUtil2.showMessage(TripDetailActivity.this, "发送返回");
	                    break;
	            }
	        }

	        @Override
	        public void onReq(BaseReq req) {
	            switch (req.getType()) {
	                // Only type 4 requests are handled; every other type is ignored.
	                case 4: // 微信展示消息请求
	                    showWxMessage((ShowMessageFromWX.Req) req);
	                    break;
	                default:
	                    break;
	            }
	        }

	        private void showWxMessage(ShowMessageFromWX.Req req) {
	            WXMediaMessage msg = req.message;
	            // Builds three lines, description, extInfo and filePath, from the message and its
	            // media object and shows them together in one dialog.
	            WXAppExtendObject obj = (WXAppExtendObject) msg.mediaObject;
	            StringBuffer msgBuf = new StringBuffer();
	            msgBuf.append("description: ").append(msg.description).append("\n");
	            msgBuf.append("extInfo: ").append(obj.extInfo).append("\n");
	            msgBuf.append("filePath: ").append(obj.filePath);
	            DialogUtil2.showMessage(TripDetailActivity.this, msgBuf.toString());
	        }
		});
	}
	
	private String buildUniqueId(String identifier) {
		// Appends the current milliseconds to the identifier, e.g. "webpage" at 1234 ms gives
		// "webpage1234" and null gives "1234"; two calls in the same millisecond return the same
		// value.
		return identifier == null ? String.valueOf(System.currentTimeMillis()) : identifier + System.currentTimeMillis();
	}

	/**
	 * Bottom dialog offering two share targets and a cancel; its buttons use shareInfo and wxApi
	 * from the outer activity.
	 */
	class ShareDialog extends Dialog {
		private LinearLayout friendButton;
		private LinearLayout friendCircleButton;
		private FrameLayout cancelButton;

		public ShareDialog(Context context) {
			super(context, R.style.car_belong_city_dialog_style);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.share_dialog);
			// The window is set up after the content view and before the views are looked up.
			configureWindow();
			initViews();
			setClickListeners();
		}

		private void initViews() {
			friendButton = (LinearLayout) findViewById(R.id.friend);
			friendCircleButton = (LinearLayout) findViewById(R.id.friend_circle);
			cancelButton = (FrameLayout) findViewById(R.id.cancle_share);
		}

		private void setClickListeners() {
			friendButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Every branch dismisses first, so the dialog closes whether or not sharing
					// goes ahead.
					dismiss();
					if(TripDetailActivity.isWeixinAvilible(TripDetailActivity.this)) {
						WXWebpageObject webpage = new WXWebpageObject();
					    // shareInfo comes from the last order response; the dialog only opens
					    // once one has set it.
					    webpage.webpageUrl = shareInfo.link;
					    WXMediaMessage msg = new WXMediaMessage(webpage);
					    msg.title = shareInfo.title;
					    msg.description = shareInfo.desc;
					    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
					    
					    // The share icon is scaled to 150 by 150 for thumbData, and the full-size
					    // decode is recycled right after.
					    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
					    thumb.recycle();
					    msg.thumbData = BitmapUtil.toByteArray(thumbBmp, true);
					    
					    SendMessageToWX.Req req = new SendMessageToWX.Req();
					    // Here the transaction is the bare current time; the timeline share builds
					    // it with buildUniqueId instead.
					    req.transaction = String.valueOf(System.currentTimeMillis());
					    req.message = msg;
					    // The session scene targets a chat; the timeline branch differs only in
					    // scene and transaction id.
					    req.scene = SendMessageToWX.Req.WXSceneSession;
					    wxApi.sendReq(req);
					}else {
						DialogUtil2.showMessage(TripDetailActivity.this, "请安装微信");
					}
				}
			});
			friendCircleButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if(TripDetailActivity.isWeixinAvilible(TripDetailActivity.this)) {
						WXWebpageObject webpage = new WXWebpageObject();
					    webpage.webpageUrl = shareInfo.link;
					    WXMediaMessage msg = new WXMediaMessage(webpage);
					    msg.title = shareInfo.title;
					    msg.description = shareInfo.desc;
					    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
					    
					    Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
					    thumb.recycle();
					    msg.thumbData = BitmapUtil.toByteArray(thumbBmp, true);
					    
					    SendMessageToWX.Req req = new SendMessageToWX.Req();
					    req.transaction = TripDetailActivity.this.buildUniqueId("webpage");
					    req.message = msg;
					    req.scene = SendMessageToWX.Req.WXSceneTimeline;
					    wxApi.sendReq(req);
					}else {
						DialogUtil2.showMessage(TripDetailActivity.this, "请安装微信");
					}
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		}

		private void configureWindow() {
			Window window = getWindow();
			window.setWindowAnimations(R.style.popwin_anim_style);// 添加动画
			WindowManager.LayoutParams lp = window.getAttributes();
			// Full display width, wrapped height and bottom gravity make the dialog span the
			// bottom of the screen.
			lp.width = getWindowManager().getDefaultDisplay().getWidth();
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			window.setAttributes(lp);
			window.setGravity(Gravity.BOTTOM);
		}
	}
	
	/**
	 * 判断微信是否是安装
	 */
	public static boolean isWeixinAvilible(Context context) {
		final PackageManager pm = context.getPackageManager();//获取包管理
		List<PackageInfo>installedPackaged = pm.getInstalledPackages(0);
		// Scans the installed packages for an exact name match and returns on the first hit; a
		// null list or no match gives false.
		if(installedPackaged != null) {
			for (int i = 0; i < installedPackaged.size(); i++) {
				if (installedPackaged.get(i).packageName.equals("com.tencent.mm")) {
					return true;
				}
			}
			return false;
		}
		return false;
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
