/*
 * Runs the car-return flow in a full-width bottom dialog. When the builder carries parking data, a
 * panel with floor and area tab pickers and an optional space-number field comes first; confirming
 * it sends the choice through the builder's requester and swaps in a close-door panel with six
 * check tips and a progress bar. Without parking data that panel is shown at once. The main
 * button, after a one-time warning dialog, asks the DoorLockController to lock, and the controller
 * answers through the ReturnCarCallback methods here, which update tips, error text and button and
 * forward results to the builder's close callback. The flags confirmed, tipShown and locking
 * decide what each tap does.
 */
package com.jaldelin.dalvivo.module.useCar.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.base_library.util.AsyncTaskUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.AppManager;
import com.dalvivo.framework.android.util.DialogUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CarStateTips;
import com.jaldelin.dalvivo.entity.ReturnCarError;
import com.jaldelin.dalvivo.model.CustomerListBean;
import com.jaldelin.dalvivo.model.SettleBean;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.jaldelin.dalvivo.module.parking.model.PayUndergoundPakring;
import com.jaldelin.dalvivo.module.quickReturn.activity.QuickReturnCarActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import adapter.TextPagerAdapter;

import app.common.ResultCallback;
import app.common.SettleCallback2;
import app.common.CustomerServiceHelper;
import app.common.DisplayUtils;
import app.common.ThrottleGuard;
import app.common.VibrateUtil;

import app.contract.ReturnCarCallback;

import car.door.DoorLockController;

import indicator.ViewPagerBinder;

public class ReturnCarDialog extends Dialog implements ReturnCarCallback {
    /**
     * Built once in the constructor with this dialog as its callback; the dismiss listener set in
     * initParkingInfo cancels it.
     */
    private DoorLockController presenter;
    /**
     * Main lock button; setLockButtonState removes its click listener while locking and restores
     * it afterwards.
     */
    @BindView(R.id.bottom_ll) LinearLayout bottomLl;
    /**
     * Bottom bar holding the main button: hidden while the parking panel waits for confirmation,
     * shown once the close-door panel is up.
     */
    @BindView(R.id.bottom_rl) View bottom;
    @BindView(R.id.img_bottom) ImageView bottomImg;
    /**
     * Shown only together with the quick-return link by refreshCallServiceTip.
     */
    @BindView(R.id.mid_view)
    View midView;
    @BindView(R.id.lin_root)
    LinearLayout mLinRoot;
    /**
     * Both panels are added to this container; the close-door panel goes in after the parking
     * panel, which stays as a hidden child.
     */
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.tv_commit_btn)
    TextView mTvCommitBtn;

    private TextView tip1Text;
    private TextView tip2Text;
    private TextView tip3Text;
    private TextView tip4Text;
    private TextView tip5Text;
    private TextView tip6Text;

    private ImageView tipIcon1;
    private ImageView tipIcon2;
    private ImageView tipIcon3;
    private ImageView tipIcon4;
    private ImageView tipIcon5;
    private ImageView tipIcon6;


    /**
     * The same six tips in order 1 to 6, so index i of a progress text or a CarStateTips entry
     * maps to tip i+1; null until bindTipViews runs.
     */
    private TextView[] tipViews;
    private ImageView[] tipIcons;

    private ReturnCarProgress progress;

    private Context hostContext;
    private String parkingId;
    private int useOrderType;
    /**
     * Taken from the last ReturnCarError that had tips; a value above zero is one of three
     * conditions for offering quick return.
     */
    private int carCount;
    /**
     * The first lock request uses requestCloseNow and every later one requestCloseWithDelay.
     */
    private boolean firstCommit = true;

    private LinearLayout tipsLayout;
    private TextView errorText;
    private TextView quickReturnText;
    private View parkingInfoView;

    /**
     * Set by startLocking and cleared only by the two error callbacks, so it stays set after
     * success; both Cancel buttons ignore taps while it is set.
     */
    private boolean locking;
    /**
     * False while the parking panel still waits; the main button then confirms instead of locking.
     */
    private boolean confirmed = false;
    /**
     * Set only when the fourth tip (index 3) reports a failed state; cleared before each new batch
     * of tips.
     */
    private boolean hasCarStateError = false;
    /**
     * Holds the builder's car type and is passed to the quick-return screen as the "type" extra.
     */
    private int returnType;

    private View progressView;
    /**
     * Both selections start empty, take the first list entry when a picker is built and afterwards
     * change only through the tab click listeners; a missing list leaves its value empty.
     */
    private String selectedFloor = "";
    private String selectedArea = "";

    /**
     * The most recently scheduled call-service refresh; an older Runnable compares itself with
     * this field and does nothing once replaced.
     */
    private Runnable delayedTask;
    private EditText parkingNoEt;
    private LinearLayout dotsLayout;
    /**
     * Filled asynchronously by the constructor's fetch; until that callback runs it is still null
     * when handed to showCustomerService.
     */
    private CustomerListBean customer;
    private boolean bluetoothEnabled;
    private ReturnCarDialogBuilder builder;
    private int carState;
    /**
     * Set when the user commits in TipBeforeReturnCarDialog; until then every main-button tap
     * shows the warning again.
     */
    private boolean tipShown = false;
    /**
     * Statuses already shown in the error tip, so a repeat is toasted instead; a status is added
     * only after contains returned false, so it never appears twice.
     */
    private List<Integer> shownErrorCodes = new ArrayList<>();

    /**
     * Package-private so the tab click listeners in this package can update the selection.
     */
    void setSelectedFloor(String floor) {
        selectedFloor = floor;
    }

    void setSelectedArea(String area) {
        selectedArea = area;
    }

    /**
     * Uses the return_car_dialog theme.
     */
    public ReturnCarDialog(ReturnCarDialogBuilder builder) {
        this(R.style.return_car_dialog, builder);
    }

    /**
     * setContentView must run before ButterKnife.bind and the findViewById calls, which search the
     * inflated layout; the builder values are copied before initParkingInfo because
     * showCloseDoorView reads bluetoothEnabled.
     */
    public ReturnCarDialog(int themeResId, ReturnCarDialogBuilder builder) {
        super(builder.context, themeResId);
        this.builder = builder;
        this.hostContext = builder.context;
        setContentView(R.layout.dialog_return_car_new);
        ButterKnife.bind(this);
        useOrderType = builder.useOrderType;
        returnType = builder.carType;
        carState = builder.carState;
        parkingId = builder.parkingId;
        bluetoothEnabled = builder.bluetoothEnabled;

        tipsLayout = (LinearLayout) findViewById(R.id.lin_tips);
        errorText = (TextView) findViewById(R.id.tv_error);
        quickReturnText = (TextView) findViewById(R.id.tv_error_quick_return_car);

        // Created before initParkingInfo, so the dismiss listener and later taps find a
        // controller.
        presenter = new DoorLockController(builder.orderId, builder.macAddress, builder.useOrderType, this);

        initParkingInfo(builder);

        // Outside taps never close the dialog; whether Back closes it is switched by
        // setLockButtonState.
        setCanceledOnTouchOutside(false);
        List<String> cuts = new ArrayList<>();
        cuts.add("GF028");
        // Requests customer-service entries for the single "GF028" value with the user token; the
        // result is used when the error text is tapped, which passes the same value.
        CustomerServiceHelper.fetchCustomerList(builder.userToken, "", "", cuts, new CustomerServiceHelper.CustomerListCallback() {
            @Override
            public void onResult(CustomerListBean listbean) {
                customer = listbean;
            }
        });
    }

    /**
     * The dialog keeps this builder: order type, car type, car state, parking id and Bluetooth
     * flag are copied in the constructor, while callbacks, order id, MAC address, parking data and
     * progress texts are read from it later.
     */
    public static class ReturnCarDialogBuilder {

        private Context context;
        private String orderId;
        private int useOrderType;
        private DialogInterface.OnDismissListener onDismissListener;
        private SettleCallback2 closeCallback;
        private PayUndergoundPakring parkingInfo;
        private ResultCallback requester;
        private String macAddress;

        private int carType;

        private List<String> progressTexts;
        private String parkingId;
        private String userToken;
        private boolean bluetoothEnabled;
        private int carState;

        /**
         * The three required values; each other option keeps its Java default (null, 0 or false)
         * when its setter is not called.
         */
        public ReturnCarDialogBuilder(Context context, String orderId, String macAddress) {
            this.context = context;
            this.macAddress = macAddress;
            this.orderId = orderId;
        }

        public ReturnCarDialogBuilder withUserToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public ReturnCarDialogBuilder withCarType(int carType) {
            this.carType = carType;
            return this;
        }

        /**
         * Only the value 1 turns Bluetooth mode on; 0, 2 or any other number turns it off.
         */
        public ReturnCarDialogBuilder withBluetooth(int bluetooth) {
            this.bluetoothEnabled = bluetooth == 1;
            return this;
        }

        public ReturnCarDialogBuilder withOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public ReturnCarDialogBuilder withCloseCallback(SettleCallback2 closeCallback) {
            this.closeCallback = closeCallback;
            return this;
        }

        public ReturnCarDialogBuilder withUseOrderType(int useOrderType) {
            this.useOrderType = useOrderType;
            return this;
        }

        public ReturnCarDialogBuilder withParkingId(String parkingId) {
            this.parkingId = parkingId;
            return this;
        }

        /**
         * Texts replace the tip labels in order; a null or empty list keeps the layout's own
         * texts.
         */
        public ReturnCarDialogBuilder withProgressTexts(List<String> progressTexts) {
            this.progressTexts = progressTexts;
            return this;
        }


        /**
         * A non-null parkingInfo alone makes the parking panel appear first, but sendReturnRequest
         * sends only when the requester is set too.
         */
        public ReturnCarDialogBuilder withParkingAndRequester(PayUndergoundPakring parkingInfo, ResultCallback requester) {
            this.parkingInfo = parkingInfo;
            this.requester = requester;
            return this;
        }

        public ReturnCarDialogBuilder withCarState(int carState) {
            this.carState = carState;
            return this;
        }

        public ReturnCarDialog create() {
            return new ReturnCarDialog(this);
        }
    }

    /**
     * Chooses the first panel: with parking data the parking panel is added, its pickers built and
     * the bottom bar hidden; without it the dialog starts confirmed on the close-door panel. The
     * dismiss listener is set in both cases.
     */
    private void initParkingInfo(final ReturnCarDialogBuilder builder) {
        if (builder.parkingInfo != null) {
            confirmed = false;
            // Inflated without a parent, so LayoutParams are supplied when it is added below.
            parkingInfoView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.return_car_parking_info, null);

            parkingInfoView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // While a lock runs Cancel does nothing, though the tap is still reported to
                    // the tracker.
                    if (locking) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    if (builder.closeCallback != null) {
                        builder.closeCallback.onClose();
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            parkingInfoView.findViewById(R.id.tv_commit_btn_underground).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Confirming sends floor, area and space number through the requester, then
                    // swaps in the close-door panel and reveals the bottom bar so the lock button
                    // can be reached.
                    confirmed = true;
                    sendReturnRequest();
                    showCloseDoorView();
                    bottom.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mRlContent.addView(parkingInfoView, params);

            initParkingSelectors(parkingInfoView, builder.parkingInfo);

            bottom.setVisibility(View.GONE);
        } else {
            bottom.setVisibility(View.VISIBLE);
            confirmed = true;
            showCloseDoorView();
        }

        // Runs on every dismissal: stops the controller first, then forwards to the caller's
        // listener.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (null != presenter) {
                    presenter.cancel();
                }
                if (builder.onDismissListener != null) {
                    builder.onDismissListener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * Each selector appears only when its data exists: floor and area pickers for non-empty lists,
     * the space-number row when isCarSpace equals "1". Example: floors [B1, B2], an empty area
     * list and isCarSpace "0" show only the floor picker.
     */
    private void initParkingSelectors(View view, PayUndergoundPakring parkingInfo) {
        RelativeLayout floorLayout = (RelativeLayout) view.findViewById(R.id.sel_car_pos_floor_layout);
        RelativeLayout areaLayout = (RelativeLayout) view.findViewById(R.id.sel_car_pos_area_layout);
        LinearLayout numLayout = (LinearLayout) findViewById(R.id.sel_car_pos_num_layout);
        parkingNoEt = (EditText) findViewById(R.id.parking_no_et);

        if (parkingInfo != null) {
            if (parkingInfo.parkingFloor != null && parkingInfo.parkingFloor.size() > 0) {
                floorLayout.setVisibility(View.VISIBLE);
                initFloorPicker(view, parkingInfo);
            }

            if (parkingInfo.parkingArea != null && parkingInfo.parkingArea.size() > 0) {
                areaLayout.setVisibility(View.VISIBLE);
                initAreaPicker(view, parkingInfo);
            }

            if (parkingInfo.isCarSpace != null && "1".equals(parkingInfo.isCarSpace)) {
                numLayout.setVisibility(View.VISIBLE);
            } else {
                numLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the parking data's own id, the order id, the chosen floor and area (empty when no
     * picker was built) and the typed space number, or an empty string when the field has no text.
     */
    private void sendReturnRequest() {
        if (builder != null && builder.requester != null && builder.parkingInfo != null) {
            PayUndergoundPakring info = builder.parkingInfo;
            builder.requester.onResult(info.parkingId, builder.orderId, selectedFloor, selectedArea,
                    parkingNoEt.getText() != null ? parkingNoEt.getText().toString() : "");
        }
    }

    /**
     * Defaults the selection to the first area and fills the pager with the labels; the caller has
     * already checked that the list is non-empty, so get(0) has an entry.
     */
    private void initAreaPicker(View view, PayUndergoundPakring parkingInfo) {
        List<String> areaList = parkingInfo.parkingArea;

        ViewPager viewPager = view.findViewById(R.id.view_pager_area);

        selectedArea = parkingInfo.parkingArea.get(0);
        viewPager.setAdapter(new TextPagerAdapter(areaList));

        MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator_area);
        magicIndicator.setBackgroundResource(R.drawable.bg_sel_car_pos_floor);
        CommonNavigator commonNavigator = new CommonNavigator(hostContext);

        // Adjust mode, which spreads the tabs over the bar instead of scrolling, is used only when
        // all labels together have at most 20 characters: A, B, C total 3 and fit, eight
        // 3-character labels total 24 and scroll.
        if (null != areaList && areaList.size() > 0) {
            int totalLength = 0;
            for (int i = 0; i < areaList.size(); i++) {
                String label = areaList.get(i);
                totalLength += label.length();
            }

            if (totalLength <= 20) {
                commonNavigator.setAdjustMode(true);
            }
        }
        // Sets where the selected tab is scrolled to in the bar, as a fraction of its width; the
        // floor bar keeps the library default.
        commonNavigator.setScrollPivotX(0.35f);
        commonNavigator.setAdapter(new ReturnCarDialogAreaNavAdapter(this, areaList, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerBinder.bind(magicIndicator, viewPager);
    }

    /**
     * Same steps as initAreaPicker, with FloorTabClickListener and no scroll pivot; for example
     * floors B1, B2, B3 total 6 characters and get adjust mode.
     */
    private void initFloorPicker(View view, PayUndergoundPakring parkingInfo) {
        List<String> floorList = parkingInfo.parkingFloor;

        ViewPager viewPager = view.findViewById(R.id.view_pager_floor);

        selectedFloor = parkingInfo.parkingFloor.get(0);
        viewPager.setAdapter(new TextPagerAdapter(floorList));

        MagicIndicator magicIndicator = view.findViewById(R.id.magic_indicator_floor);
        magicIndicator.setBackgroundResource(R.drawable.bg_sel_car_pos_floor);
        CommonNavigator commonNavigator = new CommonNavigator(hostContext);

        if (null != floorList && floorList.size() > 0) {
            int totalLength = 0;
            for (int i = 0; i < floorList.size(); i++) {
                String label = floorList.get(i);
                totalLength += label.length();
            }

            if (totalLength <= 20) {
                commonNavigator.setAdjustMode(true);
            }
        }
        commonNavigator.setAdapter(new ReturnCarDialogFloorNavAdapter(this, floorList, viewPager));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerBinder.bind(magicIndicator, viewPager);
    }

    /**
     * Adds the close-door panel, binds its tips and, if the parking panel was shown, hides it and
     * animates the new panel's height from the parking panel's height to its own. It must run
     * before startLocking or setTipColor, which use the views bound here.
     */
    private void showCloseDoorView() {
        mTvCommitBtn.setText(R.string.text_return_car_new);
        View closeDoorView = LayoutInflater.from(DalviVoApp.getMyApplication()).inflate(R.layout.return_car_close_door, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        closeDoorView.setLayoutParams(lp);

        mRlContent.addView(closeDoorView);

        bindTipViews(closeDoorView);

        // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredHeight returns the natural
        // wrap-content height used as the animation end.
        closeDoorView.measure(0, 0);
        if(builder.parkingInfo != null && parkingInfoView != null){
            // The parking panel is hidden but stays in the container, so its space-number field
            // can still be read later.
            parkingInfoView.setVisibility(View.INVISIBLE);

            parkingInfoView.measure(0, 0);
            mLinRoot.measure(0, 0);
            // Example: a 400px parking panel and a 600px close-door panel give a 300ms animation
            // of the new panel's height from 400px to 600px.
            ValueAnimator heightAnimator = createHeightAnimator(closeDoorView, parkingInfoView.getMeasuredHeight(), closeDoorView.getMeasuredHeight());
            heightAnimator.setDuration(300);
            heightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            heightAnimator.start();
        }

        closeDoorView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (locking) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (builder.closeCallback != null) {
                    builder.closeCallback.onClose();
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        View rightImageView = closeDoorView.findViewById(R.id.img_takephoto);
        View rightImageView2 = closeDoorView.findViewById(R.id.stub);
        View progressView = closeDoorView.findViewById(R.id.progress_rl);
        View tip2 = closeDoorView.findViewById(R.id.txt_tip_2);
        // Without Bluetooth the photo icon, its stub, the progress bar and the second tip are
        // hidden; notifyReturnSuccess also skips the bar animation then.
        rightImageView.setVisibility(bluetoothEnabled ? View.VISIBLE : View.GONE);
        rightImageView2.setVisibility(bluetoothEnabled ? View.VISIBLE : View.GONE);
        progressView.setVisibility(bluetoothEnabled ? View.VISIBLE : View.GONE);
        tip2.setVisibility(bluetoothEnabled ? View.VISIBLE : View.GONE);
        View cancel = closeDoorView.findViewById(R.id.tv_cancel);
        progress = (ReturnCarProgress) closeDoorView.findViewById(R.id.progress);
        // Text 0 goes to tip 1 and so on; a missing tip view ends the whole method at once.
        if (builder != null && builder.progressTexts != null && builder.progressTexts.size() > 0) {
            for (int i = 0; i < builder.progressTexts.size(); i++) {
                TextView curText = tipViews[i];
                if (curText == null) {
                    return;
                }
                String text = builder.progressTexts.get(i);
                curText.setText(text);
            }
        }
        LinearLayout linProgress = (LinearLayout) closeDoorView.findViewById(R.id.lin_progress);

        AsyncTaskUtils.delayedRunOnMainThread(new Runnable(){

            @Override
            public void run() {
            }
        }, 500);

    }
    private void slideInView(View view) {
        ObjectAnimator xTrans = ObjectAnimator.ofFloat(view, "translationY", 60, 60, 0);
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator alphaH = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0.5f, 1);
        animationSet.play(xTrans).with(alphaH);
        animationSet.setDuration(500);
        animationSet.start();
    }
    private void bounceIn(View view) {
        ObjectAnimator xTrans = ObjectAnimator.ofFloat(view, "translationY", 0, 40, 0);
        AnimatorSet animationSet = new AnimatorSet();
        ObjectAnimator alphaH = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        animationSet.play(xTrans).with(alphaH);//两动画同时开始
        animationSet.setDuration(500);
        animationSet.start();
    }
    /**
     * Fills the screen, anchors the window to the bottom and applies the popup enter and exit
     * animation.
     */
    private void applyWindowStyle() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.popwin_anim_style);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }



    /**
     * Locked: Back no longer closes the dialog, the icon spins and the click listener is removed,
     * so taps cannot start a second lock. Idle: Back works again, the listener returns and all six
     * tip icons go back to their first check image, clearing an earlier attempt's marks.
     */
    private void setLockButtonState(boolean locked) {
        final Animation animation;
        if (locked) {
            setCancelable(false);
            bottomImg.setImageResource(R.drawable.icon_lockcar_btn_02);
            animation = AnimationUtils.loadAnimation(hostContext, R.anim.rotate_anim);
            animation.setInterpolator(new LinearInterpolator());
            bottomImg.startAnimation(animation);
            bottomLl.setBackgroundResource(R.drawable.btn_return_car_green);
            mTvCommitBtn.setText(R.string.back_in_the_car1);
            bottomLl.setOnClickListener(null);
        } else {
            setCancelable(true);
            bottomImg.clearAnimation();
            bottomLl.setBackgroundResource(R.drawable.button_select_new);
            bottomImg.setImageResource(R.drawable.icon_lockcar_btn_01);
            // this::onClick goes through the same throttle as the ButterKnife binding.
            bottomLl.setOnClickListener(this::onClick);

            tipIcon2.clearAnimation();
            tipIcon1.clearAnimation();
            tipIcon3.clearAnimation();
            tipIcon4.clearAnimation();
            tipIcon5.clearAnimation();
            tipIcon6.clearAnimation();
            tipIcon1.setImageResource(R.drawable.icon_lockcar_check_01);
            tipIcon2.setImageResource(R.drawable.icon_lockcar_check_01);
            tipIcon3.setImageResource(R.drawable.icon_lockcar_check_01);
            tipIcon4.setImageResource(R.drawable.icon_lockcar_check_01);
            tipIcon5.setImageResource(R.drawable.icon_lockcar_check_01);
            tipIcon6.setImageResource(R.drawable.icon_lockcar_check_01);
        }
    }

    /**
     * Marks tip index+1 as passed or failed through its text, color and icon; indexes of 6 or more
     * are ignored and a missing text view leaves the icon as it was. A failure at index 3 sets
     * hasCarStateError.
     */
    private void setTipState(String text, boolean state, int index) {
        if (index < tipViews.length) {
            TextView tip = tipViews[index];
            ImageView imageView = tipIcons[index];
            if (tip == null) return;
            tip.setText(text);
            if (state) {
                tip.setTextColor(ResourceUtils.getColor(R.color.n45555F));
                imageView.setImageResource(R.drawable.icon_lockcar_check_03);
            } else {
                tip.setTextColor(ResourceUtils.getColor(R.color.white));
                imageView.setImageResource(R.drawable.icon_lockcar_check_04);
                if (index == 3) {
                    hasCarStateError = true;
                }
            }
        }
    }

    /**
     * Puts the call-service text into the error line and fades the tips in over 200ms. Example:
     * carState 1, carCount 2 and a failed fourth tip show the quick-return link; carCount 0 hides
     * it whatever the tips say.
     */
    private void refreshCallServiceTip() {
        String str = ResourceUtils.getString(R.string.using_car_call_service);
        if (carState == 1 && carCount > 0 && hasCarStateError) {
            quickReturnText.setVisibility(View.VISIBLE);
            midView.setVisibility(View.VISIBLE);
            str = ResourceUtils.getString(R.string.using_car_call_service);
        } else {
            quickReturnText.setVisibility(View.GONE);
            midView.setVisibility(View.GONE);
        }
        errorText.setTextColor(ResourceUtils.getColor(R.color.n02D644));
        errorText.setText(str);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(200);
        tipsLayout.setAnimation(aa);
        aa.start();
    }

    /**
     * Shows the tips and rebinds both click handlers. With isSvc true the given message shows
     * first and the call-service text replaces it three seconds later; with false that text
     * appears at once. Tapping the error text opens customer service only while the text contains
     * the call-service string.
     */
    private void showErrorTip(boolean isSvc, String msg) {
        errorText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(errorText.getText().toString()) && errorText.getText().toString().contains(ResourceUtils.getString(R.string.using_car_call_service))) {
                    CustomerServiceHelper.showCustomerService(hostContext, "GF028", customer, "");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        quickReturnText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                startQuickReturn();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        tipsLayout.setVisibility(View.VISIBLE);

        if (isSvc) {
            showCallServiceTip(msg);
            // A newer showErrorTip(true, …) replaces delayedTask so this Runnable skips its
            // refresh; a call with isSvc false leaves the field alone, so a pending refresh still
            // runs.
            delayedTask = new Runnable() {
                @Override
                public void run() {
                    if (delayedTask == this) {
                        refreshCallServiceTip();
                    }
                }
            };
            AsyncTaskUtils.delayedRunOnMainThread(delayedTask, 3000);
        } else {
            refreshCallServiceTip();
        }
    }

    /**
     * Starts QuickReturnCarActivity from the builder's context with order, car type, parking id,
     * order type and MAC address as extras.
     */
    private void startQuickReturn() {
        Intent intent = new Intent();
        intent.setClass(hostContext, QuickReturnCarActivity.class);
        intent.putExtra("type", returnType);
        intent.putExtra("parkingid", parkingId);
        intent.putExtra("orderId", builder.orderId);
        intent.putExtra("useOrderType", useOrderType);
        intent.putExtra("macAddress", builder.macAddress);
        intent.putExtra("from", "UsingCarActivity");
        hostContext.startActivity(intent);
    }

    /**
     * Shows the caller's message in its own color and fades the tips in over 200ms;
     * refreshCallServiceTip later replaces it.
     */
    private void showCallServiceTip(String msg) {
        errorText.setTextColor(ResourceUtils.getColor(R.color.nA1216C));
        errorText.setText(msg);
        AlphaAnimation aa = new AlphaAnimation(0.0f, 1.0f);
        aa.setDuration(200);
        tipsLayout.setAnimation(aa);
        aa.start();
    }

    /**
     * Picks the final callback: onSettled when a SettleBean exists and the order type is 1 or 2,
     * onSuccess otherwise; order type 2 with a bean settles, order type 3 with one does not. With
     * Bluetooth it first widens the progress bar from 15dp to 99dp over 200ms.
     */
    private void notifyReturnSuccess(final SettleBean settleBean) {
        if (!bluetoothEnabled) {
            if (settleBean != null
                    && (useOrderType == 1 || useOrderType == 2)) {
                builder.closeCallback.onSettled(settleBean);
            } else {
                builder.closeCallback.onSuccess();
            }
        } else {
            ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtils.dpToPxInt(15), DisplayUtils.dpToPxInt(99));
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int curValue = (int) animation.getAnimatedValue();
                    // progressView is the progress_cur view bound in bindTipViews; its width is
                    // rewritten on every frame.
                    ViewGroup.LayoutParams params = progressView.getLayoutParams();
                    params.width = curValue;
                    progressView.setLayoutParams(params);
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Runs only when the animation ends, so the caller hears of success once the
                    // bar is full.
                    if (builder != null && builder.closeCallback != null) {
                        if (settleBean != null && (useOrderType == 1 || useOrderType == 2)) {
                            builder.closeCallback.onSettled(settleBean);
                        } else {
                            builder.closeCallback.onSuccess();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimator.setDuration(200);
            valueAnimator.start();
        }
    }

    /**
     * Unlocks the button for a retry, tells the caller through onError, then applies each
     * CarStateTips entry to its tip and shows the call-service text at once. Tip icons were reset
     * by setLockButtonState just before, so tips past the list keep the reset image.
     */
    @Override
    public void onReturnCarError(ReturnCarError error, int status, String msg) {
        mTvCommitBtn.setText(ResourceUtils.getString(R.string.retry_return_car));
        locking = false;
        setLockButtonState(locking);
        if (builder != null && builder.closeCallback != null) {
            builder.closeCallback.onError(status, msg);
        }
        if (progress != null) {
            progress.setFinished();
        }
        if (error != null && error.getTips() != null && error.getTips().size() > 0) {
            carCount = error.getCarCount();
            // Cleared before the loop so only this batch decides the fourth-tip failure; an error
            // without tips leaves carCount and the flag as they were.
            hasCarStateError = false;
            for (int i = 0; i < error.getTips().size(); i++) {
                CarStateTips tips = error.getTips().get(i);
                setTipState(tips.getTitle(), tips.isStatus(), i);
            }
        }
        showErrorTip(false, null);
    }

    @Override
    public void onComplete() {

    }

    /**
     * Tells the caller the lock finished, marks every tip passed and, once the progress animation
     * completes, passes the bean on to notifyReturnSuccess.
     */
    @Override
    public void onSettleSuccess(final SettleBean settleBean) {
        if (builder != null) {
            if (builder.closeCallback != null) {
                builder.closeCallback.onComplete();
            }
        }
        setTipColor(R.color.n45555F);
        if (progress != null) {
            progress.startAnimation(new ReturnCarProgress.CompleteListener() {
                @Override
                public void onComplete() {
                    notifyReturnSuccess(settleBean);
                }
            });
        }
    }

    /**
     * Recolors all six tip texts. Only R.color.n45555F also stops the spins, shows every icon as
     * passed and sets the button to car_locked with the final image; startLocking passes another
     * color, so only the texts change.
     */
    private void setTipColor(int colorId) {
        tip4Text.setTextColor(ResourceUtils.getColor(colorId));
        tip5Text.setTextColor(ResourceUtils.getColor(colorId));
        tip3Text.setTextColor(ResourceUtils.getColor(colorId));
        tip2Text.setTextColor(ResourceUtils.getColor(colorId));
        tip1Text.setTextColor(ResourceUtils.getColor(colorId));
        tip6Text.setTextColor(ResourceUtils.getColor(colorId));

        if (colorId == R.color.n45555F) {
            tipIcon2.clearAnimation();
            tipIcon1.clearAnimation();
            tipIcon3.clearAnimation();
            tipIcon4.clearAnimation();
            tipIcon5.clearAnimation();
            tipIcon6.clearAnimation();

            tipIcon1.setImageResource(R.drawable.icon_lockcar_check_03);
            tipIcon2.setImageResource(R.drawable.icon_lockcar_check_03);
            tipIcon3.setImageResource(R.drawable.icon_lockcar_check_03);
            tipIcon4.setImageResource(R.drawable.icon_lockcar_check_03);
            tipIcon5.setImageResource(R.drawable.icon_lockcar_check_03);
            tipIcon6.setImageResource(R.drawable.icon_lockcar_check_03);
            mTvCommitBtn.setText(R.string.car_locked);
            bottomImg.clearAnimation();
            bottomImg.setImageResource(R.drawable.icon_lockcar_btn_03);
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    public void dialPhone(String phoneNo) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        hostContext.startActivity(intent);
    }

    /**
     * Bound through ButterKnife and reused by setLockButtonState; the throttle is keyed on the
     * commit text's id, and the tap is tracked whether the throttle passes it or not.
     */
    @SensorsDataInstrumented
    @OnClick({R.id.bottom_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottom_ll:
                if (ThrottleGuard.shouldTrigger(R.id.tv_commit_btn)) {
                    onMainButtonClick();
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Until the warning is accepted it vibrates and shows TipBeforeReturnCarDialog, whose commit
     * sets tipShown and calls back in. After that, a confirmed parking choice starts the lock;
     * otherwise the tap confirms, sends the choice and shows the close-door panel.
     */
    public void onMainButtonClick() {
        if (!tipShown) {
            // The warning is shown over the app's current activity, not over this dialog's
            // context.
            final Activity activity = AppManager.getAppManager().currentActivity();
            VibrateUtil.vibrateDefault();
            new TipBeforeReturnCarDialog(activity) {
                @Override
                public String getTrackTitle() {
                    try {
                        return builder.orderId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                }

                @Override
                public void onCommit() {
                    tipShown = true;
                    onMainButtonClick();
                }
            }.show();
            return;
        }
        // Example: the first attempt calls requestCloseNow; a retry after an error calls
        // requestCloseWithDelay.
        if (confirmed) {
            startLocking();
            if (firstCommit) {
                presenter.requestCloseNow();
                firstCommit = false;
            } else {
                presenter.requestCloseWithDelay();
            }
        } else {
            confirmed = true;
            sendReturnRequest();
            showCloseDoorView();
        }
    }

    /**
     * Starts the progress loading, sets locking so Cancel is ignored, spins all six icons with one
     * shared rotation and locks the button; the tip views must already be bound by
     * showCloseDoorView.
     */
    public void startLocking() {
        if (progress != null) {
            progress.startLoading();
        }
        locking = true;
        final Animation animation = AnimationUtils.loadAnimation(hostContext, R.anim.rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        tipIcon1.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon1.startAnimation(animation);
        tipIcon2.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon2.startAnimation(animation);
        tipIcon3.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon3.startAnimation(animation);
        tipIcon4.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon4.startAnimation(animation);
        tipIcon5.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon5.startAnimation(animation);
        tipIcon6.setImageResource(R.drawable.icon_lockcar_check_02);
        tipIcon6.startAnimation(animation);
        setLockButtonState(locking);
        setTipColor(R.color.nFF71838F);
    }

    /**
     * Unlocks the button for a retry, then sorts the status. Whichever msg is left after the
     * switch is what onError hands to the caller.
     */
    @Override
    public void onError(int status, String msg) {
        locking = false;
        setLockButtonState(locking);
        if (progress != null) {
            progress.setFinished();
        }
        mTvCommitBtn.setText(ResourceUtils.getString(R.string.retry_return_car));
        // an error code shows the tip the first time only, later repeats are toasted
        switch (status) {
            case 1133:
            case 1230:
            case 1231:
            case 1232:
            case 1238:
            case 1701:
            case 1702:
            case 1704:
            case 1324:
            case 1726:
            case 1326:
            case 1716:
            case 1003:
                // The first group dismisses and reports onFail instead of onError; with no close
                // callback the dialog stays open and nothing is reported.
                if (builder != null && builder.closeCallback != null) {
                    dismiss();
                    builder.closeCallback.onFail(status, msg);
                    return;
                }
                break;
            // The first showing swaps msg for the open-Bluetooth text; a repeat toasts and reports
            // the original msg.
            case 1328:
            case 1323:
            case 1301:
            case 1329:
                if (shownErrorCodes.contains(status)) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    msg = ResourceUtils.getString(R.string.open_bluetooth_return_car);
                    showErrorTip(true, msg);
                    shownErrorCodes.add(status);
                }
                break;
            // An empty message returns at once: no tip, no toast and no onError for the caller.
            case 1320:
            case 1321:
            case 1322:
                if (TextUtils.isEmpty(msg)) {
                    return;
                }
                if (shownErrorCodes.contains(status)) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    showErrorTip(true, msg);
                    shownErrorCodes.add(status);
                }
                break;
            // Any other status, unknown ones included, is shown and reported as the network-error
            // text.
            default:
                msg = ResourceUtils.getString(R.string.net_error);
                if (shownErrorCodes.contains(status)) {
                    DialogUtil.ToastMessage(msg);
                } else {
                    showErrorTip(true, msg);
                    shownErrorCodes.add(status);
                }
                break;
        }

        if (builder != null && builder.closeCallback != null) {
            builder.closeCallback.onError(status, msg);
        }
    }

    /**
     * Same steps as onSettleSuccess without a bean, so notifyReturnSuccess always ends in
     * onSuccess here.
     */
    @Override
    public void onSuccess() {
        if (builder != null) {
            if (builder.closeCallback != null) {
                builder.closeCallback.onComplete();
            }
        }
        setTipColor(R.color.n45555F);
        if (progress != null) {
            progress.startAnimation(new ReturnCarProgress.CompleteListener() {
                @Override
                public void onComplete() {
                    notifyReturnSuccess(null);
                }
            });
        }
    }

    /**
     * The two arrays fix the index order 1 to 6; the order of the lookups above does not matter.
     */
    private void bindTipViews(View view) {
        tip4Text = (TextView) view.findViewById(R.id.tv_tip_4);
        tip2Text = (TextView) view.findViewById(R.id.tv_tip_2);
        tip1Text = (TextView) view.findViewById(R.id.tv_tip_1);
        tip6Text = (TextView) view.findViewById(R.id.tv_tip_6);
        tip3Text = (TextView) view.findViewById(R.id.tv_tip_3);
        tip5Text = (TextView) view.findViewById(R.id.tv_tip_5);

        tipIcon1 = (ImageView) view.findViewById(R.id.img_tip_1);
        tipIcon2 = (ImageView) view.findViewById(R.id.img_tip_2);
        tipIcon3 = (ImageView) view.findViewById(R.id.img_tip_3);
        tipIcon4 = (ImageView) view.findViewById(R.id.img_tip_4);
        tipIcon5 = (ImageView) view.findViewById(R.id.img_tip_5);
        tipIcon6 = (ImageView) view.findViewById(R.id.img_tip_6);
        progressView = view.findViewById(R.id.progress_cur);

        tipViews = new TextView[]{tip1Text, tip2Text, tip3Text, tip4Text, tip5Text, tip6Text};
        tipIcons = new ImageView[]{tipIcon1, tipIcon2, tipIcon3, tipIcon4, tipIcon5, tipIcon6};
        dotsLayout = (LinearLayout) view.findViewById(R.id.lin_dots);
    }

    /**
     * Restyles the window on every show.
     */
    @Override
    public void show() {
        super.show();
        applyWindowStyle();
    }

    /**
     * Truncates each float frame to an int height; the view must already have layout params, which
     * showCloseDoorView sets before calling this.
     */
    private ValueAnimator createHeightAnimator(final View view, float start, float end) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                //拿到该View的布局参数
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }
}
