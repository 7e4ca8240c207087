/*
 * Drives a confirmation screen for an aggregated car-rental order: it shows times, car, pickup and
 * return stores, a fee list, rule tags and a pay bar, then submits the order. Data comes from the
 * launching intent, or from JuheConfirmPresenter through getData(PolymerizeOrderBean), which
 * redraws the whole page. Changing times in the picker or toggling an added service only edits
 * appointmentParams or addedServiceCodes, then calls getData() to fetch a fresh quote. The
 * presenter calls back with order creation, certification prompts and payment. onResume, onStop
 * and createOrderMaidian start and end Sensors Analytics timers around the flow.
 */
package com.jaldelin.dalvivo.module.jiheyongche.confirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.util.ViewUtil;
import com.google.android.material.internal.FlowLayout;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.DailyRental.model.JuHeCardBean;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivityNew;
import com.jaldelin.dalvivo.module.home.model.DailyRentTakeCarTimeBean;
import com.jaldelin.dalvivo.module.home.model.OrderStateRespBean;
import com.jaldelin.dalvivo.module.home.view.RentTimePickerHelper;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.module.trip.adapter.BillListAdapter;
import com.jaldelin.dalvivo.module.trip.model.BillBean;
import com.jaldelin.dalvivo.module.trip.model.CarDetailsBean;
import com.jaldelin.dalvivo.module.trip.model.PolymerizeOrderBean;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeCarLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizePayLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTakeBackLayout;
import com.jaldelin.dalvivo.module.trip.view.PolymerizeTimeLayout;
import com.jaldelin.dalvivo.view.LinearListView;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mall.RentTimeState;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.certification2.ReportEvents;
import app.common.AppPrefs;
import app.common.RentalEventReporter;
import app.common.TimeUtils;

import app.common2.StringUtil;

/**
 *  文件名: JuheActivity
 *  功能: 聚合订单确认订单页面
 */
public class JuheActivity extends BaseActivity<JuheConfirmPresenter> implements JuheConfirmContract.View {

    /**
     * Dim layer under dialogs; the presenter toggles it through showDialogBg/hideDialogBg, and
     * certification dialogs receive it via setDialogLayer.
     */
    @BindView(R.id.dialog_layer)
    public View dialogBg;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    @BindView(R.id.tv_Right)
    public TextView tvRight;
    @BindView(R.id.take_back_layout)
    public PolymerizeTakeBackLayout take_back_layout;
    /**
     * Shows the chosen time range and is also a click target that starts the time-change flow in
     * onViewClicked.
     */
    @BindView(R.id.time_layout)
    public PolymerizeTimeLayout time_layout;
    @BindView(R.id.car_layout)
    public PolymerizeCarLayout car_layout;
    /**
     * Single list of base fees followed by added services; only added services (fee type 1) react
     * to clicks.
     */
    @BindView(R.id.llv_price_list)
    public LinearListView llv_price_list2;
    /**
     * Holds one inflated tag view per entry of the order's protocol tag list; cleared on each
     * redraw.
     */
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.tv_zuche_content)
    public TextView zucheContent;
    /**
     * Bottom bar with the pay amount, a protocol link and the submit action, wired in
     * getData(PolymerizeOrderBean).
     */
    @BindView(R.id.pay_layout)
    public PolymerizePayLayout pay_layout;



    /**
     * Store, city, vehicle and company identifiers read from the intent; every quote and order
     * request takes its fields from here.
     */
    public JuHeCardBean cardBean;//传过来的数据
    /**
     * Latest quote; stays null until supplied by the intent or by the presenter, and onStop skips
     * analytics while it is null.
     */
    public PolymerizeOrderBean orderBean; // 订单数据
    /**
     * One pattern serves both the shown times and the time strings sent to the presenter, so both
     * always match.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Comma-joined codes of the added services currently selected. Toggling can leave a leading
     * comma, e.g. ",B", so readers split and match codes rather than compare the whole string.
     */
    public String addedServiceCodes = "";
    /**
     * Pickup time as formatted by updateTimeLayout; getData() sends it with the quote request.
     */
    public String pickUpTimeText;
    /**
     * Return time as formatted by updateTimeLayout; sent together with pickUpTimeText.
     */
    public String returnTimeText;
    /**
     * Chosen rental window; replaced as a whole when the picker returns a new state.
     */
    public RentTimeState appointmentParams;




    @Override
    public int getLayoutId2() {
        return R.layout.activity_juhe;
    }

    /**
     * The presenter must exist before getData(), which sends the request through it; the fetch is
     * skipped when the intent already brought an order.
     */
    @Override
    public void initViews() {
        presenter = new JuheConfirmPresenter(this, this);
        if (orderBean == null) getData();
    }

    /**
     * Extras use the same keys that startCompat writes.
     */
    @Override
    public void initData2(Bundle savedInstanceState) {
        cardBean = getIntent().getParcelableExtra("bundle_data");
        appointmentParams = (RentTimeState) getIntent().getSerializableExtra("modelData");

        orderBean = (PolymerizeOrderBean) getIntent().getSerializableExtra("order_bean");

        // An order passed in is drawn at once without a request; updateTimeLayout runs first so
        // appointmentParams and the time strings exist.
        if (orderBean != null){
            //设置时间控件显示
            updateTimeLayout();
            getData(orderBean);
        }

    }

    /**
     * Reached through the pay bar's submit callback, so orderBean is already loaded when this
     * runs.
     */
    public final void submitOrder() {
        RentalEventReporter.getInstance().reportCustomButtonClick("jhqrddy", "qzf");
        // With no time state passed in, a fresh RentTimeState of type 3 is used, carrying whatever
        // default times it holds.
        if (appointmentParams == null) {
            appointmentParams = new RentTimeState();
            appointmentParams.setAppointmentType(3);
        }

        // The two times are formatted here again instead of reusing pickUpTimeText/returnTimeText.
        Date date = new Date();
        date.setTime(appointmentParams.getSelectedPickUpCarTime());
        String pickUpCarTime = dateFormat.format(date);//取车时间

        date.setTime(appointmentParams.getSelectedReturnCarTime());
        String returnCarTime = dateFormat.format(date);//还车时间

        // Sends the locally toggled addedServiceCodes plus the order's own pay amount,
        // added-service code and detail-fee code.
        presenter.createOrder(returnCarTime,
                cardBean.getVehicleCode(),
                cardBean.getJhCityCode(),
                cardBean.getReturnStoreId(),
                cardBean.getJhReturnCityCode(),
                cardBean.getPickupStoreId(),
                pickUpCarTime, cardBean.getCompanyId(),
                addedServiceCodes, orderBean.getAggCarBookFeeVo().getPayAmount()+"",
                orderBean.getAddedServiceCode(),
                orderBean.getDetailFeeCode());

    }

    /**
     * Shown on the time bar and reused by getData(); a rent-length label is built only when the
     * state has no total-time text.
     */
    public final void updateTimeLayout() {
        if (appointmentParams == null) {
            appointmentParams = new RentTimeState();
            appointmentParams.setAppointmentType(3);
        }

        Date date = new Date();
        date.setTime(appointmentParams.getSelectedPickUpCarTime());
        pickUpTimeText = dateFormat.format(date);

        date.setTime(appointmentParams.getSelectedReturnCarTime());
        returnTimeText = dateFormat.format(date);
        String rentDaysText = appointmentParams.getTotalTime();

        if (TextUtils.isEmpty(rentDaysText)) {
            long diffTime = appointmentParams.getSelectedReturnCarTime() - appointmentParams.getSelectedPickUpCarTime();
            // Worked example: 95,400,000 ms (1 day 2 h 30 min) gives days = 1; hours = 26 - 24 = 2
            // by integer division; leftover minutes = 1590 - 1440 - 120 = 30.
            long days = diffTime / (1000 * 60 * 60 * 24);
            double hours = diffTime / (1000 * 60 * 60) - days * 24;
            double newhours = diffTime / (1000 * 60) - days * 24 * 60 - 60.0 * hours;
            // Any leftover minutes add exactly half an hour, so 2 h 30 min and 2 h 5 min both read
            // 2.5; 2 h 45 min also reads 2.5.
            if (newhours > 0) {
                hours += 0.5;
            }
            BigDecimal d2 = new BigDecimal(String.valueOf(hours));
            // Removing trailing zeros keeps "2" instead of "2.0", while 2.5 stays "2.5".
            d2 = d2.stripTrailingZeros();
            rentDaysText = d2.toPlainString();
            // An exact number of days, e.g. 172,800,000 ms, shows only "2天"; otherwise the text
            // reads like "1天2.5小时".
            if (hours == 0) {
                rentDaysText = days + "天";
            } else {
                rentDaysText = days + "天" + rentDaysText + "小时";
            }
        }

        time_layout.setTimeRange(pickUpTimeText, returnTimeText, rentDaysText);
    }

    /**
     * ButterKnife binds these three view ids to this handler.
     */
    @OnClick({R.id.rl_back, R.id.time_layout, R.id.tv_zuche_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.time_layout:
                // Asks the presenter for the pickup store's take-car times; onJuheTimeData opens
                // the picker when such data is delivered.
                RentalEventReporter.getInstance().reportCustomButtonClick("jhqrddy", "ckxxgz");
                presenter.loadTakeCarTime(cardBean.getPickupStoreId());
                break;
            case R.id.tv_zuche_more:
                // 租车规则
                if (orderBean != null){
                    ProtocolYhBean protocolQcTxt = orderBean.getProtocolQcTxt();
                    if (protocolQcTxt != null) {
                        RentalEventReporter.getInstance().reportCustomButtonClick("jhqrddy", "sjkj");
                        View content = getLayoutInflater().inflate(R.layout.item_darkdialog, null);
                        TextView tv_dialog_content = content.findViewById(R.id.tv_dialog_content);
                        tv_dialog_content.setText(protocolQcTxt.getContent());
                        new DarkDialog.Builder(this)
                                .setTitle("租车说明")
                                .setCustomView(content)
                                .setPositiveText(ResourceUtils.getString(R.string.know))
                                .setShowNegative(false).setCancelable(false).setShowCustomView(true)
                                .setPositiveListener(Dialog::dismiss)
                                .build().show();
                    }
                }
                break;
        }
    }

    /**
     * Instrumented so the click reaches Sensors Analytics; the view click is tracked after the
     * protocol dialog is shown.
     */
    @SensorsDataInstrumented
    private void onProtocolClick(View view) {
        showRentalProtocol();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Redraws the whole page from a quote, both for an order from the intent and for each fresh
     * quote.
     */
    @Override
    public void getData(PolymerizeOrderBean bean) {
        orderBean = bean;

        tvTitle.setText("确认订单");

        CarDetailsBean carTypeVo = orderBean.getCarTypeVo();
        // The car section is left as drawn before when the quote has no car type.
        if (carTypeVo != null)car_layout.setData(carTypeVo);

        take_back_layout.setData(0,orderBean);

        // Base fees come first in the list and added services after them.
        List<BillBean> data = new ArrayList<>();
        data.addAll(orderBean.getAggCarBookFeeVo().getDetailFeeList());
        List<String> serviceCodes = new ArrayList<>();
        // A null code string from the quote is treated as "none selected".
        addedServiceCodes = orderBean.getAddedServiceCodes() == null ? "" : orderBean.getAddedServiceCodes();
        if (!StringUtil.isEmpty(addedServiceCodes)) {
            Collections.addAll(serviceCodes, addedServiceCodes.split(","));
        }
        // Fee type 1 marks an item as a toggleable added service; an item is pre-selected when its
        // code appears in addedServiceCodes.
        for (BillBean billBean : orderBean.getAggCarBookFeeVo().getAddedServiceList()) {
            billBean.setFeeType(1);
            if (serviceCodes.contains(billBean.getCode())) {
                billBean.setSelected(true);
            }
        }
        data.addAll(orderBean.getAggCarBookFeeVo().getAddedServiceList());

        llv_price_list2.setAdapter(new BillListAdapter(data));
        llv_price_list2.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view, Object item) {
                // Only flips the local selection and code string, then asks for a new quote; the
                // list is redrawn when that quote arrives.
                if (item instanceof BillBean) {
                    BillBean billBean = (BillBean) item;
                    if (billBean.getFeeType() == 1) {
                        billBean.setSelected(!billBean.isSelected());
                        if (billBean.isSelected()) {
                            // Example: "A" plus B becomes "A,B"; starting from "" it becomes ",B".
                            addedServiceCodes = addedServiceCodes + "," + billBean.getCode();
                        } else {
                            // Deselecting rebuilds the string with a comma before each remaining
                            // code, e.g. "A,B" minus A gives ",B" and an empty piece from a
                            // leading comma becomes a lone ",".
                            List<String> oldServiceCodes = new ArrayList<>();
                            Collections.addAll(oldServiceCodes, addedServiceCodes.split(","));
                            if (oldServiceCodes.contains(billBean.getCode())) {
                                oldServiceCodes.remove(billBean.getCode());
                            }
                            StringBuilder sb = new StringBuilder();
                            for (String str : oldServiceCodes) {
                                sb.append(",").append(str);
                            }
                            addedServiceCodes = sb.toString();
                        }
                        getData();
                    }
                }
            }
        });

        // Clearing is needed because this method runs again on every reload, and tags would pile
        // up otherwise.
        flowLayout.removeAllViews();
        if (orderBean.getProtocolTagList() !=null && orderBean.getProtocolTagList().length>0){
            for (String s : orderBean.getProtocolTagList()) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_jh_tag, null);
                TypefaceTextView tvTagName = (TypefaceTextView) view.findViewById(R.id.tv_tagName);
                // An empty tag string still adds a view, keeping the layout's default text.
                if (!TextUtils.isEmpty(s)) tvTagName.setText(s);
                flowLayout.addView(view);
            }
        }

        ProtocolYhBean protocolQcShort = orderBean.getProtocolQcShort();
        // Without a short rules text the previous text stays in place.
        if (protocolQcShort != null) zucheContent.setText(protocolQcShort.getContent());
        // The pay bar receives the amount, a protocol click handler and a submit action that ends
        // in submitOrder.
        pay_layout.setPayInfo(0,orderBean.getAggCarBookFeeVo().getPayAmount()+""
                ,view -> onProtocolClick(view),
                ()->submitOrder());

    }

    /**
     * Reload entry point: refreshes the time strings and requests a quote with the current times
     * and selected services; relies on cardBean from the intent.
     */
    public final void getData() {
        updateTimeLayout();

        presenter.loadOrderDetail(returnTimeText,
                cardBean.getVehicleCode(),
                cardBean.getJhCityCode(),
                cardBean.getReturnStoreId(),
                cardBean.getJhReturnCityCode(),
                cardBean.getPickupStoreId(),
                pickUpTimeText, cardBean.getCompanyId(),
                addedServiceCodes);
    }

    /**
     * Type 3 is forced even on a state that already exists, before the picker is built from it.
     */
    @Override
    public void onJuheTimeData(DailyRentTakeCarTimeBean bean) {
        if (appointmentParams == null) {
            appointmentParams = new RentTimeState();
        }
        appointmentParams.setAppointmentType(3);
        RentTimePickerHelper timeDialog = new RentTimePickerHelper(this, appointmentParams);
        timeDialog.showTimePicker(bean);
        timeDialog.setListener(new RentTimePickerHelper.TimeSelectListener() {
            @Override
            public void onSelected(RentTimeState state) {
                // A chosen range replaces the whole state, and getData() re-quotes it; cancelling
                // leaves everything unchanged.
                appointmentParams = state;
                getData();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Opened from the pay bar's protocol link, so orderBean is set; nothing shows when the quote
     * has no protocol text.
     */
    public final void showRentalProtocol() {
        RentalEventReporter.getInstance().reportCustomButtonClick("jhqrddy", "ckxy");
        ProtocolYhBean protocolYhTxt = orderBean.getProtocolYhTxt();
        if (protocolYhTxt != null) {
            View content = getLayoutInflater().inflate(R.layout.item_darkdialog, null);
            TextView tv_dialog_content = content.findViewById(R.id.tv_dialog_content);
            tv_dialog_content.setText(protocolYhTxt.getContent());
            new DarkDialog.Builder(this)
                    .setTitle(orderBean.getProtocolYhTitle())
                    .setCustomView(content)
                    .setPositiveText(ResourceUtils.getString(R.string.know))
                    .setShowNegative(false).setCancelable(false).setShowCustomView(true)
                    .setPositiveListener(Dialog::dismiss)
                    .build().show();
        }
    }

    /**
     * Ends the create-order timer that matches the step; steps other than 1 to 4 end none. Like
     * onStop, it reports only when the state has no total-time text, and it needs
     * appointmentParams set.
     */
    @Override
    public void createOrderMaidian(int step) {
        if (TextUtils.isEmpty(appointmentParams.getTotalTime())) {
            long diffTime = appointmentParams.getSelectedReturnCarTime() - appointmentParams.getSelectedPickUpCarTime();
            long days = diffTime / (1000 * 60 * 60 * 24);
            double hours = diffTime / (1000 * 60 * 60) - days * 24;
            double newhours = diffTime / (1000 * 60) - days * 24 * 60 - 60.0 * hours;
            if (newhours > 0) {
                hours += 0.5;
            }
            // Total hours are sent as days*24 + hours, e.g. 1 day 2.5 h gives 26.5.
            HashMap<String, Object> orderPayAnalyzeMap = orderBean.getOrderPayAnalyzeMap(step, appointmentParams.getSelectedPickUpCarTime(), appointmentParams.getSelectedReturnCarTime(), days * 24 + hours);
            JSONObject properties = new JSONObject();
            if (orderPayAnalyzeMap != null) {
                // A put that throws stops filling properties, but the timer is still ended with
                // what was collected.
                try {
                    if (!orderPayAnalyzeMap.isEmpty()) {
                        for (Map.Entry<String, Object> stringObjectEntry : orderPayAnalyzeMap.entrySet()) {
                            properties.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 按下单步骤结束对应的计时埋点
            switch (step) {
                case 1:
                    SensorsDataAPI.sharedInstance().trackTimerEnd(createTimerEventOne, properties);
                    break;
                case 2:
                    SensorsDataAPI.sharedInstance().trackTimerEnd(createTimerEventTwo, properties);
                    break;
                case 3:
                    SensorsDataAPI.sharedInstance().trackTimerEnd(createTimerEventThree, properties);
                    break;
                case 4:
                    SensorsDataAPI.sharedInstance().trackTimerEnd(createTimerEventFour, properties);
                    break;
            }
        }
    }

    /**
     * Acts only when obj is an OrderStateRespBean. show == 1 opens a resubmit dialog for rejected
     * documents; otherwise rapidCertification chooses between a quick-certification and a regular
     * prompt.
     */
    @Override
    public void showCerticationDialog(int reasonCode, int show, String msg, Object obj) {
        if (obj != null && obj instanceof OrderStateRespBean){
            OrderStateRespBean bean = (OrderStateRespBean) obj;
            if (show == 1) {
                ReportEvents.reportRecertifyDialogShow();
                new DarkDialog.Builder(this)
                        .setPositiveText("重新提交")
                        .setNegativeText("我知道了")
                        .setShowNegative(true)
                        .setTitle("证件审核未通过")
                        .setContent(msg)
                        .setDialogLayer(dialogBg)
                        .setPositiveListener(dark_dialog -> {
                            dark_dialog.dismiss();
                            ReportEvents.reportPageView00257();
                            // Each of the three positive buttons opens CertificationActivityNew
                            // with the same extras: reasonCode as "position" and "8" as
                            // "needjisu".
                            Intent i = new Intent(JuheActivity.this, CertificationActivityNew.class);
                            i.putExtra("position", reasonCode);
                            i.putExtra("needjisu","8");
                            startActivity(i);
                        })
                        .setNegativeListener(dark_dialog -> dark_dialog.dismiss())
                        .build().show();

            } else {
                if (bean.rapidCertification) {
                    ReportEvents.reportPageView00247();
                    new DarkDialog.Builder(this)
                            .setPositiveText("极速认证")
                            .setNegativeText("暂不")
                            .setShowNegative(true)
                            .setTitle("需先完成认证·即可用车")
                            .setContent(Html.fromHtml("<body>\n" +
                                    "\n" +
                                    "<font color='#9A000000'>首次用车免驾驶证上传，先用车后补全</font>\n" +
                                    "\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                    "\n" +
                                    "\n" +
                                    "</body>"))
                            .setDialogLayer(dialogBg)
                            .setPositiveListener(dark_dialog -> {
                                dark_dialog.dismiss();
                                ReportEvents.reportPageView00248();
                                Intent i = new Intent(JuheActivity.this, CertificationActivityNew.class);
                                i.putExtra("position", reasonCode);
                                i.putExtra("needjisu","8");
                                startActivity(i);
                            })
                            .setNegativeListener(dark_dialog -> dark_dialog.dismiss())
                            .build().show();
                } else {
                    ReportEvents.reportPageView00249();
                    new DarkDialog.Builder(this)
                            .setPositiveText("去认证")
                            .setNegativeText("暂不")
                            .setShowNegative(true)
                            .setTitle("需先完成认证·即可用车")
                            .setContent(Html.fromHtml("<body>\n" +
                                    "\n" +
                                    "<font color='#9A000000'>需上传身份证+驾驶证完成用车资格认证</font>\n" +
                                    "\n" +
                                    "<font color='#02D644'>秒审核·不等待！</font>\n" +
                                    "\n" +
                                    "\n" +
                                    "</body>"))
                            .setDialogLayer(dialogBg)
                            .setPositiveListener(dark_dialog -> {
                                dark_dialog.dismiss();
                                ReportEvents.reportPageView00250();
                                Intent i = new Intent(JuheActivity.this, CertificationActivityNew.class);
                                i.putExtra("position", reasonCode);
                                i.putExtra("needjisu","8");
                                startActivity(i);
                            })
                            .setNegativeListener(dark_dialog -> dark_dialog.dismiss())
                            .build().show();
                }
            }
        }

    }

    /**
     * reviewTime starts at 1, so an obj that is not an OrderStateRespBean still gives the "waiting
     * N minutes" dialog with one minute.
     */
    @Override
    public void setPersonalCertificateInfo(Object obj) {
        long reviewTime = 1;
        if (obj != null && obj instanceof OrderStateRespBean) {
            OrderStateRespBean personalCertificateBean = (OrderStateRespBean) obj;
            // A positive leave time is turned into whole minutes by TimeUtils.toMinutesRoundUp;
            // zero or negative leads to the customer-service dialog.
            reviewTime = personalCertificateBean.getLeaveTime() > 0 ? TimeUtils.toMinutesRoundUp(personalCertificateBean.getLeaveTime()) : 0;
        }
        if (reviewTime > 0) {
            ReportEvents.reportPageView00253();
            new DarkDialog.Builder(this)
                    .setPositiveText("我知道了")
                    .setTitle("证件审核中")
                    .setShowTitle(true)
                    .setShowNegative(false)
                    .setCanceledOnTouchOutside(false)
                    .setContent("预约等待" + reviewTime + "分钟，审核结果将短信告知!")
                    .setDialogLayer(dialogBg)
                    .setPositiveListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dark_dialog) {
                            dark_dialog.dismiss();
                        }
                    }).build().show();
        } else {
            ReportEvents.reportPageView00254();
            new DarkDialog.Builder(this)
                    .setPositiveText("致电客服")
                    .setTitle("证件审核中·请稍等")
                    .setShowTitle(true)
                    .setShowNegative(true)
                    .setNegativeText("稍等一会")
                    .setCanceledOnTouchOutside(false)
                    .setContent("当前排队人数较多，若着急用车可致电客服催审！")
                    .setDialogLayer(dialogBg)
                    .setPositiveListener(new DarkDialog.ButtonClickListener() {
                        @Override
                        public void onClick(DarkDialog dark_dialog) {
                            dark_dialog.dismiss();
                            // ACTION_DIAL opens the dialer with the service number filled in; it
                            // does not place the call.
                            Intent phoneIntent = new Intent();
                            phoneIntent.setAction(Intent.ACTION_DIAL);
                            phoneIntent.setData(Uri.parse("tel:" + AppPrefs.getCustomServicePhone()));
                            startActivity(phoneIntent);
                        }
                    }).setNegativeListener(new DarkDialog.ButtonClickListener() {
                @Override
                public void onClick(DarkDialog dark_dialog) {
                    dark_dialog.dismiss();
                }
            }).build().show();
        }

    }


    @Override
    public void pay(String payId) {
        Intent in = new Intent(this, PaySelectDialogActivity.class);
        in.putExtra("payid", payId);
        in.putExtra("type", 18);
        startActivity(in);
    }

    /**
     * Re-requests the quote with the current times and selected services.
     */
    @Override
    public void reload() {
        getData();
    }

    @Override
    public void showDialogBg() {
        dialogBg.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDialogBg() {
        dialogBg.setVisibility(View.GONE);
    }


    /**
     * 埋点计时事件
     */
    public String createTimerEventOne;
    /**
     * Ids returned by trackTimerStart for four create-order timers, so createOrderMaidian can end
     * the one matching its step.
     */
    public String createTimerEventTwo;
    public String createTimerEventThree;
    public String createTimerEventFour;
    /**
     * Confirm-page timer name, started in onResume and ended in onStop.
     */
    final static String EVENT_NAME_CONFIRM_ORDER_OF_JUHE = "confirmOrderOfJuhe";
    final static String EVENT_NAME_CREATE_ORDER_OF_JUHE = "createOrderForJuhe";

    /**
     * Every resume starts the confirm-page timer again and replaces all four create-order timer
     * ids with new ones.
     */
    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_NAME_CONFIRM_ORDER_OF_JUHE);
        // 创建第一个订单的计时埋点
        createTimerEventOne = SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_NAME_CREATE_ORDER_OF_JUHE);
        // 创建第二个订单的计时埋点
        createTimerEventTwo = SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_NAME_CREATE_ORDER_OF_JUHE);
        // 创建第三个订单的计时埋点
        createTimerEventThree = SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_NAME_CREATE_ORDER_OF_JUHE);
        // 创建第四个订单的计时埋点
        createTimerEventFour = SensorsDataAPI.sharedInstance().trackTimerStart(EVENT_NAME_CREATE_ORDER_OF_JUHE);
    }

    /**
     * Ends the confirm-page timer with order details. It skips when no quote is loaded; when one
     * is, appointmentParams has already been created by updateTimeLayout.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (orderBean == null) {
            return;
        }
        // When the state has a total-time text no properties are built and the timer is not ended
        // here.
        if (TextUtils.isEmpty(appointmentParams.getTotalTime())) {
            long diffTime = appointmentParams.getSelectedReturnCarTime() - appointmentParams.getSelectedPickUpCarTime();
            long days = diffTime / (1000 * 60 * 60 * 24);
            double hours = diffTime / (1000 * 60 * 60) - days * 24;
            double newhours = diffTime / (1000 * 60) - days * 24 * 60 - 60.0 * hours;
            if (newhours > 0) {
                hours += 0.5;
            }
            // Same half-hour rounding as updateTimeLayout; the card's unit price goes into the
            // properties.
            Map<String, Object> trackTimerEndMap = orderBean.getOrderConfirmAnalyzeMap(cardBean.getUnitPrice(), appointmentParams.getSelectedPickUpCarTime(), appointmentParams.getSelectedReturnCarTime(), days * 24 + hours);
            JSONObject properties = new JSONObject();
            if (trackTimerEndMap != null) {
                try {
                    if (!trackTimerEndMap.isEmpty()) {
                        for (Map.Entry<String, Object> stringObjectEntry : trackTimerEndMap.entrySet()) {
                            properties.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SensorsDataAPI.sharedInstance().trackTimerEnd(EVENT_NAME_CONFIRM_ORDER_OF_JUHE, properties);
        }
    }

    /*
     * 启动
     *
     * @param bundle 参数
     */
    public static void startCompat(Activity activity, RentTimeState params, JuHeCardBean bundle, PolymerizeOrderBean orderBean) {

        // The activity variant returns without starting anything when checkLoginAndJump returns
        // true; the fragment variant has no such check.
        if (ViewUtil.checkLoginAndJump(null)) return;

        Intent intent = new Intent(activity, JuheActivity.class);
        intent.putExtra("modelData", params);
        if (orderBean!=null) intent.putExtra("order_bean", orderBean);
        intent.putExtra("bundle_data", bundle);
        // Request code 3045; the extra keys must match those read in initData2.
        activity.startActivityForResult(intent, 3045);
    }

    /**
     * Same extras and request code as the activity variant, started from the fragment so the
     * result comes back to it.
     */
    public static void startCompat(Fragment fragment, RentTimeState params, JuHeCardBean bundle, PolymerizeOrderBean orderBean) {

        Intent intent = new Intent(fragment.getContext(), JuheActivity.class);
        intent.putExtra("modelData", params);
        if (orderBean!=null) intent.putExtra("order_bean", orderBean);
        intent.putExtra("bundle_data", bundle);
        fragment.startActivityForResult(intent, 3045);
    }


}
