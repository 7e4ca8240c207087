/*
 * Shows one vehicle license booking for the travel number passed in the intent, and lets the user
 * act on it according to its state. onBindData asks TravelDetailPresenter for the detail;
 * getDataSuccess stores the travel and order beans and calls showDetail, which sets visibility and
 * texts from the state code "1" to "4". The single action button runs onActionButtonClick for the
 * same state codes: it confirms and cancels for "1" and "2", and dials a contact for "3" and "4".
 * A cancel that succeeds comes back through cancelSuccess, which closes the screen.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import app.listener.BoolCallback;

import person.contract.TravelDetailContract;

import com.dalvivo.framework.android.util.DialogUtil;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivityWithBaseLayout;
import com.jaldelin.dalvivo.module.person.model.TravelDetailBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import person.presenter.TravelDetailPresenter;

import app.common2.StringUtil;

import app.common.StringUtils;

public class VLDDetailActivity extends BaseActivityWithBaseLayout<TravelDetailPresenter> implements
        TravelDetailContract.TravelDetailView {

    /**
     * The intent extra "travelNumber", passed unchanged to the presenter.
     */
    public String travelNumber;
    /**
     * travel and order are null until getDataSuccess gets both; showDetail and onActionButtonClick
     * read them without checks.
     */
    public TravelDetailBean.TravelBean travel;
    public TravelDetailBean.OrderBean order;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_vld_detail;
    }

    @Override
    public void initViews() {
        presenter = new TravelDetailPresenter(this);
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        baseUiHelper.setTitle(R.string.vehicle_license_appointment).setTitleBarVisible(true);
        // The state label stays hidden here and again in showDetail.
        viewHolder.setVisible(R.id.vld_state, false);
        travelNumber = getIntent().getStringExtra("travelNumber");
        // An empty number shows the no-data view, but onBindData still passes that number to
        // loadTravelDetail.
        if(StringUtil.isEmpty(travelNumber)) {
            baseUiHelper.setNoDataVisible(true);
        }
    }

    @OnClick(R.id.vld_detail_button)
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.vld_detail_button) {
            onActionButtonClick();
        }
        // The click is reported to Sensors Data analytics after the action, on every call,
        // whatever the view's id.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onActionButtonClick() {
        String s = travel.getState();
        // The state code picks the action and matches the button text from showDetail; any other
        // state does nothing.
        switch (s) {
            case "1":
            case "2":
                // The cancel request is sent only after the user agrees in the dialog; a cancel
                // leaves the booking as it is.
                ViewUtil.showDarkDialog(this, getString(R.string.Warm_prompt), getString(R.string.vld_cancle_tip), new BoolCallback() {
                    @Override
                    public void callBack(boolean value) {
                        if (value) {
                            presenter.cancelTravel(travel.getTravelNo());
                        }
                    }
                });
                break;
            case "3":
                // Opens a tel: link, for example "tel:" + "123" gives "tel:123", with the phone of
                // the pick-up contact for state "3".
                ViewUtil.openUrl("tel:" + order.getObevPhone());
                break;
            case "4":
                ViewUtil.openUrl("tel:" + order.getRePhone());
                break;
        }
    }

    public final void showDetail() {
        String state = travel.getState();
        // Stays "" for any state outside "1" to "4", and the button is hidden in that case below.
        String moreText = "";
        switch (state) {
            case "1":
            case "2":
                moreText = getString(R.string.cancle_vld);
                break;
            case "3":
                moreText = getString(R.string.tell_to_get);
                break;
            case "4":
                moreText = getString(R.string.tell_to_return);
                break;
        }
        final boolean isAppointment = "1".equals(state);
        final boolean isWait = "2".equals(state);
        final boolean isToGet = "3".equals(state);
        final boolean isToReturn = "4".equals(state);
        // The waiting block shows only for state "2", and the contact block only for "3" or "4";
        // for example state "3" shows the contacts and sets the button to the tell_to_get text.
        viewHolder.setVisible(R.id.vld_detail_wait_rl, isWait);
        viewHolder.setVisible(R.id.vld_detail_contains_ll, isToGet || isToReturn);
        viewHolder.setText(R.id.vld_detail_button, moreText);
        viewHolder.setVisible(R.id.vld_detail_button, isAppointment || isWait || isToGet || isToReturn);
        viewHolder.setText(R.id.vld_car, travel.getPlateNum());
        String typeName = StringUtils.getRentTypeNameByCode(order.getOrderType());
        String carName = order.getLogoName();
        // The car line joins the logo name and the rent type name with " · ".
        String car = carName + " · " + typeName;
        viewHolder.setText(R.id.vld_car_type, car);
        viewHolder.setVisible(R.id.vld_state, false);
        viewHolder.setText(R.id.vld_time, order.getOrderTime());
        viewHolder.setText(R.id.vld_address_get, order.getTakeParkingName());
        viewHolder.setText(R.id.vld_address_return, order.getReturnParkingName());
        // State "6" gets its own fixed label, and every other state is named through
        // StringUtils.getOrderStatusName.
        String stateName = "6".equals(state) ? "已丢失" : StringUtils.getOrderStatusName(state);
        viewHolder.setText(R.id.vld_detail_state, stateName);
        viewHolder.setText(R.id.vld_detail_deposit_state, StringUtils.getDepositStatusName(travel.getDepositState()));

        if(isToGet || isToReturn) {
            // One flag chooses every field of the contact block: the obev fields for pick-up in
            // state "3" and the re fields for return in state "4", along with the matching labels.
            String way = isToGet? order.getObevTypeDesc(): order.getReTypeDesc();
            String number = isToGet? order.getObevPhone(): order.getRePhone();
            String person = isToGet? order.getObevUser(): order.getReUser();
            String city = isToGet? order.getObevCity(): order.getReCity();
            viewHolder.setText(R.id.vld_detail_certificate_way_tip, getString(isToGet? R.string.get_way: R.string.return_way));
            viewHolder.setText(R.id.vld_detail_certificate_city_tip, getString(isToGet? R.string.get_city: R.string.return_city));
            viewHolder.setText(R.id.vld_detail_certificate_way, way);
            viewHolder.setText(R.id.vld_detail_contains_user, person);
            viewHolder.setText(R.id.vld_detail_contains_phone, number);
            viewHolder.setText(R.id.vld_detail_certificate_city, city);
        }
    }

    @Override
    public void cancelSuccess() {
        // Shows a toast and closes this screen once the travel has been cancelled.
        DialogUtil.ToastMessage(getString(R.string.cancle_success));
        finish();
    }

    @Override
    public void getDataSuccess(TravelDetailBean data) {
        // data itself is dereferenced, so the presenter must not deliver null.
        travel = data.getTravel();
        order = data.getOrder();
        // A missing travel or order shows the no-data view and skips showDetail, which needs both.
        if(travel == null || order == null) {
            baseUiHelper.setNoDataVisible(true);
        } else {
            showDetail();
        }
    }

    @Override
    public void onBindData() {
        super.onBindData();
        showProgressDialog();
        presenter.loadTravelDetail(travelNumber);
    }
}
