/*
 * Shows usable car types in a RecyclerView. Each row gets the car image or a placeholder, brand
 * plus series, and the energy, transmission and seats texts. A row click is reported through the
 * base adapter's item listener. The constructor's list is both kept in carTypes and handed to
 * setList, and binding reads carTypes by position, so both must refer to that same list. stateMode
 * decides whether each row's state image shows.
 */
package com.jaldelin.dalvivo.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.UseAbleCarTypeListBean;

import java.util.List;

public class VehicleUpgradePackageAdapter extends BaseRecycleAdapter<UseAbleCarTypeListBean, VehicleUpgradePackageAdapter.ReasonHolder> {

    public Context context;
    public List<UseAbleCarTypeListBean> carTypes;
    /**
     * 1 hides the state image on every row; any other value shows it.
     */
    public int stateMode;

    public VehicleUpgradePackageAdapter(Context context, List<UseAbleCarTypeListBean> carTypes, int stateMode) {
        super(context);
        this.context = context;
        this.carTypes = carTypes;
        this.stateMode = stateMode;
        // Passes the same list object to the base adapter's setList as the one kept in carTypes.
        setList(carTypes);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, final int position) {

        // When CheckLogicUtil reports carTypes empty, nothing is bound and the row keeps its
        // inflated or recycled state.
        if (!CheckLogicUtil.isEmpty(carTypes)) {

            holder.linState.setVisibility(View.VISIBLE);

            //防止空指针异常
            if (TextUtils.isEmpty(carTypes.get(position).getCarImg())) {
                holder.vupItemImgBg.setImageResource(R.drawable.img_packagecard_car_empty);
            } else {
                GlideUtils.loadImage(context, carTypes.get(position).getCarImg(), holder.vupItemImgBg,
                        R.drawable.img_packagecard_car_empty, R.drawable.img_packagecard_car_empty);
            }

            if (stateMode == 1) {
                holder.vupItemImgState.setVisibility(View.GONE);
            } else {
                holder.vupItemImgState.setVisibility(View.VISIBLE);
            }

            // Brand and series are joined with no separator between them.
            holder.vupItemTvBrand.setText(carTypes.get(position).getBrand() + carTypes.get(position).getSeries());
            holder.vupItemTvType.setText(carTypes.get(position).getEnergyDesc());
            holder.vupItemTvDangwei.setText(carTypes.get(position).getTransmissionDesc());
            holder.vupItemTvZuoweishu.setText(carTypes.get(position).getSeatsDesc());

            // A new listener is attached on every bind. It reads holder.getAdapterPosition() at
            // click time, not the bound position, so the reported index follows items that have
            // moved since binding.
            holder.RelaItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when no item listener is set on the base adapter.
                    if (getListener() != null) {
                        getListener().onItemClick(v, holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches rows itself.
        return new ReasonHolder(getLayoutInflater().inflate(R.layout.vehicle_upgrade_package_item, parent, false));
    }

    public static class ReasonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vup_item_img_bg)
        public ImageView vupItemImgBg;
        @BindView(R.id.vup_item_tv_brand)
        public TextView vupItemTvBrand;
        @BindView(R.id.vup_item_tv_type)
        public TextView vupItemTvType;
        @BindView(R.id.vup_item_tv_dangwei)
        public TextView vupItemTvDangwei;
        @BindView(R.id.vup_item_tv_zuoweishu)
        public TextView vupItemTvZuoweishu;
        @BindView(R.id.vup_item_img_state)
        public ImageView vupItemImgState;
        @BindView(R.id.vup_item_lin_visible)
        public LinearLayout linState;
        @BindView(R.id.vup_item_rela)
        public RelativeLayout RelaItem;

        public ReasonHolder(View itemView) {
            super(itemView);
            // Fills the eight annotated fields from the inflated row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
