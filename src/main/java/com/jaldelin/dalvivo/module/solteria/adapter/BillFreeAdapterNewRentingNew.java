/*
 * Fills one list row per RuleDetailListBean. Each row shows a name, a value whose colour follows
 * the discount flag, an HTML subtitle and a selection mark, plus an arrow and a right-hand text
 * whose visibility depends on the item's type, url and desc. Recycled rows reuse the ViewHolder
 * kept in the row view's tag. Clicks are passed outward: the arrow opens WebActivity with the
 * item's url, or shows deposit details for type 7; the title loads a price range for type 6; the
 * right-hand text calls the owning activity's payMargin.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.activity.SolteRiaIngActivity;
import com.jaldelin.dalvivo.module.solteria.helper.ShowPriceHelper;
import com.jaldelin.dalvivo.module.solteria.model.RuleDetailListBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DebouncedClickListener2;
import common.StringUtils;

public class BillFreeAdapterNewRentingNew extends BaseMyAdapter<RuleDetailListBean> {

    /**
     * Passed unchanged to ShowPriceHelper for both the price-range load and the margin load.
     */
    public String rentMode;
    public View contentView;
    public SolteRiaIngActivity activity;
    /**
     * Created on the first deposit-detail click and reused after that. Title clicks on type 6
     * items build a separate helper each time.
     */
    public ShowPriceHelper priceHelper;


    public BillFreeAdapterNewRentingNew(SolteRiaIngActivity activity, List<RuleDetailListBean>  objects, String rentMode) {
        super(activity, objects);
        this.activity = activity;
        this.rentMode = rentMode;
    }



    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {


        // Reads from getOriginList, so position must be valid for that list.
        final RuleDetailListBean item = getOriginList().get(position);
        ViewHolder mHolder;

        // On first use the row is inflated and its holder is stored in the tag. A recycled row
        // gets its holder back from the tag, so every text, colour and visibility below is set on
        // each bind to replace the previous row's state.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.whole_rent_service_info_details_item_new, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);

        } else {
            mHolder = (ViewHolder) convertView.getTag();
            // Points a recycled row's arrow at the current item. It is set again below for
            // non-null items.
            mHolder.ivArrowRight.setTag(item);

        }

        if(item != null){

            if(!TextUtils.isEmpty(item.getName())){
                mHolder.tvTitleAmountText.setText(item.getName());
            }else{
                mHolder.tvTitleAmountText.setText("");
            }

            if (!TextUtils.isEmpty(item.getValue())){
                // The value is shown with a trailing space appended.
                mHolder.tvTitleAmount.setText(item.getValue() + " ");

                //判断颜色
                if(!TextUtils.isEmpty(item.getDiscountFlag()) && item.getDiscountFlag().equals("1")) {
                    mHolder.tvTitleAmount.setTextColor(ResourceUtils.getColor(R.color.nE40F01));
                }else{
                    mHolder.tvTitleAmount.setTextColor(ResourceUtils.getColor(R.color.nFF141E25));
                }
            }else{
                mHolder.tvTitleAmount.setText("");
            }

            final int type = item.getType();
            // Type 7 drives three things: the arrow's click target, the forced arrow visibility
            // and the right-hand text.
            final boolean isDepositItem = type == 7;

            mHolder.ivArrowRight.setTag(item);
            mHolder.ivArrowRight.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reads the item from the clicked view's tag, not from the captured item, so
                    // the url comes from whatever item the arrow was last tagged with.
                    RuleDetailListBean tag = (RuleDetailListBean) v.getTag();
                    if (isDepositItem){
                        //保证金明细
                        showDepositDetail();

                    }else{
                        if(tag != null && !TextUtils.isEmpty(tag.getUrl())){
                            Intent itemIntent = new Intent(getContext(), WebActivity.class);
                            itemIntent.putExtra("url", tag.getUrl());
                            getContext().startActivity(itemIntent);

                        }
                    }
                    // The tracking call runs after both branches, even when nothing was opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }
            });

            // Only type 6 items react to a title click. For them it loads the price range using
            // rentMode and the item's rerent id; other types ignore the click.
            mHolder.rlTitle.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (item.getType() == 6) {
                        ShowPriceHelper.create(activity).loadPriceRange(rentMode, item.getRerentId());
                    }
                }
            });

            //限价入口
            mHolder.img_Date.setVisibility(item.getType() == 6 ? View.VISIBLE:View.GONE);

            // Worked through: a non-empty subtitle makes strinsureAmount equal to the subtitle,
            // whatever the insure amount is. An empty subtitle leaves it empty, and the
            // description shows empty text.
            String strinsureAmount = "";
            if(!TextUtils.isEmpty(item.getSubtitle())){
                if(!TextUtils.isEmpty(item.getInsureAmount())){
                    strinsureAmount = item.getInsureAmount();
                }
                strinsureAmount = item.getSubtitle();
            }

            // Non-empty text is parsed as HTML before it is shown.
            mHolder.tvTitleDesc.setText(!TextUtils.isEmpty(strinsureAmount) ? Html.fromHtml(strinsureAmount):"");

            // The arrow appears only when the url is non-empty and the type is 3 or 14. For
            // example, type 3 with an empty url hides it, and type 5 with a url also hides it.
            if((!TextUtils.isEmpty(item.getUrl())) && (type == 3
                    || type == 14)){
                mHolder.ivArrowRight.setVisibility(View.VISIBLE);
            }else{
                mHolder.ivArrowRight.setVisibility(View.GONE);
            }

            //保证金选中
            String check = item.getCheck();
            // Only a check value of exactly "1" shows the selection mark.
            if(!TextUtils.isEmpty(check) && check.equals("1")){
                mHolder.imgDepositSelect.setVisibility(View.VISIBLE);
            }else{
                mHolder.imgDepositSelect.setVisibility(View.GONE);
            }


            //保证金项单独显示箭头
            if (isDepositItem) {
                mHolder.ivArrowRight.setVisibility(View.VISIBLE);
            }

            String desc = item.getDesc();
            // The text is set for every item but shown only in the case computed next.
            mHolder.item_right_desc.setText(desc);
            // The text is visible and enabled only for type 7 items with a non-empty desc. For
            // example, type 7 with an empty desc hides it.
            boolean isShowInstall = !StringUtils.isEmptyString(desc)&&isDepositItem;
            ViewUtil.setVisibility(mHolder.item_right_desc,isShowInstall);
            mHolder.item_right_desc.setEnabled(isShowInstall);
            // A new listener is attached on every bind. The null check on activity keeps a click
            // harmless when no activity is held.
            mHolder.item_right_desc.setOnClickListener(new DebouncedClickListener2() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (activity != null) {
                        activity.payMargin();
                    }
                }
            });

        }


        return convertView;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 保证金明细
    ///////////////////////////////////////////////////////////////////////////
    public final void showDepositDetail() {
        // Records the click through the activity, then creates the helper only if none is held
        // yet. The margin load receives rentMode, the fixed value 3, the activity's dialog_layer
        // and a fixed label.
        activity.clickSensors("保证金明细");
        if (null==priceHelper){
            priceHelper = ShowPriceHelper.create(activity);
        }
        priceHelper.loadMargin(rentMode, 3,activity.dialog_layer,"整租-进行中");
    }

    /**
     * Non-static inner holder. ButterKnife.bind fills every annotated field from the given row
     * view, so that view must come from the whole_rent_service_info_details_item_new layout.
     */
    public class ViewHolder{


        @BindView(R.id.tv_titleAmountText)
        public TypefaceTextView tvTitleAmountText;
        @BindView(R.id.tv_titleAmount)
        public TypefaceTextView tvTitleAmount;
        @BindView(R.id.rl_titleOne)
        public RelativeLayout rlTitleOne;
        @BindView(R.id.tv_titleDesc)
        public TypefaceTextView tvTitleDesc;
        @BindView(R.id.iv_arrow_right)
        public ImageView ivArrowRight;
        @BindView(R.id.lin_content)
        public LinearLayout linContent;
        @BindView(R.id.rl_title)
        public RelativeLayout rlTitle;
        @BindView(R.id.rl_itemClick)
        public RelativeLayout rlItemClick;
        @BindView(R.id.img_Date)
        public View img_Date;
        @BindView(R.id.img_depositSelect)
        public ImageView imgDepositSelect;
        @BindView(R.id.item_right_desc)
        public TextView item_right_desc;
        @BindView(R.id.item_right_install)
        public TextView itemRightInstall;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
