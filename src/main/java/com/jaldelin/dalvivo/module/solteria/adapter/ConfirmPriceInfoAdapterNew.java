/*
 * Binds a RecyclerView list of rent options on an order-confirmation screen. The selected option
 * expands into a price total, its extra-fee rows and a day counter for daily rent; unselected
 * options collapse to a header. onBindViewHolder chooses daily or monthly layout per item from
 * getRerentType and inflates one row per OtherFreeList fee. It wires clicks that either call the
 * host through three listener interfaces or start activity and coupon pickers from the hosting
 * SolteRiaConfirmActivity. Monthly insurance choices are tracked across clicks in the shared
 * selectedLayout field and written back into the data list through replaceOtherFee.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectActivity;
import com.jaldelin.dalvivo.module.userCoupons.activity.SelectCouponsActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaConfirmActivity;
import com.jaldelin.dalvivo.module.solteria.model.OtherFreeList;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListNew;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.jaldelin.dalvivo.util.ClickFilter;
import app.main.core.util.ColorRes;
import com.jaldelin.dalvivo.util.DrawableAlignSpan;
import app.common.NumberFormatUtil;
import com.jaldelin.dalvivo.util.TrackerManager;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 整租-确认下单页面,选择价格adapter
 */

public class ConfirmPriceInfoAdapterNew extends MyBaseAdapterRecyclerView<RuleDetailListNew, ConfirmPriceInfoAdapterNew.ViewHolder> {

    /**
     * Used to inflate fee rows, resolve strings and build intents. The activity and coupon click
     * handlers cast it to SolteRiaConfirmActivity to start the pickers, so it must be that
     * activity for those taps to work.
     */
    private Context context;
    /**
     * Copied from the constructor's isCanRead flag. When true, the selected item hides the
     * pay-amount row and its tip icon, unless the pre-fee flag shows the icon again.
     */
    private boolean readOnly ;
    /**
     * Clickable row (rl_itemClick) of the currently chosen monthly insurance fee. Its tag holds
     * the OtherFreeList. It is shared by every fee click handler, reset whenever a bound fee row
     * reports isSelect, and null when no fee is chosen.
     */
    private View selectedLayout;
    /**
     * These ids and the pickup time are only passed on as extras to the activity and coupon
     * pickers. vehicleCategoryId, vehicleModelId and takeCarTime stay null until setVehicleInfo
     * supplies non-empty values.
     */
    private String carCompanyId ;
    private String takeCarTime ;
    private String vehicleCategoryId ;
    private String vehicleModelId ;
    /**
     * Starts as an empty string rather than null, so the picker intents carry a non-null carId
     * unless setCarId passes null.
     */
    private String carId = "";
    private OnFeeSelectListener feeSelectListener;
    // 选择模式，为1时再次点击已选中项不做处理
    private int selectMode = 0 ;
    /**
     * Total-price text of the most recently bound selected item. It lets updateTotalPrice rewrite
     * the total without a holder. It stays null until a selected item has been bound.
     */
    private TypefaceTextView totalPriceView = null;
    /**
     * Most recently bound selected item. updateTotalPrice adds its extra amount to this item's
     * getTotalAmount.
     */
    private RuleDetailListNew selectedRentItem = null;

    /**
     * 构造函数
     */
    public ConfirmPriceInfoAdapterNew(Context context, List<RuleDetailListNew> dataList, boolean isCanRead , String carCompanyId){
        // The list is handed to the base adapter and read back with getData during binding and
        // clicks.
        super(dataList);
        this.context = context ;
        this.readOnly = isCanRead;
        this.carCompanyId = carCompanyId;

    }

    // 在选中项总价基础上加上额外金额后刷新总价
    private void updateTotalPrice(double extraAmount) {
        // Depends on state that onBindViewHolder sets, so nothing is shown before a selected item
        // has been bound. Example: a total of 1200.5 with extraAmount 30 writes
        // formatPrice(1230.5) followed by a space.
        RuleDetailListNew rentItem = selectedRentItem;
        if (rentItem != null && totalPriceView != null) {
            double totalFeeMoney = rentItem.getTotalAmount() + extraAmount;
            totalPriceView.setText(formatPrice(totalFeeMoney) + " ");
        }
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The item layout is inflated with a null parent, so the layout_ attributes on its root
        // are not applied from a parent.
        View view = getInflater().inflate(R.layout.solteria_confirm_price_info_item_new, null) ;
        return new ViewHolder(view);
    }

    /**
     * Overwritten with getDefaultFlag of each parking fee row (feeType 1) while a selected item is
     * bound. It therefore reflects the last such row bound, and is -1 before any.
     */
    private int defaultFlag = -1;
    public int getDefaultFlag() {
        return defaultFlag;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Nothing is bound when the data list is null or empty. Otherwise position indexes it
        // directly.
        List<RuleDetailListNew> list = getData();
        if(list != null && list.size() > 0){
            RuleDetailListNew item = list.get(position);
            // A rerent type of 1 selects the daily layout; any other value takes the monthly path
            // in every branch below.
            boolean isDailyRent = item.getRerentType() == 1 ;

            if(item != null){
                if (item.isSelect()) {
                    // Each bind of a selected item makes it the adapter's current selection for
                    // updateTotalPrice.
                    selectedRentItem = item;
                    // 选中状态下显示
                    setPriceTextColor(holder,true);

                    // 显示日租或者是月租,针对不同的日租和月租显示日租减租加租部分
                    if(isDailyRent){
                        // 显示日租
                        holder.rl_dailyRent.setVisibility(View.VISIBLE);
                        // The daily layout hides the monthly pay-amount row and shows the day
                        // counter, its description block and the price unit.
                        holder.rl_placeOrderPayAmount.setVisibility(View.GONE);
                        holder.rl_dailyRentDesc.setVisibility(View.VISIBLE);
                        holder.tv_price_unit.setVisibility(View.VISIBLE);

                        // The add and reduce buttons must be bound here, because only selected
                        // daily items show the counter.
                        bindRentDays(holder , item);

                        // At this point totalPriceView may still refer to the view from an earlier
                        // selected bind. The same amount is written again to this holder's view
                        // after totalPriceView is reassigned below.
                        double totalFeeMoney = item.getTotalAmount();
                        if (totalPriceView != null) {
                            totalPriceView.setText(formatPrice(totalFeeMoney) + " ");
                        }

                    }else {
                        // 显示月租
                        holder.rl_dailyRent.setVisibility(View.GONE);
                        holder.rl_placeOrderPayAmount.setVisibility(View.VISIBLE);
                        holder.rl_dailyRentDesc.setVisibility(View.GONE);
                        holder.tv_price_unit.setVisibility(View.GONE);

                    }

                    // The appoint title goes to the amount text of whichever layout is active. An
                    // empty title leaves the existing text, which may come from a recycled holder.
                    if(!TextUtils.isEmpty(item.getAppointTitle())){
                        if(isDailyRent){
                            holder.tv_dailyRentAmountText.setText(item.getAppointTitle());
                        }else {
                            holder.tv_placeOrderAmountText.setText(item.getAppointTitle());
                        }
                    }

                    // 是否查看
                    if(readOnly){
                        // Read-only mode hides the pay-amount row in both layouts. Otherwise the
                        // row shows only for monthly items.
                        holder.img_placeOrderAmountTips.setVisibility(View.GONE);
                        holder.rl_placeOrderPayAmount.setVisibility(View.GONE);
                    }else {
                        holder.img_placeOrderAmountTips.setVisibility(View.VISIBLE);
                        holder.rl_placeOrderPayAmount.setVisibility(isDailyRent ? View.GONE : View.VISIBLE);
                    }

                    // 是否显示预付金说明，入口
                    if(item.getPreFeeDescShowFlag() == 1){
                        // This step runs after the readOnly step, so a flag of 1 shows the tip
                        // icon again even in read-only mode. The row's click listener that reports
                        // onPayAmountTipsClick is set only in this case.
                        holder.img_placeOrderAmountTips.setVisibility(View.VISIBLE);
                        holder.rl_placeOrderPayAmount.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(feeSelectListener != null){
                                    feeSelectListener.onPayAmountTipsClick();
                                }
                            }
                        });
                    }else {
                        holder.img_placeOrderAmountTips.setVisibility(View.GONE);
                    }

                    // 需要先从布局中清除掉旧的布局
                    holder.llRentFreeContainer.setVisibility(View.VISIBLE);
                    // Fee rows are inflated afresh on every bind, so the container is emptied
                    // first. This stops rows from a recycled holder or an earlier bind from piling
                    // up.
                    holder.llRentFreeContainer.removeAllViews();

                    // 设置当前月租的价格
                    this.totalPriceView = holder.tvSolteRiaTotalFreeText;
                    // From here, totalPriceView points at this holder's total text, so later calls
                    // to updateTotalPrice write into this row.
                    holder.rlTotalRentAmountLayout.setVisibility(View.VISIBLE);
                    // 根据选中的日租或者月租份数设置价格
                    double totalFeeMoney = item.getTotalAmount();
                    holder.tvSolteRiaTotalFreeText.setText(formatPrice(totalFeeMoney) + " ");

                    // 说明文案，点击打开网页
                    if (!TextUtils.isEmpty(item.gethBFeeDesc())) {
                        // The fee description becomes a tappable text that opens WebActivity with
                        // gethBFeeUrl under the url extra.
                        holder.tv_free_state.setText(item.gethBFeeDesc());
                        holder.tv_free_state.setVisibility(View.VISIBLE);
                        holder.tv_free_state.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The activity is started only when ClickFilter.isClickAllowed
                                // returns true for this view id.
                                if (ClickFilter.isClickAllowed(R.id.tv_free_state)) {
                                    Intent intent = new Intent(context, WebActivity.class);
                                    intent.putExtra("url", item.gethBFeeUrl());
                                    context.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        holder.tv_free_state.setVisibility(View.GONE);
                        // The listener is cleared so that a recycled holder does not open the URL
                        // of an item it bound earlier.
                        holder.tv_free_state.setOnClickListener(null);
                    }

                    // 动态绑定其他费用项
                    List<OtherFreeList> otherFeeList = list.get(position).getOtherFeeList();
                    // The item is re-read from the list by position, the same object as item.
                    if(otherFeeList != null && otherFeeList.size() > 0){
                        for(int i = 0 ; i < otherFeeList.size() ; i++){
                            final OtherFreeList freeItem = otherFeeList.get(i);
                            if(freeItem != null){
                                // The row's index in the fee list is stored on the fee so that
                                // later clicks can write a changed object back into the same slot
                                // through replaceOtherFee.
                                freeItem.setDataPosition(i);  //记录数据中其他费用的位置
                                // Each fee gets its own newly inflated row, which is filled here
                                // and appended to llRentFreeContainer at the end of the loop.
                                View view = LayoutInflater.from(context).inflate(R.layout.whole_rent_service_info_item_place_order, null);
                                // 选中按钮
                                ImageView img_depositSelect = view.findViewById(R.id.img_depositSelect);
                                // 标题
                                TypefaceTextView tv_titleAmountText = view.findViewById(R.id.tv_titleAmountText);
                                View vLine = view.findViewById(R.id.v_line);
                                if(!TextUtils.isEmpty(freeItem.getName())){
                                    tv_titleAmountText.setText(freeItem.getName());
                                    // The divider shows only on a row whose name contains the
                                    // given text, and only for monthly items with more than one
                                    // fee. A row with an empty name keeps the divider as inflated.
                                    if(freeItem.getName().contains("订单说明") && !isDailyRent && otherFeeList.size()>1){
                                        vLine.setVisibility(View.VISIBLE);
                                    }else {
                                        vLine.setVisibility(View.GONE);
                                    }
                                }

                                View lin_content = view.findViewById(R.id.lin_content);
                                // 描述
                                TypefaceTextView tv_titleDesc = view.findViewById(R.id.tv_titleDesc);
                                // 右边箭头
                                View iv_arrow_right = view.findViewById(R.id.iv_arrow_right);
                                // The arrow, click wiring and subtitle text are all set only when
                                // a subtitle is present. Rows without one keep the inflated
                                // defaults.
                                if(!TextUtils.isEmpty(freeItem.getSubtitle())){

                                    // 信用认证
                                    if(freeItem.getType() == 1){
                                        // Only type 1 with free state 2 gets the arrow and a
                                        // handler. Every other case stays clickable but gets no
                                        // listener from this code.
                                        if(freeItem.getFreeState() == 2){
                                            iv_arrow_right.setVisibility(View.VISIBLE);
                                            lin_content.setClickable(true);

                                            lin_content.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // The handler checks the same two conditions again
                                                    // before opening SesameCreditActivity with type "2".
                                                    // It then attaches an element property to the view
                                                    // for the analytics SDK.
                                                    if(freeItem.getType() == 1){
                                                        if(freeItem.getFreeState() == 2){
                                                            Intent intent = new Intent(context, SesameCreditActivity.class);
                                                            intent.putExtra("type", "2");
                                                            context.startActivity(intent);
                                                        }
                                                    }

                                                    try {
                                                        JSONObject properties = new JSONObject();
                                                        properties.put("elementContent", "bt_zmxymbzj");//元素内容
                                                        SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                                                    } catch (JSONException e) {
                                                        // A JSONException is only printed, and the activity
                                                        // has already been started by this point.
                                                        e.printStackTrace();
                                                    }
                                                }
                                            });
                                        }else {
                                            lin_content.setClickable(true);
                                            iv_arrow_right.setVisibility(View.GONE);
                                        }
                                    }else {
                                        lin_content.setClickable(true);
                                        iv_arrow_right.setVisibility(View.GONE);

                                    }

                                    String insureAmount = "";
                                    if(!TextUtils.isEmpty(freeItem.getInsureAmount())){
                                        insureAmount = freeItem.getInsureAmount();
                                    }

                                    // Parking rows and other rows format the subtitle differently.
                                    String labelStr = freeItem.getSubtitle();
                                    if(!TextUtils.isEmpty(labelStr)){
                                        // 添加停车费详情的入口

                                        if(freeItem.getFeeType() == 1){
                                            // Parking rows (feeType 1) are built as the subtitle,
                                            // a middle dot, then a tappable detail label. The
                                            // detail label ends in a space that carries the arrow
                                            // icon span.
                                            SpannableStringBuilder ssb = new SpannableStringBuilder();
                                            ssb.append(labelStr);
                                            ssb.append("·");

                                            String parkingDetail = ResourceUtils.getString(R.string.parking_detail);
                                            parkingDetail = parkingDetail + " ";

                                            SpannableStringBuilder parkingDetailSsb = new SpannableStringBuilder(parkingDetail);

                                            // The span forwards taps to onParkingDetailClick. It
                                            // draws its text in the n6417FF color with no
                                            // underline.
                                            ClickableSpan clickableSpan = new ClickableSpan() {
                                                @Override
                                                public void onClick(View widget) {
                                                    if(feeSelectListener != null){
                                                        feeSelectListener.onParkingDetailClick();
                                                    }

                                                }
                                                @Override
                                                public void updateDrawState(TextPaint ds) {
                                                    super.updateDrawState(ds);
                                                    ds.setColor(ResourceUtils.getColor(R.color.n6417FF));
                                                    ds.setUnderlineText(false);
                                                }
                                            };

                                            // The clickable span covers the whole label including
                                            // the trailing space, so tapping the icon also counts.
                                            parkingDetailSsb.setSpan(clickableSpan,0,parkingDetail.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                            Drawable drawable = ResourceUtils.getDrawable(R.drawable.icon_next_page);
                                            int drawableWidth = (int) ResourceUtils.getDimension(R.dimen.dimen_7_dip);
                                            // The bounds run from x=10 to drawableWidth and from
                                            // y=0 to drawableWidth. The drawn width is therefore
                                            // drawableWidth minus 10 while the height is
                                            // drawableWidth. The 2 is passed to DrawableAlignSpan
                                            // as given.
                                            drawable.setBounds(10 ,0 ,drawableWidth,drawableWidth);
                                            DrawableAlignSpan dImageSpan = new DrawableAlignSpan(drawable, 2);
                                            // The image span covers only the last character, the
                                            // space appended above, so the label text itself stays
                                            // plain.
                                            parkingDetailSsb.setSpan(dImageSpan, parkingDetail.length() - 1,parkingDetail.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                            ssb.append(parkingDetailSsb);

                                            tv_titleDesc.setText(ssb);
                                            // A transparent highlight stops a tapped span from
                                            // showing a background. LinkMovementMethod is what
                                            // routes taps to the ClickableSpan.
                                            tv_titleDesc.setHighlightColor(ResourceUtils.getColor(android.R.color.transparent));
                                            tv_titleDesc.setMovementMethod(LinkMovementMethod.getInstance());
                                        }else {
                                            // Other subtitles are parsed as HTML, so markup in the
                                            // text is rendered as styling.
                                            tv_titleDesc.setText(Html.fromHtml(labelStr));
                                        }

                                    }
                                }

                                // 设置费用数值
                                TypefaceTextView tv_titleAmount = view.findViewById(R.id.tv_titleAmount);
                                // An empty value leaves the amount text as inflated. Otherwise a
                                // trailing space is added, as with the prices.
                                if(!TextUtils.isEmpty(freeItem.getValue())){
                                    tv_titleAmount.setText(freeItem.getValue() + " ");
                                }

                                // 选择框,
                                String check = freeItem.getCheck();
                                // A check of "0" hides the checkbox and any other non-empty value
                                // shows it. An empty or null check leaves it as inflated.
                                if(!TextUtils.isEmpty(check)){
                                    if(check.equals("0")){
                                        // 不需要显示
                                        img_depositSelect.setVisibility(View.GONE);
                                    }else {
                                        img_depositSelect.setVisibility(View.VISIBLE);
                                    }
                                }

                                // 点击事件 -- 点击保险
                                RelativeLayout rl_itemClick = view.findViewById(R.id.rl_itemClick);

                                // 默认选中指定位置
                                if (freeItem.isSelect()) {
                                    // Binding a selected fee row points selectedLayout at this new
                                    // row. A later click then compares against the row on screen,
                                    // not against one removed by removeAllViews.
                                    img_depositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                                    selectedLayout = rl_itemClick;
                                } else {
                                    img_depositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                }

                                // The checkbox icon is decided in layers. The fee's isSelect is
                                // applied first, then insureFlag for daily items, then defaultFlag
                                // for parking rows. Example: a daily item with insureFlag 0 whose
                                // row is a parking fee with defaultFlag 1 ends with the selected
                                // icon.
                                int insureFlag = item.getInsureFlag();
                                // 日租膨胀保险是否选中
                                if(isDailyRent){
                                    if(insureFlag == 0){
                                        img_depositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                    }else {
                                        img_depositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                                    }
                                }

                                // 停车费
                                if(freeItem.getFeeType() == 1){
                                    defaultFlag = freeItem.getDefaultFlag();
                                    if(defaultFlag == 1){
                                        img_depositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                                    }else {
                                        img_depositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                    }
                                }

                                // The tag holds the fee object. Click handlers, and later reads
                                // through selectedLayout, get the data from the view this way.
                                rl_itemClick.setTag(freeItem);

                                rl_itemClick.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // 表示是停车费
                                        if(freeItem.getFeeType() == 1){
                                            // Parking rows only report the opposite of
                                            // defaultFlag: 0 when it is 1, otherwise 1. The icon
                                            // and data are not changed here, so the host must
                                            // update and rebind.
                                            if(freeItem.getDefaultFlag() == 1){
                                                // 取消选中
                                                if(feeSelectListener != null){
                                                    feeSelectListener.onFeeOptionSelected(item , 0);
                                                }
                                            }else {
                                                // 选中
                                                if(feeSelectListener != null){
                                                    feeSelectListener.onFeeOptionSelected(item , 1);
                                                }
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);

                                            return;
                                        }

                                        // 日租选择逻辑
                                        if(isDailyRent){
                                            // 日租膨胀保险的选择逻辑
                                            if(insureListener != null){
                                                // Daily items report the opposite of the insureFlag
                                                // captured at bind time. A second tap sends the same
                                                // value again unless the host has rebound the item
                                                // in between.
                                                insureListener.onInsureSelected(item , insureFlag == 0 ? 1 : 0);
                                            }
                                            SensorsDataAutoTrackHelper.trackViewOnClick(v);

                                            return;
                                        }

                                        // 保险月租选择逻辑
                                        final OtherFreeList freeItem =  (OtherFreeList) v.getTag();
                                        // 单个点击状态 != null，已存在选中了一个选项
                                        if(selectedLayout != null){
                                            // other is the previously chosen fee, read from
                                            // selectedLayout's tag. Both modes act only when
                                            // neither insureId is empty, so a tap where either id
                                            // is empty changes nothing.
                                            OtherFreeList other = (OtherFreeList) selectedLayout.getTag();
                                            String insureId = freeItem.getInsureId();
                                            String selectInsureId = other.getInsureId();
                                            // With selectMode 1, tapping the chosen fee again does
                                            // nothing, and tapping another fee moves the choice to
                                            // it. No path in this mode deselects.
                                            if(selectMode == 1){
                                                // 选中的是同一个不做任何操作
                                                if(!TextUtils.isEmpty(insureId) && !TextUtils.isEmpty(selectInsureId)){
                                                    if(insureId.equals(selectInsureId)){
                                                    }else {
                                                        // 上次选中的取消选中
                                                        ImageView img_depositSelect2 = selectedLayout.findViewById(R.id.img_depositSelect);
                                                        // The old row's icon, flag and data slot are reset
                                                        // before the tapped one is marked. After this click,
                                                        // only the tapped fee of the two is selected.
                                                        img_depositSelect2.setBackgroundResource(R.drawable.icon_unselect_ensurence);

                                                        other.setSelect(false);
                                                        selectedLayout.setTag(other);

                                                        int dataPosition2 = other.getDataPosition();
                                                        // replaceOtherFee writes into the item at this bound
                                                        // position, the one this row was built from.
                                                        replaceOtherFee(getData(),position,dataPosition2,other);

                                                        // 点击时设置选中背景
                                                        ((ImageView) v.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_selected_ensurence);
                                                        freeItem.setSelect(true);

                                                        v.setTag(freeItem);

                                                        // 修改数据源
                                                        int dataPosition = freeItem.getDataPosition();
                                                        replaceOtherFee(getData(),position,dataPosition,freeItem);

                                                        // 记录当前选中按钮
                                                        selectedLayout = v;

                                                        double amount = freeItem.getAmount();
                                                        String insureId2 = freeItem.getInsureId();

                                                        if(feeSelectListener != null){
                                                            // The host receives the newly chosen insureId for
                                                            // the item.
                                                            feeSelectListener.onInsureIdSelected(item,insureId2);
                                                        }
                                                    }
                                                }

                                            }else {
                                                // In the default mode, tapping the chosen fee
                                                // toggles it. Turning it off clears selectedLayout
                                                // and reports an empty insureId.
                                                String insureId2 = freeItem.getInsureId();
                                                String selectInsureId2 = other.getInsureId();
                                                // 都不是空的,校验是否选中的是一项
                                                if(!TextUtils.isEmpty(insureId2) && !TextUtils.isEmpty(selectInsureId2)){
                                                    if(insureId2.equals(selectInsureId2)){
                                                        // 当前的同一项
                                                        if(freeItem.isSelect()){
                                                            // 取消选中
                                                            ((ImageView) v.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                                            freeItem.setSelect(false);
                                                            v.setTag(freeItem);

                                                            // 修改数据源
                                                            int dataPosition = freeItem.getDataPosition();
                                                            replaceOtherFee(getData(),position,dataPosition,freeItem);

                                                            // 重置选中按钮为空
                                                            selectedLayout = null;

                                                            if(feeSelectListener != null){
                                                                feeSelectListener.onInsureIdSelected(item,"");
                                                            }
                                                        }else {

                                                            // 选中
                                                            ((ImageView) v.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_selected_ensurence);
                                                            // This path updates the icon, the data and
                                                            // selectedLayout but does not call
                                                            // feeSelectListener.
                                                            freeItem.setSelect(true);

                                                            v.setTag(freeItem);

                                                            // 修改数据源
                                                            int dataPosition = freeItem.getDataPosition();
                                                            replaceOtherFee(getData(),position,dataPosition,freeItem);

                                                            // 记录当前选中按钮
                                                            selectedLayout = v;
                                                        }

                                                    }else {
                                                        // 不同的一项
                                                        // 上次选中的，即老的一项，变成不选中
                                                        ImageView img_depositSelect2 = (ImageView) selectedLayout.findViewById(R.id.img_depositSelect);
                                                        // Switching to a different fee follows the same
                                                        // steps as in selectMode 1: unselect and store the
                                                        // old fee, then select, store and report the new
                                                        // one.
                                                        img_depositSelect2.setBackgroundResource(R.drawable.icon_unselect_ensurence);

                                                        other.setSelect(false);
                                                        selectedLayout.setTag(other);

                                                        // 修改数据源, 修改之前选择的为取消选中
                                                        int dataPosition2 = other.getDataPosition();
                                                        replaceOtherFee(getData(),position,dataPosition2,other);

                                                        // 点击时设置选中背景
                                                        ((ImageView) v.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_selected_ensurence);
                                                        freeItem.setSelect(true);
                                                        v.setTag(freeItem);

                                                        // 修改数据源
                                                        int dataPosition = freeItem.getDataPosition();
                                                        replaceOtherFee(getData(),position,dataPosition,freeItem);

                                                        // 上一次选中按钮
                                                        selectedLayout = v;

                                                        double amount = freeItem.getAmount();
                                                        String insureId3 = freeItem.getInsureId();

                                                        if(feeSelectListener != null){
                                                            feeSelectListener.onInsureIdSelected(item,insureId3);
                                                        }

                                                    }
                                                }
                                            }
                                        }else {
                                            // 还没有选中项，直接选中当前项
                                            ((ImageView) v.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_selected_ensurence);
                                            // With no previous choice, the tapped fee is selected,
                                            // stored and reported. This is also the path taken
                                            // after a toggle-off has cleared selectedLayout.
                                            freeItem.setSelect(true);
                                            v.setTag(freeItem);

                                            // 修改数据源
                                            int dataPosition = freeItem.getDataPosition();
                                            replaceOtherFee(getData(),position,dataPosition,freeItem);

                                            // 记录当前选中按钮
                                            selectedLayout = v;

                                            double amount = freeItem.getAmount();
                                            String insureId = freeItem.getInsureId();

                                            if(feeSelectListener != null){
                                                feeSelectListener.onInsureIdSelected(item,insureId);
                                            }
                                        }
                                        // Every monthly path ends at this analytics call. The
                                        // parking and daily paths make the same call themselves
                                        // before returning.
                                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    }
                                });

                                // 动态添加到容器中
                                holder.llRentFreeContainer.addView(view);
                                // Each row is added to the container in list order, so
                                // dataPosition also matches the row's place in the container.
                                holder.llRentFreeContainer.requestLayout();
                            }
                        }
                    }

                    // The first item's top line uses a corner drawable and later items use a flat
                    // color, in both the selected and unselected states.
                    if (position == 0) {
                        holder.imgTopLine.setBackground(ResourceUtils.getDrawable(R.drawable.bg_6417ff_corner));
                    }else {
                        holder.imgTopLine.setBackgroundColor(ResourceUtils.getColor(R.color.n6417FF));

                    }

                    // The selected state of both images is switched off again in the unselected
                    // branch, so it follows the item's isSelect on every bind.
                    holder.imgTopLine.setSelected(true);
                    holder.imgSelected.setSelected(true);
                }else {
                    // 未选中
                    // 需要先从布局中清除掉旧的布局
                    holder.rlTotalRentAmountLayout.setVisibility(View.GONE);
                    // Unselected items drop their fee rows and total. selectedLayout is not
                    // cleared here, so it may still point at a row from an item bound earlier.
                    holder.llRentFreeContainer.setVisibility(View.GONE);
                    holder.llRentFreeContainer.removeAllViews();
                    // 未被选中状态
                    holder.imgSelected.setSelected(false);

                    // 月租隐藏
                    holder.rl_placeOrderPayAmount.setVisibility(View.GONE);

                    holder.rl_dailyRent.setVisibility(View.GONE);

                    // Unselected items also hide the daily counter, leaving only the header price
                    // texts.
                    setPriceTextColor(holder,false);

                    if (position == 0) {
                        holder.imgTopLine.setBackground(ResourceUtils.getDrawable(R.drawable.bg_e4ecf2_top_corner));
                    }else {
                        holder.imgTopLine.setBackgroundColor(ResourceUtils.getColor(R.color.nE4ECF2));
                    }

                    if(isDailyRent){
                        // The price unit shows for daily items whether or not they are selected.
                        holder.tv_price_unit.setVisibility(View.VISIBLE);
                    }else {
                        holder.tv_price_unit.setVisibility(View.GONE);
                    }
                }

            }

            // The header fields below are set for every item, selected or not.
            final String itemKind = item.getKind();
            final String name = item.getName();
            final String rentStr = item.getRentStr();
            String oneRentAmount = item.getOneRentAmount();

            // 动态显示不同的文案
            String dailyRentName = item.getDayRentName();
            final int currentRentDays = item.getCurrentRentDays();
            // 设置月份、价格
            if(!TextUtils.isEmpty(name)){
                // An empty name leaves the existing text, which may come from a recycled holder.
                holder.tvMonthCount.setText(name);
            }

            // 设置日租或者是月租的价格
            if(isDailyRent){
                // 设置首日价格
                if(!TextUtils.isEmpty(oneRentAmount)){
                    // For daily items, tvMonthFree shows getOneRentAmount and tv_dailyFree shows
                    // rentStr. Monthly items put rentStr in tvMonthFree instead. Each text ends in
                    // a space, like the totals.
                    holder.tvMonthFree.setText(oneRentAmount + " ");
                }

                if(!TextUtils.isEmpty(rentStr)){
                    holder.tv_dailyFree.setText(rentStr + " ");
                }

                if(!TextUtils.isEmpty(dailyRentName)){
                    holder.tv_dailyCount.setText(dailyRentName);
                }

            }else {
                // 月租
                if(!TextUtils.isEmpty(rentStr)){
                    holder.tvMonthFree.setText(rentStr + " ");
                }
            }

            final String isHaveActivity = item.getIsHaveActivity();
            // 是否有活动
            if(!TextUtils.isEmpty(isHaveActivity) && isHaveActivity.equals("1")){
                holder.rl_solteRiaActivity.setVisibility(View.VISIBLE);
                holder.rl_solteRiaActivity.setTag(item);

                final String activityVersionId = item.getActivityVersionId();
                String activityName = item.getActivityDesc();
                // Holds the id sent to the picker. It is filled only when an activity description
                // exists, so the picker receives an empty id when nothing is chosen.
                final  String[] activityId = {""};

                //有选中活动时，显示活动文案更新
                if(!TextUtils.isEmpty(activityName)){
                    holder.tv_activityTips.setText(activityName);
                    holder.tv_activityTips.setTextColor(ResourceUtils.getColor(R.color.nFF8A00));
                    // The chosen description is shown in the nFF8A00 color. The fallback text
                    // keeps whatever color the view already has.
                    activityId[0] = activityVersionId;
                }else {
                    holder.tv_activityTips.setText(ResourceUtils.getString(R.string.un_select_activity_text));
                }

                holder.rl_solteRiaActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tempKind = "";
                        String orderBaseAmount = "";
                        String carTypeName = "";
                        String pageId = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
                        // Tracking data is read from the view's tag. Any exception here, including
                        // a failed cast of context, is swallowed and leaves tempKind,
                        // orderBaseAmount and carTypeName empty for the intent.
                        try {
                            RuleDetailListNew tempItem = (RuleDetailListNew) v.getTag();
                            String activityName = tempItem.getActivityName();
                            tempKind = tempItem.getKind();
                            orderBaseAmount = "" + tempItem.getRentAmount();
                            carTypeName = ((SolteRiaConfirmActivity) context).carInfo.getName();
                            TrackerManager.getInstance().trackRentKind(tempKind,carTypeName);
                            TrackerManager.getInstance().trackActivityName(activityName);
                        }catch (Exception e){

                        }

                        Intent intent = new Intent(context, SelectActivity.class);
                        intent.putExtra("activityVersionId", activityId[0]);
                        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);
                        //判断是否为日租或者月。用以告诉选择活动的页面。
                        if(isDailyRent){
                            // Daily items send the current day count as kind, so 5 days sends "5".
                            // Monthly items send getKind.
                            intent.putExtra("kind", "" + currentRentDays);
                        }else {
                            intent.putExtra("kind", itemKind);
                        }
                        intent.putExtra("TempKind", tempKind);
                        intent.putExtra("orderBaseAmount", orderBaseAmount);
                        intent.putExtra("vehicleCategoryId",vehicleCategoryId);
                        intent.putExtra("vehicleModelId",vehicleModelId);
                        intent.putExtra("takeCarTime",takeCarTime);
                        intent.putExtra(Constants.carCompanyId,carCompanyId);
                        intent.putExtra("frompageid",pageId);
                        intent.putExtra("whole_rerent_type", isDailyRent ? 1 : 0);
                        intent.putExtra("car_type_name",carTypeName);
                        intent.putExtra("carId",carId);
                        ((SolteRiaConfirmActivity)context).startActivityForResult(intent, 108);

                        // After the picker is started, the view gets the analytics element
                        // property. The picker's result is handled by the activity under request
                        // code 108.
                        try {
                            JSONObject properties = new JSONObject();
                            properties.put("elementContent", "bt_hdtc");//元素内容
                            SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

            }else {
                // 没有活动
                holder.rl_solteRiaActivity.setVisibility(View.GONE);
            }
            final String isHaveCoupon = item.getIsHaveCoupon();
            // 是否有优惠券
            if(!TextUtils.isEmpty(isHaveCoupon) && isHaveCoupon.equals("1")){
                holder.rl_solteRiaCoupon.setVisibility(View.VISIBLE);
                // The coupon entry mirrors the activity entry. It uses SelectCouponsActivity,
                // passes the coupon id under the coupons extra and uses request code 105, and
                // likewise shows only for the exact string "1".
                holder.rl_solteRiaCoupon.setTag(item);

                final String userCouponId = item.getUserCouponId();
                final String couponName = item.getCouponDesc();
                final String[] couponId = {""};

                //有选中优惠券时，显示优惠券文案更新
                if(!TextUtils.isEmpty(couponName)){
                    holder.tv_couponTips.setText(couponName);
                    holder.tv_couponTips.setTextColor(ResourceUtils.getColor(R.color.nFF8A00));
                    // The coupon id is passed on only when a coupon description exists, so no
                    // coupon yields an empty id.
                    couponId[0] = userCouponId;
                }else {
                    holder.tv_couponTips.setText(ResourceUtils.getString(R.string.un_select_coupon_text));
                }

                holder.rl_solteRiaCoupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tempKind = "";
                        String orderBaseAmount = "";
                        String carTypeName = "";
                        String pageId = ResourceUtils.getString(R.string.whole_rent_place_order_name_text);
                        try {
                            RuleDetailListNew tempItem = (RuleDetailListNew) v.getTag();
                            String activityName = tempItem.getActivityName();
                            tempKind = tempItem.getKind();
                            orderBaseAmount = "" + tempItem.getRentAmount();
                            carTypeName = ((SolteRiaConfirmActivity) context).carInfo.getName();
                            TrackerManager.getInstance().trackRentKind(tempKind,carTypeName);
                        }catch (Exception e){

                        }

                        Intent intent = new Intent(context, SelectCouponsActivity.class);
                        intent.putExtra("coupons", couponId[0]);
                        intent.putExtra(Constants.IS_WHOLE_RENT_COUPON, true);

                        //判断是否为日租或者月。用以告诉选择优惠券的页面。
                        if(isDailyRent){
                            intent.putExtra("kind", "" + currentRentDays);
                        }else {
                            intent.putExtra("kind", itemKind);
                        }
                        intent.putExtra("TempKind", tempKind);
                        intent.putExtra("orderBaseAmount", orderBaseAmount);
                        intent.putExtra("vehicleCategoryId",vehicleCategoryId);
                        intent.putExtra("vehicleModelId",vehicleModelId);
                        intent.putExtra("takeCarTime",takeCarTime);
                        intent.putExtra(Constants.carCompanyId,carCompanyId);
                        intent.putExtra("frompageid",pageId);
                        intent.putExtra("whole_rerent_type", isDailyRent ? 1 : 0);
                        intent.putExtra("car_type_name",carTypeName);
                        intent.putExtra("carId",carId);
                        ((SolteRiaConfirmActivity)context).startActivityForResult(intent, 105);

                        try {
                            JSONObject properties = new JSONObject();
                            // The coupon tap records the same analytics element value as the
                            // activity tap.
                            properties.put("elementContent", "bt_hdtc");//元素内容
                            SensorsDataAPI.sharedInstance().setViewProperties(v, properties);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }else {
                // 没有优惠券
                holder.rl_solteRiaCoupon.setVisibility(View.GONE);
            }

        }

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation runs first. A full bind follows only when there are no payloads;
        // a non-empty payload list gets only the base handling.
        super.onBindViewHolder(holder, position, payloads);
        if(payloads.isEmpty()){
            onBindViewHolder(holder,position);
        }
    }


    /**
     * Sets up the day counter of a selected daily item. Add and reduce are dimmed to 0.3 alpha and
     * disabled at maxRentDays and minRentDays. Taps report the bound day count plus or minus one
     * without changing the item. Example: min 3, max 30 and current 3 give a disabled reduce
     * button and an add tap reporting 4.
     */
    private void bindRentDays(ViewHolder holder,final RuleDetailListNew item) {
        int maxRentDays = item.getMaxRentDays();
        int minRentDays = item.getMinRentDays();
        final int currentRentDays = item.getCurrentRentDays();

        // 设置初始狀態
        holder.rl_reduceDate.setAlpha(1f);
        // Both buttons are reset first because the holder may have been bound to an item at a
        // limit.
        holder.rl_AddDate.setAlpha(1f);
        holder.rl_reduceDate.setEnabled(true);
        holder.rl_AddDate.setEnabled(true);
        // 是否可以加租
        if (currentRentDays >= maxRentDays) {
            // 透明
            holder.rl_AddDate.setAlpha(0.3f);
            holder.rl_AddDate.setEnabled(false);
        }

        // 是否可以减租
        if (currentRentDays <= minRentDays) {
            // 透明
            holder.rl_reduceDate.setAlpha(0.3f);
            holder.rl_reduceDate.setEnabled(false);
        }

        // 显示当前显示的日租天数
        String rentDate = context != null ? context.getString(R.string.choice_rent_day, String.valueOf(currentRentDays)) : "";
        holder.tv_RentDate.setText(rentDate);

        // 加租
        holder.rl_AddDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rentDayListener != null) {
                    // The captured day count is used, so the host must rebind the item before the
                    // next tap steps from the new value.
                    rentDayListener.onRentDayChanged(item, currentRentDays + 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 减租
        holder.rl_reduceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rentDayListener != null) {
                    rentDayListener.onRentDayChanged(item, currentRentDays - 1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 设置低于最小可选提醒
        String minRentDaysDesc = item.getMinRentDaysDesc();
        // An empty or null min-days description hides the hint.
        if (!TextUtils.isEmpty(minRentDaysDesc)) {
            holder.tv_xztx.setVisibility(View.VISIBLE);
            holder.tv_xztx.setText(item.getMinRentDaysDesc());
        } else {
            holder.tv_xztx.setVisibility(View.GONE);
        }
    }



    /**
     * 用替换数据的办法选中
     * @param rentList
     * @param position 整租数据在list中的位置
     * @param itemPosition 其他费用在每一项数据中的位置
     * @param otherFee 复制过再选中的item，设置好tag再对item赋值
     */
    public void replaceOtherFee(List<RuleDetailListNew> rentList,int position,int itemPosition,OtherFreeList otherFee) {
        // The fee is written only when position and itemPosition are below their list sizes;
        // larger indexes are ignored. The click handlers pass the same object already held in the
        // view tag, so the list and the row stay on one instance.
        if(rentList != null && rentList.size() > position){
            List<OtherFreeList> otherFeeList = rentList.get(position).getOtherFeeList();
            if(otherFeeList != null && otherFeeList.size() > itemPosition){
                otherFeeList.set(itemPosition,otherFee);
            }
        }
    }


    /**
     * An empty or null argument keeps the previous value, so this method cannot clear a field.
     */
    public void setVehicleInfo(String carCategoryId,String vehicleId,String takeCarTime){
        if(!TextUtils.isEmpty(carCategoryId)){
            this.vehicleCategoryId = carCategoryId;
        }
        if(!TextUtils.isEmpty(vehicleId)){
            this.vehicleModelId = vehicleId;
        }
        if(!TextUtils.isEmpty(takeCarTime)){
            this.takeCarTime = takeCarTime;
        }
    }

    /**
     * A value of 1 makes a repeat tap on the chosen monthly fee do nothing. Any other value lets
     * that tap toggle it off.
     */
    public void setSelectMode(int selectMode){
        this.selectMode = selectMode;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setFeeSelectListener(OnFeeSelectListener listener) {
        this.feeSelectListener = listener;
    }

    /**
     * Applies a TextAppearanceSpan with the given appearance and color to the first occurrence of
     * highlightText in content. Example: "Pay 30 now" with "30" gives start 4 and end 6. When
     * highlightText is absent, start is -1 and end is 0, which setSpan rejects, so content must
     * contain it.
     */
    private SpannableStringBuilder buildHighlightText(String content, String highlightText, int textAppearanceId, int colorId) {
        int start = indexOfText(content, highlightText);
        int end = endIndexAfter(start, highlightText);
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);

        ColorStateList colorStateList = ColorStateList.valueOf(AndroidUtils.getColor(colorId));
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, ColorRes.typeface.getStyle(),
                textAppearanceId, colorStateList, null);

        ssb.setSpan(textAppearanceSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    private int indexOfText(String text, String highlightText) {
        // String.valueOf turns a null highlightText into the text "null" for the search.
        return text.indexOf(String.valueOf(highlightText));
    }
    private int endIndexAfter(int start, String highlightText) {
        // Returns the exclusive end of the match, or 0 when start is -1.
        return start != -1 ? start + highlightText.length() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_monthCount)
        TypefaceTextView tvMonthCount;
        @BindView(R.id.tv_monthFree)
        TypefaceTextView tvMonthFree;
        @BindView(R.id.tv_oneMonthFree)
        TypefaceTextView tvOneMonthFree;
        @BindView(R.id.img_TopLine)
        ImageView imgTopLine;
        @BindView(R.id.img_Selected)
        ImageView imgSelected;
        @BindView(R.id.img_placeOrderAmountTips)
        ImageView img_placeOrderAmountTips;
        @BindView(R.id.ll_rentFreeContainer)
        LinearLayout llRentFreeContainer;
        @BindView(R.id.rl_placeOrderPayAmount)
        RelativeLayout rl_placeOrderPayAmount;
        @BindView(R.id.tv_placeOrderAmountText)
        TypefaceTextView tv_placeOrderAmountText;

        @BindView(R.id.rl_solteRiaCoupon)
        RelativeLayout rl_solteRiaCoupon;
        @BindView(R.id.tv_couponTips)
        TypefaceTextView tv_couponTips;
        @BindView(R.id.rl_solteRiaActivity)
        RelativeLayout rl_solteRiaActivity;
        @BindView(R.id.tv_activityTips)
        TypefaceTextView tv_activityTips;
        @BindView(R.id.tv_RentDate)
        TypefaceTextView tv_RentDate;
        @BindView(R.id.rl_dailyRent)
        RelativeLayout rl_dailyRent ;
        @BindView(R.id.rl_reduceDate)
        RelativeLayout rl_reduceDate;
        @BindView(R.id.rl_AddDate)
        RelativeLayout rl_AddDate;

        @BindView(R.id.tv_dailyCount)
        TypefaceTextView tv_dailyCount ;
        @BindView(R.id.tv_dailyFree)
        TypefaceTextView tv_dailyFree ;
        @BindView(R.id.tv_dailyRentAmountText)
        TypefaceTextView tv_dailyRentAmountText ;
        @BindView(R.id.tv_price_unit)
        TypefaceTextView tv_price_unit ;
        @BindView(R.id.rl_dailyRentDesc)
        RelativeLayout rl_dailyRentDesc ;


        /**
         * Declared as a plain View, and only its visibility is changed.
         */
        @BindView(R.id.rl_TotalRentAmountLayout)
        View rlTotalRentAmountLayout;

        @BindView(R.id.tv_solteRiaTotalFreeText)
        TypefaceTextView tvSolteRiaTotalFreeText;
        @BindView(R.id.tv_free_state)
        TypefaceTextView tv_free_state;
        @BindView(R.id.tv_xztx)
        TypefaceTextView tv_xztx;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this , view) ;
        }
    }

    //设置价格文字选中与未选中的颜色
    private void setPriceTextColor(ViewHolder holder,boolean isSelect){
        // Both branches set the same three views, so a recycled holder never keeps the other
        // state's color. Selected items use n141E25 and unselected items use n778690.
        if (isSelect) {
            // 数字变色
            holder.tvMonthCount.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            holder.tvMonthFree.setTextColor(ResourceUtils.getColor(R.color.n141E25));
            holder.tv_price_unit.setTextColor(ResourceUtils.getColor(R.color.n141E25));
        }else {
            // 备选数字
            holder.tvMonthFree.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.tvMonthCount.setTextColor(ResourceUtils.getColor(R.color.n778690));
            holder.tv_price_unit.setTextColor(ResourceUtils.getColor(R.color.n778690));
        }

    }

    /**
     * The host receives parking choices, insurance choices (an empty id on deselect) and the
     * pay-amount and parking-detail taps here.
     */
    public interface OnFeeSelectListener {
        void onFeeOptionSelected(RuleDetailListNew item, int type) ; //type: 0-不使用 ， 1 - 使用
        void onInsureIdSelected(RuleDetailListNew item, String insureId);
        void onPayAmountTipsClick();
        void onParkingDetailClick();
    }

    // 加减租 监听
    public interface OnRentDayChangeListener {
        /**
         * days is the bound day count plus or minus one. It is sent only while the matching button
         * is enabled.
         */
        void onRentDayChanged(RuleDetailListNew item, int days);
    }

    public interface OnInsureSelectListener {
        /**
         * checked is the opposite of the item's insureFlag at bind time: 1 when the flag was 0,
         * else 0.
         */
        void onInsureSelected(RuleDetailListNew item, int checked);
    }

    public void setRentDayListener(OnRentDayChangeListener rentDayListener) {
        this.rentDayListener = rentDayListener;
    }
    private OnRentDayChangeListener rentDayListener ;

    public void setInsureListener(OnInsureSelectListener insureListener) {
        this.insureListener = insureListener;
    }
    private OnInsureSelectListener insureListener ;


    private String formatPrice(double price) {
        // Prefixes ¥ to the result of NumberFormatUtil.format2. The callers in this class append a
        // trailing space.
        return "¥" + NumberFormatUtil.format2(price);
    }



}
