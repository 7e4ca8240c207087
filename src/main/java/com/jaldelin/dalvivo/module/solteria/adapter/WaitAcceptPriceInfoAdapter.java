/*
 * Lists RuleDetailListBean fee rules. Each row shows a name, an amount and an optional subtitle,
 * plus optional icons and side texts. Subclasses supply the click behaviour through the abstract
 * callbacks. onBindViewHolder decides per item, mostly from its type and flags, which views show
 * and which listeners attach, and it sets most view states both ways so a recycled row does not
 * keep the previous item's state. A type 1 row whose freeState is 2 opens SesameCreditActivity
 * when the row itself is tapped.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

/**
 * 待接取费用列表
 */
public abstract class WaitAcceptPriceInfoAdapter extends MyBaseAdapterRecyclerView<RuleDetailListBean, WaitAcceptPriceInfoAdapter.ViewHolder> {

    public Context context;

    public WaitAcceptPriceInfoAdapter(Context context, List<RuleDetailListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.whole_rent_service_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        RuleDetailListBean ruleDetailListBean = getItem(position);
        if (ruleDetailListBean != null) {

            // The deposit-select icon is hidden here and again at the end of binding, so it stays
            // hidden after each bind of a non-null item.
            holder.imgDepositSelect.setVisibility(View.GONE);


            String name = ruleDetailListBean.getName();
            String url = ruleDetailListBean.getUrl();
            String value = ruleDetailListBean.getValue();
            // appointFlag 1 asks for the question-mark tip. Type selects special handling below: 7
            // marks a rent title, 9 enables the instalment text, and 1 enables the arrow and the
            // row click.
            int appointFlag = ruleDetailListBean.getAppointFlag();
            int type = ruleDetailListBean.getType();

            //分期描述
            String installmentDesc = ruleDetailListBean.getInstallmentDesc();
            // The instalment text shows only for type 9 with a non-empty description. The text is
            // written whether or not the view is shown.
            ViewUtil.setVisibility(holder.itemRightInstall, type == 9 && !StringUtils.isEmptyString(installmentDesc));
            ViewUtil.setText(holder.itemRightInstall, installmentDesc);

            //是否是租金标题
            boolean isRentTips = false;
            if (type == 7) {
                isRentTips = true;
            }
            //有提示标记或是租金标题时展示问号图标
            if (appointFlag == 1 || isRentTips) {
                // The anonymous listener can capture only final or effectively final locals, and
                // isRentTips is reassigned above, so it is copied here.
                final boolean finalIsRentTips = isRentTips;
                holder.img_RentAmountTips.setVisibility(View.VISIBLE);
                // Each bind installs a new listener, so a recycled icon calls back only for the
                // current row's kind.
                holder.img_RentAmountTips.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // Rent-title rows (type 7) go to onRentTipsClick, and rows shown only
                        // because appointFlag is 1 go to onDefaultTipsClick. A type 7 row that
                        // also has appointFlag 1 still takes the rent path.
                        if (finalIsRentTips)
                            onRentTipsClick();
                        else {
                            onDefaultTipsClick();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                holder.img_RentAmountTips.setVisibility(View.GONE);
            }

            //右侧描述文案
            String desc = ruleDetailListBean.getDesc();
            // The right-side description shows only on type 7 rows with a non-empty desc. For
            // example, a type 3 row that has a desc keeps it hidden.
            ViewUtil.setVisibility(holder.itemRightDesc, isRentTips && !StringUtils.isEmptyString(desc));
            ViewUtil.setText(holder.itemRightDesc, desc);
            // This listener is attached on every bind, whether or not the view is shown.
            // onNoDoubleClick forwards the tap to the subclass's onDescClick.
            holder.itemRightDesc.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onNoDoubleClick(View v) {
                    onDescClick();
                }
            });

            // An empty name or value clears the recycled row's earlier text.
            if (!TextUtils.isEmpty(name)) {
                holder.tvTitleAmountText.setText(name);
            } else {
                holder.tvTitleAmountText.setText("");
            }

            if (!TextUtils.isEmpty(value)) {
                // The amount gets a trailing space, so "99" shows as "99 ". It turns the accent
                // color only when discountFlag is exactly "1"; "0", "true" or an empty flag get
                // the normal color. The isEmpty check keeps equals from being called on null.
                holder.tvTitleAmount.setText(value + " ");
                //有优惠标记时价格显示为强调色
                if (!TextUtils.isEmpty(ruleDetailListBean.getDiscountFlag()) && ruleDetailListBean.getDiscountFlag().equals("1")) {
                    holder.tvTitleAmount.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                } else {
                    holder.tvTitleAmount.setTextColor(ResourceUtils.getColor(R.color.n141E25));
                }
            } else {
                holder.tvTitleAmount.setText("");
            }
            String subtitle = ruleDetailListBean.getSubtitle();
            // The subtitle is first set as plain text, so the view is refreshed even when the
            // subtitle is empty. The branch below replaces it with parsed HTML when it is not
            // empty.
            holder.tvTitleDesc.setText(subtitle);
            // Arrow and click state are set from the item when there is a subtitle. Otherwise the
            // arrow is hidden and the listener removed.
            if (!TextUtils.isEmpty(subtitle)) {

                String insureAmount = ruleDetailListBean.getInsureAmount();
                if (!TextUtils.isEmpty(insureAmount)) {
                    ruleDetailListBean.getInsureAmount();
                }
                //小箭头显示逻辑
                if (type == 1) {
                    int freeState = ruleDetailListBean.getFreeState();
                    // Only freeState 2 shows the arrow and makes the whole row open the credit
                    // screen. For example, freeState 1 or 3 falls to the else branch, which
                    // removes the listener.
                    if (freeState == 2) {
                        holder.mIvArrowRight.setVisibility(View.VISIBLE);
                        holder.mLinContent.setClickable(true);
                        holder.mLinContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // Type is captured from this bind, but freeState is read again
                                // from the bean at tap time. If the bean then reports a value
                                // other than 2, the tap opens nothing and is only tracked.
                                if (type == 1) {
                                    if (ruleDetailListBean.getFreeState() == 2) {
                                        Intent intent = new Intent(getContext(), SesameCreditActivity.class);
                                        intent.putExtra("type", "2");
                                        getContext().startActivity(intent);
                                    }
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    } else {
                        // The row stays clickable, and any listener set when this holder showed a
                        // freeState 2 row is removed.
                        holder.mLinContent.setClickable(true);
                        holder.mLinContent.setOnClickListener(null);
                        holder.mIvArrowRight.setVisibility(View.GONE);
                    }
                } else {
                    holder.mLinContent.setClickable(true);
                    holder.mLinContent.setOnClickListener(null);
                    holder.mIvArrowRight.setVisibility(View.GONE);
                }


                // Html.fromHtml parses tags in the subtitle into styled text, which replaces the
                // plain copy written above.
                if (!TextUtils.isEmpty(subtitle)) {
                    holder.tvTitleDesc.setText(Html.fromHtml(subtitle));
                }
            } else {
                holder.mIvArrowRight.setVisibility(View.GONE);
                holder.mLinContent.setOnClickListener(null);
            }
            holder.imgDepositSelect.setVisibility(View.GONE);
        }

    }

    /**
     * Called when the question-mark icon of a type 7 row is tapped.
     */
    public abstract void onRentTipsClick();

    /**
     * Called when the question-mark icon is tapped on a row that shows it because appointFlag is 1
     * while type is not 7.
     */
    public abstract void onDefaultTipsClick();

    /**
     * Called by the listener attached to the right-side description view.
     */
    public abstract void onDescClick();

    public abstract void onPriceClick();



    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_titleAmountText)
        public TypefaceTextView tvTitleAmountText;
        @BindView(R.id.tv_titleAmount)
        public TypefaceTextView tvTitleAmount;
        @BindView(R.id.tv_titleDesc)
        public TypefaceTextView tvTitleDesc;
        @BindView(R.id.img_depositSelect)
        public ImageView imgDepositSelect;
        @BindView(R.id.img_RentAmountTips)
        public ImageView img_RentAmountTips;
        @BindView(R.id.iv_arrow_right)
        public ImageView mIvArrowRight;
        @BindView(R.id.lin_content)
        public LinearLayout mLinContent;
        @BindView(R.id.item_right_desc)
        public TextView itemRightDesc;
        @BindView(R.id.item_right_install)
        public TextView itemRightInstall;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
