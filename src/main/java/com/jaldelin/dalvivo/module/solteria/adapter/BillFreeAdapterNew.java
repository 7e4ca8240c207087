/*
 * Shows bill fee rows that can also be selected, inflating a fresh row on every getView call. Rows
 * with feeType 1 only report a toggle request through onFeeItemSelected. Other rows behave as a
 * single-choice insurance list: selectedView holds the currently selected row's click area, whose
 * tag carries its item, and onInsureSelected receives the chosen insureId, or "0" when the choice
 * is cleared. A type 1 row with freeState 2 and a subtitle also opens SesameCreditActivity when
 * its content is tapped. mode decides whether tapping the selected row clears it.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.BaseMyAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.RentDetailInfoNew;
import com.jaldelin.dalvivo.ui.activity.SesameCreditActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 账单费用列表
 */
public class BillFreeAdapterNew extends BaseMyAdapter<RentDetailInfoNew> {

    /**
     * May be null; every callback site checks it first.
     */
    public SelectListener listener;
    /**
     * Overwritten by each feeType 1 row as it is bound, so it holds the flag of the last such row
     * that getView bound.
     */
    public int defaultFlag;

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        /**
         * 保险选择事件
         */
        void onInsureSelected(String insureId);

        /**
         * 其他费用选择事件
         */
        void onFeeItemSelected(RentDetailInfoNew desc, int flag);
    }

    public int getDefaultFlag() {
        return defaultFlag;
    }

    /**
     * The click area of the selected insurance row. getView sets it for any bound item with
     * isSelect true, so if several items are selected the last one bound wins. Clicks also update
     * it or set it to null.
     */
    public View selectedView;
    /**
     * With mode 1, tapping the already selected row does nothing. With any other value, the same
     * tap clears the selection.
     */
    public int mode = 0;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public BillFreeAdapterNew(Context context, List<RentDetailInfoNew> originList) {
        super(context, originList);
    }

    public class ViewHolder {
        @BindView(R.id.tv_titleAmountText)
        public TypefaceTextView tvTitleAmountText;
        @BindView(R.id.tv_titleAmount)
        public TypefaceTextView tvTitleAmount;
        @BindView(R.id.tv_titleDesc)
        public TypefaceTextView tvTitleDesc;
        @BindView(R.id.img_depositSelect)
        public ImageView imgDepositSelect;
        @BindView(R.id.rl_itemClick)
        public RelativeLayout rlItemClick;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item may be null; the row is then returned with layout defaults and no click
        // listener.
        final RentDetailInfoNew info = getOriginList().get(position);

        // convertView is ignored, so each row is new and cannot carry listeners, tags or
        // visibility from another item.
        View v = getLayoutInflater().inflate(R.layout.whole_rent_service_bill_info_item, null);
        TypefaceTextView tvTitleAmountText = v.findViewById(R.id.tv_titleAmountText);
        TypefaceTextView tvTitleAmount = v.findViewById(R.id.tv_titleAmount);
        TypefaceTextView tvTitleDesc = v.findViewById(R.id.tv_titleDesc);
        final ImageView imgDepositSelect = v.findViewById(R.id.img_depositSelect);
        RelativeLayout rlItemClick = v.findViewById(R.id.rl_itemClick);
        View linContent = v.findViewById(R.id.lin_content);
        View ivArrowRight = v.findViewById(R.id.iv_arrow_right);
        // The click handler reads the item back from this tag, and selectedView's tag identifies
        // the selected item.
        rlItemClick.setTag(info);
        if (info != null) {
            // Empty names and values leave the layout's default text in place.
            if (!TextUtils.isEmpty(info.getName())) {
                tvTitleAmountText.setText(info.getName());
            }
            if (!TextUtils.isEmpty(info.getValue())) {
                tvTitleAmount.setText(info.getValue() + " ");
            }
            // Without a subtitle, the arrow and credit-link handling below is skipped entirely.
            if (!TextUtils.isEmpty(info.getSubtitle())) {
                final String subtitle = info.getSubtitle();
                // Only type 1 with freeState 2 shows the arrow and gets a listener. Every other
                // subtitled row keeps the content clickable but hides the arrow.
                if(info.getType() == 1){
                    if(info.getFreeState() == 2){
                        ivArrowRight.setVisibility(View.VISIBLE);
                        linContent.setClickable(true);
                        linContent.setOnClickListener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // The listener re-checks both fields on info when tapped, so it
                                // only navigates if they still hold type 1 and freeState 2.
                                if (info.getType() == 1 && info.getFreeState() == 2) {

                                    Intent intent = new Intent(getContext(), SesameCreditActivity.class);
                                    // The credit screen is opened with the string extra "type" set
                                    // to "2".
                                    intent.putExtra("type","2");
                                    getContext().startActivity(intent);
                                }
                                // Reports the click to Sensors Data analytics.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }else{
                        linContent.setClickable(true);
                        ivArrowRight.setVisibility(View.GONE);
                    }
                }else {
                    linContent.setClickable(true);
                    ivArrowRight.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(subtitle)) {
                  // The subtitle is parsed as HTML, so markup such as bold tags is rendered rather
                  // than shown as text.
                  tvTitleDesc.setText(Html.fromHtml(subtitle));
                }
            }

            // A check of "1" shows the select icon and any other non-empty value hides it; null or
            // empty keeps the layout default. The click handler also refuses to select
            // non-insurance rows whose check is not "1".
            String check = info.getCheck();
            if (!TextUtils.isEmpty(check)) {
                if (check.equals("1")) {
                    imgDepositSelect.setVisibility(View.VISIBLE);
                } else {
                    imgDepositSelect.setVisibility(View.GONE);
                }
            }

            // feeType 1 rows draw their icon from defaultFlag and never touch selectedView. Other
            // rows use isSelect.
            if(info.getFeeType() == 1){
                defaultFlag = info.getDefaultFlag();
                if (info.getDefaultFlag() == 1) {
                    imgDepositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                } else {
                    imgDepositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                }
            }else{

                if (info.isSelect()) {
                    imgDepositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                    selectedView = rlItemClick;
                } else {
                    imgDepositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                }

            }


            rlItemClick.setOnClickListener(new View.OnClickListener() {

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {

                    // The adapter does not change the icon here. It passes the opposite of the
                    // current state: defaultFlag 1 sends flag 0, and anything else sends flag 1.
                    if(info.getFeeType() == 1){

                        if(info.getDefaultFlag() == 1){


                            if (listener != null) {
                                listener.onFeeItemSelected(info,0);

                            }

                        }else{


                            if (listener != null) {
                                listener.onFeeItemSelected(info,1);

                            }

                        }

                    }else{


                        // This tag holds the same item as info.
                        RentDetailInfoNew desc = (RentDetailInfoNew) v.getTag();
                        if (!TextUtils.equals(desc.getCheck(), "1")) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        String insureId;
                        // With nothing selected, this row becomes the selection at once and its id
                        // is reported.
                        if (selectedView == null) {
                            ImageView imageView = v.findViewById(R.id.img_depositSelect);
                            imageView.setBackgroundResource(R.drawable.icon_selected_ensurence);
                            selectedView = v;
                            desc.setSelect(true);
                            insureId = desc.getInsureId();
                            if (listener != null) {
                                listener.onInsureSelected(insureId);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }

                        // Selection is compared by insureId, not by view identity.
                        RentDetailInfoNew selectDescription = (RentDetailInfoNew) selectedView.getTag();

                        String selectId = selectDescription.getInsureId();
                        String temId = desc.getInsureId();

                        // If either id is empty, neither check below applies, so the tap changes
                        // nothing and is only tracked.
                        if(!TextUtils.isEmpty(temId) && !TextUtils.isEmpty(selectId)) {
                            if (mode == 1 && temId.equals(selectId)) { // mode 为 1 时，点击已选项不响应
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                return;
                            }
                        }
                        // 同一项则切换选中状态，否则改选当前项
                        if(!TextUtils.isEmpty(temId) && !TextUtils.isEmpty(selectId)) {
                            // Same id: the row toggles, and clearing reports "0". Different id:
                            // the old row's icon and item are reset and this row becomes the
                            // selection.
                            if (temId.equals(selectId)) {
                                if (desc.isSelect()) {
                                    imgDepositSelect.setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                    desc.setSelect(false);
                                    v.setTag(desc);
                                    // After a clear, the next tap on any row goes through the
                                    // nothing-selected path above.
                                    selectedView = null;
                                    if (listener != null) {
                                        listener.onInsureSelected("0");
                                    }
                                } else {
                                    imgDepositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                                    selectedView = v;
                                    desc.setSelect(true);
                                    v.setTag(desc);
                                    insureId = desc.getInsureId();
                                    if (listener != null) {
                                        listener.onInsureSelected(insureId);
                                    }
                                }
                            } else {
                                ((ImageView) selectedView.findViewById(R.id.img_depositSelect)).setBackgroundResource(R.drawable.icon_unselect_ensurence);
                                // The previous item is marked unselected and re-tagged, so a later
                                // comparison reads its updated state.
                                selectDescription.setSelect(false);
                                selectedView.setTag(selectDescription);
                                imgDepositSelect.setBackgroundResource(R.drawable.icon_selected_ensurence);
                                desc.setSelect(true);
                                v.setTag(desc);
                                selectedView = v;
                                insureId = desc.getInsureId();
                                if (listener != null) {
                                    listener.onInsureSelected(insureId);
                                }
                            }
                        }

                    }

                    // Reached by every path that has not already returned, so each click is
                    // tracked exactly once.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                }

                });
        }

        return v;
    }

}
