/*
 * Shows the settlement preview for an order and lets the user pick a coupon, read the fee
 * breakdown and confirm returning the car. Every query sends orderId and the current userCouponId
 * to OrderApi.queryOrderPreBill. The result fills the screen only when its state is "02"; any
 * other state opens NormalHomeActivity instead. updateData refills three lists that are shared
 * with their ListView adapters and formats the balance and payable lines with spans. Choosing a
 * coupon returns through onActivityResult, which stores its id and queries again. Confirming leads
 * either to the after-use photo screen or to a dialog that calls orderPay, whose goPayment value
 * decides the next screen. A handler re-queries every 60 seconds between onResume and onPause.
 */
package com.jaldelin.dalvivo.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.appendplug.carphoto.UseCarPhotoAfterActivity;
import com.jaldelin.dalvivo.core.BaseActivity;
import com.jaldelin.dalvivo.core.net.ApiError;
import com.jaldelin.dalvivo.core.net.ErrorListener;
import com.jaldelin.dalvivo.api.OrderApi;
import com.jaldelin.dalvivo.entity.Coupons;
import com.jaldelin.dalvivo.entity.OrderPreBill;
import com.jaldelin.dalvivo.entity.ResponseEntity;
import com.jaldelin.dalvivo.model.carphoto.bean.CarPhotoBundleBean;
import com.jaldelin.dalvivo.ui.adapter.AmountReductionAdapter;
import com.jaldelin.dalvivo.ui.adapter.OrderDetailedAdapter;
import com.jaldelin.dalvivo.ui.adapter.OrderExcludingAdapter;
import com.jaldelin.dalvivo.util.DialogUtil2;
import com.jaldelin.dalvivo.util.IntentKeys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderSettlementActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.os_tvActivity)
    TextView osTvActivity;
    @BindView(R.id.os_tvActivityValue)
    TextView osTvActivityValue;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.linearLayout_activity)
    LinearLayout linearLayoutActivity;
    @BindView(R.id.os_tvCoupon)
    TextView osTvCoupon;
    @BindView(R.id.os_tvCouponValue)
    TextView osTvCouponValue;
    @BindView(R.id.imageView31)
    ImageView imageView31;
    @BindView(R.id.linearLayout_coupon)
    LinearLayout linearLayoutCoupon;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.os_RecyclerView_Detailed)
    ListView osRecyclerViewDetailed;
    @BindView(R.id.linearLayout_Data)
    LinearLayout linearLayoutData;
    @BindView(R.id.linearLayout_Detailed)
    LinearLayout linearLayoutDetailed;
    @BindView(R.id.os_tvCostKey)
    TextView osTvCostKey;
    @BindView(R.id.os_tvCostValue)
    TextView osTvCostValue;
    @BindView(R.id.img_open)
    ImageView imgopen;
    @BindView(R.id.os_recylerView_Excluding_deductible)
    ListView osRecylerViewExcludingDeductible;
    @BindView(R.id.os_recylerview_amount_reductions)
    ListView os_recylerview_amount_reductions;
    @BindView(R.id.layout_Excluding_deductible)
    LinearLayout layoutExcludingDeductible;
    @BindView(R.id.os_tvCumulative)
    TextView osTvCumulative;
    @BindView(R.id.os_tvCumulativeValue)
    TextView osTvCumulativeValue;
    @BindView(R.id.os_tvBalance)
    TextView osTvBalance;
    @BindView(R.id.os_tvSurplus)
    TextView osTvSurplus;
    @BindView(R.id.linearLayout_bottom)
    LinearLayout linearLayoutBottom;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * Created during construction, so refreshTask runs on the thread that built the activity.
     */
    private Handler handler=new Handler();
    /**
     * Starts as "0" for the first query and is replaced by the id of the coupon chosen in the
     * picker; orderPay and the next screens receive the same value.
     */
    private String userCouponId = "0";
    private OrderPreBill preBill;
    private String orderId;
    /**
     * Only matters when the server reports userCouponId "-1": before any pick the row says no
     * coupon is available, after a pick it says no coupon is used.
     */
    private boolean couponSelected;//是否选择过优惠券
    /**
     * Tracks whether linearLayoutData is currently shown; the fee-detail row click flips it
     * together with the arrow icon.
     */
    private boolean detailExpanded;//费用明细是否展开

    /**
     * Each adapter is built over one of the lists below; updateData clears and refills those same
     * list objects and then notifies the adapter, instead of assigning new lists.
     */
    private OrderDetailedAdapter detailedAdapter;
    private OrderExcludingAdapter excludingAdapter;
    private AmountReductionAdapter reductionsAdapter;

    private List<OrderPreBill.AmountDetailsBean.NodeBeanX> detailedList=new ArrayList<>();
    private List<OrderPreBill.OtherExpensesBean.NodeBeanXX> excludingList=new ArrayList<>();
    private List<OrderPreBill.AmountReductionsBean.NodeBeanXXX> reductionsList=new ArrayList<>();

    /**
     * Set from the picker result; only its usercouponid is read here.
     */
    private Coupons selectedCoupon;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_settlement1);
        // Binding happens after the layout is inflated because the @BindView fields are looked up
        // in it; findViewById and initListener rely on these fields being bound.
        ButterKnife.bind(this);
    }

    @Override
    public void findViewById() {
        // The lists are still empty here, so the ListViews show no rows until the first successful
        // query.
        detailedAdapter=new OrderDetailedAdapter(this,detailedList);
        osRecyclerViewDetailed.setAdapter(detailedAdapter);
        excludingAdapter=new OrderExcludingAdapter(this,excludingList);
        osRecylerViewExcludingDeductible.setAdapter(excludingAdapter);
        reductionsAdapter=new AmountReductionAdapter(this,reductionsList);
        os_recylerview_amount_reductions.setAdapter(reductionsAdapter);

    }

    @Override
    public void initData() {
        // The order id comes from the "orderid" extra.
        orderId=getIntent().getStringExtra("orderid");
        // The dialog is shown before the request, and both preBillListener and
        // preBillErrorListener dismiss it.
        getNoCancelProgressDialog().show();
        orderPreBill(orderId,userCouponId);
    }

    @Override
    public void initListener() {
        back.setOnClickListener(this);
        linearLayoutActivity.setOnClickListener(this);
        confirm.setOnClickListener(this);
        linearLayoutCoupon.setOnClickListener(this);
        linearLayoutDetailed.setOnClickListener(this);
        osRecylerViewExcludingDeductible.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes excludingList directly because that list backs the adapter; a
                // row opens WebActivity only if its url is non-empty.
                if(!CheckLogicUtil.isEmpty(excludingList.get(i).getUrl())){
                    Intent intent=new Intent(OrderSettlementActivity.this,WebActivity.class);
                    intent.putExtra("url",excludingList.get(i).getUrl());
                    startActivity(intent);

                }
            }
        });
    }

    /**
     * Called from initData, onResume, refreshTask and the coupon result, so the screen is always
     * rebuilt from the latest server data for the current userCouponId.
     */
    public void orderPreBill(String orderId,String userCouponId) {
        OrderApi.queryOrderPreBill(this, orderId,userCouponId, preBillListener, preBillErrorListener);
    }

    private Response.Listener<ResponseEntity> preBillListener = new Response.Listener<ResponseEntity>() {

        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissProgress(getNoCancelProgressDialog());
            response.toString().trim();
            // fastjson re-serializes the generic modelData and parses it into OrderPreBill,
            // mapping keys onto fields by name.
            preBill = JSON.parseObject(
                    JSON.toJSONString(response.modelData),
                    OrderPreBill.class);

            if (preBill != null) {
                // Any state other than "02" opens NormalHomeActivity without finishing this one;
                // for example, a minute-by-minute refresh that returns another state moves the
                // user to the home screen instead of redrawing.
                if(!preBill.getState().equals("02")){
                    Intent intent=new Intent(OrderSettlementActivity.this,NormalHomeActivity.class);
                    startActivity(intent);
                }else {
                    updateData();
                }

            }

        }
    };


    private ErrorListener preBillErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissProgress(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    /**
     * Assumes preBill is non-null and in state "02"; it is only reached from preBillListener after
     * both checks.
     */
    public void updateData() {
        osTvActivity.setText("参加活动");
        // A non-empty package description is parsed as HTML, so markup from the server is rendered
        // rather than shown literally.
        if (CheckLogicUtil.isEmpty(preBill.getPackageDesc())) {
            osTvActivityValue.setText("无可参与活动");
        } else {
            osTvActivityValue.setText(Html.fromHtml(preBill.getPackageDesc()));
        }
        // The coupon row is clickable only when ableUseCoupon is "1"; otherwise it is disabled,
        // which also stops onClick from opening the picker.
        if(preBill.getAbleUseCoupon().equals("1")){
            linearLayoutCoupon.setEnabled(true);
            if (preBill.getUserCouponId().equals("-1")) {
                if(!couponSelected) {
                    osTvCouponValue.setText("暂无可用优惠券");
                }else{
                    osTvCouponValue.setText("不使用优惠券");
                }
            } else {
                osTvCouponValue.setText(preBill.getCouponName());
            }
        }else{
            linearLayoutCoupon.setEnabled(false);
            osTvCouponValue.setText("不可使用优惠券");
        }
        // The header of the fee breakdown shows the server-supplied total of the amount details.
        osTvCostValue.setText(preBill.getAmountDetails().getValue());

        detailedList.clear();
        // Each of the three lists follows the same pattern: refill, then either show it, notify
        // the adapter and call the height helper on the refreshed data, or hide it with GONE when
        // the node list is empty.
        detailedList.addAll(preBill.getAmountDetails().getNode());
        if(detailedList!=null&&detailedList.size()>0){
            osRecyclerViewDetailed.setVisibility(View.VISIBLE);
            detailedAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(osRecyclerViewDetailed);
        }else{
            osRecyclerViewDetailed.setVisibility(View.GONE);
        }

        excludingList.clear();
        excludingList.addAll(preBill.getOtherExpenses().getNode());
        if(excludingList!=null&&excludingList.size()>0){
            osRecylerViewExcludingDeductible.setVisibility(View.VISIBLE);
            excludingAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(osRecylerViewExcludingDeductible);
        }else{
            osRecylerViewExcludingDeductible.setVisibility(View.GONE);
            // The adapter is still notified when hidden, so it stops referring to rows that were
            // just cleared.
            excludingAdapter.notifyDataSetChanged();
        }

        reductionsList.clear();
        reductionsList.addAll(preBill.getAmountReductions().getNode());
        if(reductionsList!=null&&reductionsList.size()>0){
            os_recylerview_amount_reductions.setVisibility(View.VISIBLE);
            reductionsAdapter.notifyDataSetChanged();
            setListViewHeightBasedOnChildren(os_recylerview_amount_reductions);
        }else{
            os_recylerview_amount_reductions.setVisibility(View.GONE);
        }

        // The cumulative line takes its value directly from the server, not from summing the
        // lists.
        osTvCumulativeValue.setText(preBill.getTotalExpenses().getValue());

        // The balance amount is inserted into a string resource before styling, so span offsets
        // apply to the formatted text.
        String balanceText = getString(R.string.order_settlement_pay, preBill.getBalanceAmount());
        SpannableStringBuilder spannableString = new SpannableStringBuilder(balanceText);
        int color = AndroidUtils.getColor(this, R.color.base_color);
        // Colors from index 4 up to, but not including, the last non-trailing character; for a
        // 12-character text without surrounding spaces, indexes 4 to 10 are colored and index 11
        // stays plain. The text must be long enough that the end offset is not below 4.
        spannableString.setSpan(new ForegroundColorSpan(color), 4, balanceText.trim().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        osTvBalance.setText(spannableString);

        String payFeeText = getString(R.string.order_settlement_pay_fee_hint, preBill.getPayAmount());
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(payFeeText);
        ColorStateList colorStateList = ColorStateList.valueOf(AndroidUtils.getColor(this, R.color.n696969));
        // Same range as the balance span, but the payable amount is drawn bold at text size 60 in
        // the n696969 color.
        spannableString2.setSpan(new TextAppearanceSpan(null, Typeface.BOLD, 60, colorStateList, null), 4, payFeeText.trim().length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        osTvSurplus.setText(spannableString2);

    }

    @Override
    public void onClick(View view) {
        // One handler serves every view registered in initListener, dispatching on the view id.
        switch (view.getId()) {
            case R.id.back:  //返回
                finish();
                break;

            case R.id.linearLayout_Detailed:  // 费用明细
                if (detailExpanded) {
                    linearLayoutData.setVisibility(View.GONE);
                    detailExpanded=false;
                    imgopen.setImageResource(R.drawable.icon_main_arrow_down);
                } else {
                    linearLayoutData.setVisibility(View.VISIBLE);
                    imgopen.setImageResource(R.drawable.icon_main_arrow_up);
                    detailExpanded=true;
                }
                break;

            case R.id.linearLayout_coupon: //优惠券
                // The picker gets the order id and the current coupon label text; its answer
                // returns to onActivityResult under request code 105.
                Intent intent = new Intent(this, UseableCouponsActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("coupons", osTvCouponValue.getText().toString().trim());
                startActivityForResult(intent, 105);
                break;

            case R.id.confirm:
                // Ignored until a pre-bill has loaded, since both branches read preBill.
                if(preBill==null){
                    break;
                }
                // SHOW_PHOTO opens the after-use photo screen, CONFIRM_ONLY asks for confirmation
                // first, and any other value makes the button do nothing.
                if(preBill.getIsShowAfterPicture()==IntentKeys.AfterPictureType.SHOW_PHOTO){
                    Intent intent1=new Intent(this,UseCarPhotoAfterActivity.class);
                    Bundle bundle=new Bundle();
                    CarPhotoBundleBean build = new CarPhotoBundleBean.Builder()
                            .withOrderID(orderId)
                            .withIsCommitDialog(true)
                            .withIsSkipDialog(true)
                            .withIsShowSkip(preBill.getTakePictureForce()==1 ? false : true)
                            .build();

                    bundle.putParcelable(IntentKeys.CAR_PHOTO_BUNDLE,build);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }else if(preBill.getIsShowAfterPicture()==IntentKeys.AfterPictureType.CONFIRM_ONLY){
                    DialogUtil2.createConfirmDialog(OrderSettlementActivity.this,
                            "请您确保已在车外，关好车门并携带好随身物品，是否确认还车？",
                            "还车锁门", "取消")
                            .getBuilder()
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The progress dialog is shown here and dismissed by
                                    // payListener or payErrorListener.
                                    getNoCancelProgressDialog().show();
                                    orderPay();
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only when both request and result code are 105 and the "coupons"
        // extra is a Coupons object; any other result leaves the current coupon in place.
        if (requestCode == 105) {
            if (resultCode == 105) {
                if (data != null) {
                    Serializable serializable=data.getSerializableExtra("coupons");
                    if(serializable!=null && serializable instanceof  Coupons){
                        selectedCoupon = (Coupons) serializable;
                        userCouponId=selectedCoupon.usercouponid;
                        couponSelected=true;
                        // Re-queries with the new coupon id; no progress dialog is shown for this
                        // request.
                        orderPreBill(orderId,userCouponId);
                    }

                }
            }
        }
    }

    public void orderPay() {
        // Sends the same userCouponId that the latest pre-bill was computed with.
        OrderApi.orderPay(this,  orderId, userCouponId,payListener, payErrorListener);
    }

    private Response.Listener<ResponseEntity> payListener = new Response.Listener<ResponseEntity>() {
        @Override
        public void onResponse(ResponseEntity response) {
            DialogUtil2.dismissProgress(getNoCancelProgressDialog());
            // goPayment "1" opens OrderPayTypeActivity and keeps this screen; "0" opens
            // SettlementWaitingActivity and finishes this one; any other value only dismisses the
            // progress dialog.
            if (response.modelData.get("goPayment").toString().equals("1")) {
                Intent intent = new Intent(OrderSettlementActivity.this, OrderPayTypeActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("userCouponId", userCouponId);
                intent.putExtra("type", "OrderPayActivity");
                startActivity(intent);
            } else if (response.modelData.get("goPayment").toString().equals("0")) {
                Intent intent = new Intent(OrderSettlementActivity.this, SettlementWaitingActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("userCouponId", userCouponId);
                startActivity(intent);
                finish();
            }
        }
    };

    private ErrorListener payErrorListener = new ErrorListener() {
        @Override
        public void onError(ApiError error) {
            DialogUtil2.dismissProgress(getNoCancelProgressDialog());
            commonErrorListener.onError(error);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
       // Fetches right away on every resume, and the first timed refresh follows 60000 ms later.
       orderPreBill(orderId,userCouponId);
        handler.postDelayed(refreshTask,60000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes every pending post of refreshTask, so no queries run while the activity is
        // paused.
        handler.removeCallbacks(refreshTask);
    }



    /**
     * Each run queries the pre-bill and posts itself again 60000 ms later, so the loop continues
     * until onPause removes it.
     */
    Runnable refreshTask=new Runnable() {
        @Override
        public void run() {
            orderPreBill(orderId,userCouponId);
            //每隔60s执行
            handler.postDelayed(this, 60000);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
