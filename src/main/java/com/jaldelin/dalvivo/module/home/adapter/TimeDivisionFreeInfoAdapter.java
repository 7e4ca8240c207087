/*
 * Shows the fee items of the time-division place-order screen, one row per TimeDivisionFreeList,
 * and lays each row out by its type. Type 1 is a selectable fee with a checkbox and a nested list
 * of extra prices. Type 5 is the return-parking row. Type 7 forces the memo to show.
 * selectedParking, showParkingName, selected and useSelectedColor apply to every row, and the
 * setters only store them, so rows change on their next bind. Parking clicks go straight to the
 * activity. Link, checkbox and nested-item events go through ActionListener. Each bind first
 * resets every view that depends on the type, so a recycled row keeps nothing from its last item.
 */
package com.jaldelin.dalvivo.module.home.adapter;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.TimeDivisionPlaceOrderActivity;
import com.jaldelin.dalvivo.module.home.model.TimeDivisionFreeList;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.common.base.module.home.adapter.NestedFeeAdapter;
import com.jaldelin.dalvivo.util.TrackerManager;

import java.util.List;

public class TimeDivisionFreeInfoAdapter extends MyBaseAdapterRecyclerView<TimeDivisionFreeList, TimeDivisionFreeInfoAdapter.ViewHolder> {

    /**
     * Used to open parking selection, to start WebActivity, and as the context for the nested
     * adapter and its layout manager.
     */
    public TimeDivisionPlaceOrderActivity activity;

    /**
     * May be null; the link and checkbox clicks then do nothing beyond tracking.
     */
    public ActionListener listener;

    /**
     * Non-empty means a return parking is chosen, and type 5 rows then show it instead of the
     * selection prompt. The default empty string shows the prompt.
     */
    public String selectedParking = "";

    /**
     * When true, type 5 rows hide both parking layouts and show only the plain parking-name text,
     * whatever selectedParking holds.
     */
    public boolean showParkingName;

    /**
     * One flag shared by every type 1 row, true by default. When it is false, binding also clears
     * the selected flag on the row's nested node items.
     */
    public boolean selected = true;

    /**
     * When true, type 1 rows show the checkbox, tint their text by selected, and make the nested
     * list unselectable while nothing is selected.
     */
    public boolean useSelectedColor;

    public TimeDivisionFreeInfoAdapter(List<TimeDivisionFreeList> datas, TimeDivisionPlaceOrderActivity activity) {
        super(datas);
        this.activity = activity;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The row is inflated without a parent, so the inflater does not apply the layout_
        // attributes of the row's root.
        return new ViewHolder(getInflater().inflate(R.layout.time_division_service_info_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final TimeDivisionFreeList item = getItem(position);
        // A null item returns before any reset, so the recycled row keeps showing whatever it last
        // displayed.
        if (item == null) {
            return;
        }
        String returnParkingName = item.getReturnParkingName();
        if (!TextUtils.isEmpty(returnParkingName)) {
            holder.tv_parkingName.setText(ResourceUtils.getString(R.string.selected_the_return_parking_name) + returnParkingName);
            holder.tv_parkingNameText.setText(ResourceUtils.getString(R.string.selected_the_return_parking_name) + returnParkingName);
        } else {
            // Cleared rather than left alone, so a recycled row does not show another item's
            // parking name.
            holder.tv_parkingName.setText("");
            holder.tv_parkingNameText.setText("");
        }
        final String name = item.getName();
        if (!TextUtils.isEmpty(name)) {
            holder.tvFeeTitle.setText(name);
        } else {
            holder.tvFeeTitle.setText("");
        }

        final String remark = item.getRemark();
        if (!TextUtils.isEmpty(remark)) {
            holder.tvFeeMemo.setVisibility(View.VISIBLE);
            holder.tvFeeMemo.setText(remark);
        } else {
            // Case 7 below shows the memo again even when the remark is empty.
            holder.tvFeeMemo.setVisibility(View.GONE);
        }

        final String priceDesc = item.getPriceDesc();
        if (!TextUtils.isEmpty(priceDesc)) {
            // The price description goes into both views; the type switch decides which one shows,
            // and type 1 uses tv_feeDescBack.
            holder.tvFeeDesc.setText(priceDesc);
            holder.tv_feeDescBack.setText(priceDesc);
            holder.tvFeeDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvFeeDesc.setText("");
            holder.tv_feeDescBack.setText("");
            holder.tvFeeDesc.setVisibility(View.GONE);
        }

        // Both parking buttons run the same activity method and differ only in which layout holds
        // them.
        holder.tv_parkingChange.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.goParkingSelect();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        holder.tv_parkingSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                activity.goParkingSelect();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        final String url = item.getUrl();
        final String content = item.getContent();
        final String title = item.getTitle();
        // The icon hides only when url and content are both empty. When both are set, content wins
        // on click: it goes to the listener, and WebActivity is not started.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(content)) {
            holder.imgLink.setVisibility(View.GONE);
        } else {
            holder.imgLink.setVisibility(View.VISIBLE);
            holder.imgLink.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The link click is tracked before either branch, even when a null listener
                    // means nothing opens.
                    TrackerManager.getInstance().trackFeeLinkClick(name, priceDesc);
                    if (!TextUtils.isEmpty(content)) {
                        if (listener != null) {
                            listener.onLinkClick(title, content);
                        }
                    } else {
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Reset block: every view that depends on the type is hidden, and the colours taken in the
        // ViewHolder are restored. Without it, a row recycled from a type 1 item would keep its
        // checkbox, tint or nested list under a type 5 item.
        holder.ll_ParkingLayout.setVisibility(View.GONE);
        holder.ll_selectParkingLayout.setVisibility(View.GONE);
        int type = item.getType();
        holder.tv_feeDescBack.setVisibility(View.GONE);
        holder.tv_feeContent.setVisibility(View.GONE);
        holder.line.setVisibility(View.GONE);
        holder.imgSelectFreeBtn.setVisibility(View.GONE);
        holder.extra_prices.setVisibility(View.GONE);
        holder.tv_parkingNameText.setVisibility(View.GONE);
        holder.tvFeeTitle.setTextColor(holder.defaultTitleColors);
        holder.tv_feeContent.setTextColor(holder.defaultContentColors);
        holder.tv_feeDescBack.setTextColor(holder.defaultDescBackColors);
        // Types other than 1, 5 and 7 get only the shared setup above.
        switch (type) {
            case 1:
                holder.tvFeeDesc.setVisibility(View.GONE);
                holder.tv_feeDescBack.setVisibility(View.VISIBLE);
                holder.imgSelectFreeBtn.setVisibility(View.VISIBLE);
                // A new nested adapter is built on every bind, with no data at first. Its item
                // selection is passed on to the listener.
                NestedFeeAdapter nestedAdapter = new NestedFeeAdapter(null, activity) {
                    @Override
                    public void onItemSelected(boolean selected, String pkgId) {
                        listener.onExtraItemSelected(selected, pkgId);
                    }
                };

                if (selected) {
                    holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_selected);
                    if (useSelectedColor){
                        holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n13242F));
                        holder.tv_feeContent.setTextColor(ResourceUtils.getColor(R.color.n13242F));
                        holder.tv_feeDescBack.setTextColor(ResourceUtils.getColor(R.color.n13242F));
                    }
                } else {
                    // Unchecked drawable. The nested nodes are changed in the model itself, so
                    // they stay unselected even if the row is bound again later with selected
                    // true.
                    holder.imgSelectFreeBtn.setBackgroundResource(R.drawable.btn_insurance_select);
                    //将列表全部置为未选
                    if ((item.getNodeList() != null) && (item.getNodeList().size() > 0)) {
                        for (TimeDivisionFreeList freeList : item.getNodeList()) {
                            freeList.setSelected(false);
                        }
                        nestedAdapter.notifyDataSetChanged();
                    }
                    if (useSelectedColor){
                        holder.tvFeeTitle.setTextColor(ResourceUtils.getColor(R.color.n778690));
                        holder.tv_feeContent.setTextColor(ResourceUtils.getColor(R.color.n778690));
                        holder.tv_feeDescBack.setTextColor(ResourceUtils.getColor(R.color.n778690));
                    }
                }



                // This decides the checkbox's visibility and overrides the VISIBLE set at the
                // start of this case.
                if (useSelectedColor){
                    holder.imgSelectFreeBtn.setVisibility(View.VISIBLE);
                }else{
                    holder.imgSelectFreeBtn.setVisibility(View.GONE);
                }

                holder.tv_feeDescBack.setVisibility(View.VISIBLE);
                holder.tv_feeContent.setVisibility(View.VISIBLE);
                holder.tv_feeContent.setText(item.getContentDesc());
                // The listener gets the selected flag as it was before the click, plus the bind
                // position. The adapter does not flip selected itself; the caller must call
                // setSelected and rebind.
                holder.imgSelectFreeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSelectChanged(selected, position);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });

                // The nested list shows only when the item has at least one node.
                if ((item.getNodeList() != null) && (item.getNodeList().size() > 0)) {
                    holder.extra_prices.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
                    holder.extra_prices.setLayoutManager(layoutManager);
                    holder.extra_prices.setAdapter(nestedAdapter);
                    // Example: useSelectedColor true and selected false gives
                    // setSelectable(false). useSelectedColor false always gives true.
                    nestedAdapter.setSelectable( !(useSelectedColor && !selected));
                    nestedAdapter.replaceAll(item.getNodeList());
                } else {
                    holder.extra_prices.setVisibility(View.GONE);
                }
                // The divider shows only on type 1 rows; the reset block hides it for all others.
                holder.line.setVisibility(View.VISIBLE);
                break;
            case 5:
                // A chosen parking shows the chosen-parking layout and the fee description. An
                // empty selection shows the selection prompt and hides the description.
                if (!TextUtils.isEmpty(selectedParking)) {
                    holder.ll_ParkingLayout.setVisibility(View.VISIBLE);
                    holder.ll_selectParkingLayout.setVisibility(View.GONE);
                    holder.tvFeeDesc.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_ParkingLayout.setVisibility(View.GONE);
                    holder.ll_selectParkingLayout.setVisibility(View.VISIBLE);
                    holder.tvFeeDesc.setVisibility(View.GONE);
                }

                // This overrides the branch above; the text shown is the prefixed return parking
                // name set near the top of the bind.
                if (showParkingName) {
                    holder.ll_ParkingLayout.setVisibility(View.GONE);
                    holder.ll_selectParkingLayout.setVisibility(View.GONE);
                    holder.tv_parkingNameText.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_parkingNameText.setVisibility(View.GONE);
                }
                break;
            case 7:
                // The memo shows even when the remark is empty, in which case its text was not
                // reset during this bind.
                holder.tvFeeMemo.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * onSelectChanged comes from the type 1 checkbox, onLinkClick from a link whose item has
     * content, and onExtraItemSelected from the nested price list.
     */
    public interface ActionListener {
        void onSelectChanged(boolean selected, int position);

        void onLinkClick(String title, String content);

        void onExtraItemSelected(boolean selected, String pkgId);
    }

    /**
     * Like the other setters, this only stores the value, and visible rows change only after they
     * are bound again.
     */
    public void setSelectedParking(String selectedParking) {
        this.selectedParking = selectedParking;
    }

    public void setShowParkingName(boolean showParkingName) {
        this.showParkingName = showParkingName;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUseSelectedColor(boolean userSelectedColor) {
        this.useSelectedColor = userSelectedColor;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and stay non-null for the
     * holder's whole life.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_FeeTitle)
        public TypefaceTextView tvFeeTitle;
        @BindView(R.id.img_Link)
        public ImageView imgLink;
        @BindView(R.id.img_selectFreeBtn)
        public CheckBox imgSelectFreeBtn;
        @BindView(R.id.tv_feeDesc)
        public TypefaceTextView tvFeeDesc;
        @BindView(R.id.tv_FeeMemo)
        public TypefaceTextView tvFeeMemo;
        @BindView(R.id.tv_parkingName)
        public TypefaceTextView tv_parkingName;

        @BindView(R.id.tv_feeDescBack)
        public TypefaceTextView tv_feeDescBack;

        @BindView(R.id.tv_parkingChange)
        public TypefaceTextView tv_parkingChange;
        @BindView(R.id.tv_parkingNameText)
        public TypefaceTextView tv_parkingNameText;

        @BindView(R.id.tv_parkingSelect)
        public TypefaceTextView tv_parkingSelect;
        @BindView(R.id.ll_selectParkingLayout)
        public LinearLayout ll_selectParkingLayout;

        @BindView(R.id.ll_ParkingLayout)
        public LinearLayout ll_ParkingLayout;

        @BindView(R.id.tv_feeContent)
        public TypefaceTextView tv_feeContent;

        @BindView(R.id.extra_prices)
        public RecyclerView extra_prices;
        @BindView(R.id.line)
        public View line;

        /**
         * These are the layout's own text colours, taken before any bind can tint the views;
         * onBindViewHolder puts them back first on every bind.
         */
        private final ColorStateList defaultTitleColors;
        private final ColorStateList defaultContentColors;
        private final ColorStateList defaultDescBackColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must run before the colour reads below, because the view fields stay null until
            // binding fills them.
            ButterKnife.bind(this, itemView);
            defaultTitleColors = tvFeeTitle.getTextColors();
            defaultContentColors = tv_feeContent.getTextColors();
            defaultDescBackColors = tv_feeDescBack.getTextColors();
        }
    }
}
