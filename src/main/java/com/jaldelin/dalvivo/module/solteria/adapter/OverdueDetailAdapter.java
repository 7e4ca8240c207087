/*
 * ListView adapter that draws each OverdueDetailBean as a fee line: a name, an amount, an HTML
 * subtitle, an optional tick and an optional link icon. getView reads every value from the bean at
 * the given position into a newly inflated row. Type 2 items use the highlight colour nE40F01 for
 * the title and amount, and a discount flag of "1" gives the amount that colour as well. Tapping
 * the link icon opens the URL either through the in-app router or in WebActivity.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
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
import com.jaldelin.dalvivo.module.solteria.model.OverdueDetailBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class OverdueDetailAdapter extends BaseMyAdapter<OverdueDetailBean> {

    public Context context;
    public View rootView;

    public OverdueDetailAdapter(Context context, List<OverdueDetailBean> originList) {
        super(context, originList);
        this.context = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OverdueDetailBean model = getOriginList().get(position);
        // A new row is inflated on each call in place of convertView; a null parent means the
        // root's XML layout params are not applied.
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
        // The bean is stored on the clickable container so other code holding the view can get the
        // item back from its tag.
        rlItem.setTag(model);

        // With a null bean the freshly inflated layout is returned unchanged.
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
                // Amount colour: a discount flag of "1" wins and gives nE40F01; otherwise type 2
                // gives nE40F01 and any other type n778690. For example, flag "0" with type 3
                // shows the amount in n778690.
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
                // The subtitle is parsed as HTML, so tags in it style the text instead of
                // appearing literally.
                tv_titleDesc.setText(Html.fromHtml(model.getSubtitle()));//标题的说明

            }

            if (model.getCheck() == 1) {//是否有对勾
                img_depositSelect.setVisibility(View.VISIBLE);
            } else {
                img_depositSelect.setVisibility(View.GONE);
            }

            // The icon appears only for a non-empty URL and is otherwise GONE, so it takes no
            // space.
            if (!TextUtils.isEmpty(model.getUrl())) {
                parkingfeeUrl.setVisibility(View.VISIBLE);
                parkingfeeUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // URLs that EnvUtil recognises as router links go to Routers with the
                        // app's callback; any other URL is passed as the "url" extra to
                        // WebActivity.
                        if (EnvUtil.isDalvivoRouter(model.getUrl())) {
                            Routers.open(getContext(), Uri.parse(model.getUrl()), DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", model.getUrl()));
                        }
                        // The click is reported to Sensors Data after navigation has been started.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else {
                parkingfeeUrl.setVisibility(View.GONE);
            }

        }

        return convertView;
    }
}
