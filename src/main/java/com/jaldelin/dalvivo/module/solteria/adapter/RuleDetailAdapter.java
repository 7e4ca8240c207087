/*
 * Abstract ListView adapter for the fee lines of a trip detail screen, one RuleDetailListBean per
 * row, using the same row layout and colour rules as OverdueDetailAdapter. The link icon is also
 * shown for type 15 rows, which call the subclass's startRerent, and for type 5 rows with extra
 * mileage, which open a MileageInfoDialog. Types 9 and 10 with an installment description get a
 * label that opens InstallmentPayActivity for the activity's order. A subclass must supply
 * startRerent, and the host SolteRiaTripDetailsActivity supplies mOrderId.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.activity.InstallmentPayActivity;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaTripDetailsActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.module.solteria.view.MileageInfoDialog;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

public abstract class RuleDetailAdapter extends BaseMyAdapter<RuleDetailListBean> {

    /**
     * Typed as the trip details activity rather than a plain Context because clicks read its
     * mOrderId and use it to show the dialog and start InstallmentPayActivity.
     */
    public SolteRiaTripDetailsActivity activity;
    public ShowPriceHelper priceHelper;
    public View rootView;

    public RuleDetailAdapter(SolteRiaTripDetailsActivity activity, List<RuleDetailListBean> originList) {
        super(activity, originList);
        this.activity = activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RuleDetailListBean model = getOriginList().get(position);

        // Inflated anew on every call, so no view from another position is reused.
        convertView = getLayoutInflater().inflate(
                R.layout.whole_rent_service_info_details_item, null);
        TypefaceTextView tv_titleAmountText = (TypefaceTextView) convertView
                .findViewById(R.id.tv_titleAmountText);//标题字段 ，租车费用

        TypefaceTextView tv_titleAmount = (TypefaceTextView) convertView
                .findViewById(R.id.tv_titleAmount);//后边具体的钱数

        TypefaceTextView tv_titleDesc = (TypefaceTextView) convertView
                .findViewById(R.id.tv_titleDesc);//标题的说明

        ImageView img_depositSelect = (ImageView) convertView
                .findViewById(R.id.img_depositSelect);

        RelativeLayout rlItem = (RelativeLayout) convertView.findViewById(R.id.rl_itemClick);
        ImageView parkingfeeUrl = (ImageView) convertView.findViewById(R.id.parkingfee_url);
        TypefaceTextView tvInstallmentLabel = (TypefaceTextView) convertView.findViewById(R.id.item_right_installment_label);
        rlItem.setTag(model);

        if (null != model) {
            if (!TextUtils.isEmpty(model.getName())) {
                tv_titleAmountText.setText(model.getName());
            }
            if (model.getType() == 2) {
                tv_titleAmountText.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
            } else {
                tv_titleAmountText.setTextColor(ResourceUtils.getColor(R.color.n3c464c));
            }
            if (!TextUtils.isEmpty(model.getValue())) {
                tv_titleAmount.setText(model.getValue() + " ");
                // Amount colour: a discount flag of "1" gives nE40F01 whatever the type; otherwise
                // type 2 gives nE40F01 and other types n778690. For example, a null flag with type
                // 2 shows the amount in nE40F01.
                if (!TextUtils.isEmpty(model.getDiscountFlag()) && model.getDiscountFlag().equals("1")) {
                    tv_titleAmount.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                } else {
                    if (model.getType() == 2) {
                        tv_titleAmount.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                    } else {
                        tv_titleAmount.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    }
                }
            }
            if (!TextUtils.isEmpty(model.getSubtitle())) {
                if (!TextUtils.isEmpty(model.getInsureAmount())) {
                    model.getInsureAmount();
                }
                tv_titleDesc.setText(Html.fromHtml(model.getSubtitle()));//标题的说明

            }

            // Here check is a string: only "1" shows the tick, and null, empty or any other value
            // hides it.
            String check = model.getCheck();//是否有对勾
            if (!TextUtils.isEmpty(check) && check.equals("1")) {
                img_depositSelect.setVisibility(View.VISIBLE);
            } else {
                img_depositSelect.setVisibility(View.GONE);
            }

            // The icon shows in three cases: a non-empty URL, type 5 with extra mileage, or type
            // 15. For example, a type 15 row with an empty URL still shows it.
            if (!TextUtils.isEmpty(model.getUrl()) || (model.getType() == 5 && model.hasExMile()) || model.getType() == 15) {
                parkingfeeUrl.setVisibility(View.VISIBLE);
                parkingfeeUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The order of checks matters: type 15 calls startRerent even when a URL
                        // is present, and a URL is followed only for other types.
                        if (model.getType() == 15) {
                            startRerent(model.getRerentId());
                        } else if (TextUtils.isEmpty(model.getUrl())) {
                            // Reached only when the icon was shown for the mileage case, since
                            // type 15 was handled above and the URL is empty.
                            if (model.getType() == 5 && model.hasExMile()) {
                                new MileageInfoDialog(activity, model.getOrderExMileageVO()).show();
                            }
                        } else if (EnvUtil.isDalvivoRouter(model.getUrl())) {
                            Routers.open(getContext(), Uri.parse(model.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", model.getUrl()));
                        }
                        // The click is tracked after each branch, including the dialog and
                        // startRerent.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                parkingfeeUrl.setVisibility(View.GONE);
            }

            // The label needs both a non-empty installment description and type 9 or 10. For
            // example, type 9 with an empty description keeps it hidden.
            if (!StringUtils.isEmptyString(model.getInstallmentDesc())) {
                if (model.getType() == 9 || model.getType() == 10) {
                    tvInstallmentLabel.setVisibility(View.VISIBLE);
                    tvInstallmentLabel.setText(model.getInstallmentDesc());
                    tvInstallmentLabel.setOnClickListener(new DebouncedClickListener2() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            // Opens the installment screen with the activity's order id, this
                            // row's rerent id and a fixed status string.
                            InstallmentPayActivity.startCompat(activity, activity.mOrderId, model.getRerentId(), "已完成");
                        }
                    });
                } else {
                    tvInstallmentLabel.setVisibility(View.GONE);
                }
            } else {
                tvInstallmentLabel.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    /**
     * Called with the row's rerent id when the link icon of a type 15 row is tapped; the subclass
     * decides what follows.
     */
    public abstract void startRerent(String rerentId);
}
