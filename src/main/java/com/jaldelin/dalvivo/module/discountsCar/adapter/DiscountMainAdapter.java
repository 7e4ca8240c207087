/*
 * Fills one list row per ResultListBean with the car image, remaining mileage, an energy icon
 * whose width follows the car's power, brand and seats, pick-up and return parking, distances and
 * an optional operator badge. getViewHolder inflates the row and ViewHolder binds its views
 * through ButterKnife; onBindViewHolder then writes every view from the item at that position.
 * Text views are set or emptied on each bind, so a recycled holder does not keep an earlier car's
 * text. The return distance appears only when showReturnDistance is true.
 */
package com.jaldelin.dalvivo.module.discountsCar.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.discountsCar.model.ResultListBean;
import com.jaldelin.dalvivo.module.home.view.CircleImageView;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import app.common.AppPrefs;
import app.common.DisplayUtils;

import java.math.BigDecimal;
import java.util.List;

public class DiscountMainAdapter extends MyBaseAdapterRecyclerView<ResultListBean, DiscountMainAdapter.ViewHolder> {
    /**
     * Read on every bind, so changing it takes effect for rows bound afterwards.
     */
    public boolean showReturnDistance = false;

    public DiscountMainAdapter(List<ResultListBean> dataSource, boolean showReturnDistance) {
        super(dataSource);
        this.showReturnDistance = showReturnDistance;
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // With a null parent, the inflater does not apply the layout_ attributes of the row's XML
        // root.
        View convertView = getInflater().inflate(R.layout.discount_main_car_info_item,null);
        return new ViewHolder(convertView);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tvd_img_car_bg)
        public ImageView carBg;
        @BindView(R.id.tv_endurance)
        public TypefaceTextView tvEndurance;
        @BindView(R.id.tv_brand)
        public TypefaceTextView tvBrand;
        @BindView(R.id.tv_pick_car_address)
        public TypefaceTextView tvLanlaViaAddress;
        @BindView(R.id.tv_user_distance)
        public TypefaceTextView tv_user_distance;
        @BindView(R.id.tv_return_car_address)
        public TypefaceTextView tvReturnCarAddress;
        @BindView(R.id.tv_user_distance1)
        public TypefaceTextView tv_user_distance1;
        @BindView(R.id.iv_charge)
        public ImageView charge;

        @BindView(R.id.tv_operator)
        public TypefaceTextView tv_operator;
        @BindView(R.id.iv_operator)
        public CircleImageView iv_operator;
        @BindView(R.id.rl_operator)
        public LinearLayout ll_operator;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ResultListBean info = getItem(position);
        // An empty URL sets the placeholder directly; otherwise Glide loads the URL with the same
        // drawable as placeholder and error image.
        if (!TextUtils.isEmpty(info.getCarImg())){
            GlideUtils.loadImage(getContext(),info.getCarImg(),holder.carBg, R.drawable.img_bitmap_homepage,R.drawable.img_bitmap_homepage,true);
        }else {
            holder.carBg.setImageResource(R.drawable.img_bitmap_homepage);
        }
        // Mileage of zero or below clears the text.
        if(info.getRemainMileage() > 0){
            holder.tvEndurance.setText(info.getRemainMileage()+"km");
        }else {
            holder.tvEndurance.setText("");
        }

        // Energy type 2 gets the gas icon; every other value, including unknown ones, falls to the
        // electric icon.
        if(info.getCarEnergy() == 2){
            //汽油
            holder.charge.setBackgroundResource(R.drawable.img_energy_gas);
        }else {
            holder.charge.setBackgroundResource(R.drawable.img_energy_elec);
        }

        ViewGroup.LayoutParams layoutParams = holder.charge.getLayoutParams();
        // Integer arithmetic, multiplied before dividing: if 54dp comes to 162 px and power is 75,
        // the width is 162*75/100 = 121 px after truncation. Power above 100 makes the icon wider
        // than 54dp.
        layoutParams.width = DisplayUtils.dpToPxInt(54) * info.getCarPower() / 100;
        holder.charge.setLayoutParams(layoutParams);
        // All three parts are needed, or the line is cleared. For example, brand "A", name "B" and
        // 5 seats give "AB·5座".
        if(!TextUtils.isEmpty(info.getCarTypeBrand()) && !TextUtils.isEmpty(info.getCarTypeName()) && info.getSeats()>0){
            holder.tvBrand.setText(info.getCarTypeBrand()+info.getCarTypeName()+"·"+info.getSeats()+ "座");
        }else {
            holder.tvBrand.setText("");
        }

        if(!TextUtils.isEmpty(info.getTakeParkingIdName())){
            // The take1 string resource supplies the format into which the parking name is
            // inserted.
            holder.tvLanlaViaAddress.setText(String.format(ResourceUtils.getString(R.string.take1),info.getTakeParkingIdName()));
        }else {
            holder.tvLanlaViaAddress.setText("");
        }

        if(!TextUtils.isEmpty(info.getReturnParkingName())){
            holder.tvReturnCarAddress.setText(String.format(ResourceUtils.getString(R.string.return_name1),info.getReturnParkingName()));
        }else {
            holder.tvReturnCarAddress.setText("");
        }


        // At zero or below the distance text is cleared.
        if(info.getUserDistance() >0){
            // Below 1000 the raw value goes to the metre format. From 1000 up it is turned into
            // kilometres rounded half-up to one decimal: 1250 gives 1.25, then 1.3, shown as
            // "1.3", and 2000 shows "2.0". Building the BigDecimal from String.valueOf avoids the
            // float's binary expansion skewing the rounding.
            if(info.getUserDistance() <1000){
                holder.tv_user_distance.setText(String.format(ResourceUtils.getString(R.string.mile_metre_new1),info.getUserDistance()));
            }else{
                float distance = (float)info.getUserDistance() / 1000;
                BigDecimal distance1 = new BigDecimal(String.valueOf(distance));
                distance = distance1.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
                holder.tv_user_distance.setText(String.format(ResourceUtils.getString(R.string.mile_kilometre_new1),String.valueOf((distance))));
            }
        }else {
            holder.tv_user_distance.setText("");
        }

        // Same metre and kilometre rule as the user distance; when the flag is off, the text is
        // cleared so recycled rows show nothing here.
        if(showReturnDistance){
            if(info.getReturnDistance() >0){
                if(info.getReturnDistance() <1000){
                    holder.tv_user_distance1.setText(String.format(ResourceUtils.getString(R.string.mile_metre_new1),info.getReturnDistance()));
                }else{
                    float distance = (float)info.getReturnDistance() / 1000;
                    BigDecimal distance2 = new BigDecimal(String.valueOf(distance));
                    distance = distance2.setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
                    holder.tv_user_distance1.setText(String.format(ResourceUtils.getString(R.string.mile_kilometre_new1),String.valueOf((distance))));
                }
            }else {
                holder.tv_user_distance1.setText("");
            }

        }else{
            holder.tv_user_distance1.setText("");
        }

        //运营商信息
        if (AppPrefs.isGcSwitch() && !TextUtils.isEmpty(info.getLogoName())) {
            holder.ll_operator.setVisibility(View.VISIBLE);
            holder.tv_operator.setText(info.getLogoName());
            // A missing logo image hides only the icon; the operator name is still shown.
            if (!TextUtils.isEmpty(info.getLogoImage())){
                holder.iv_operator.setVisibility(View.VISIBLE);
                //运营商图片
                GlideUtils.loadImage(getContext(), info.getLogoImage(),holder.iv_operator,R.drawable.img_bitmap_homepage,R.drawable.img_bitmap_homepage,true);
            }else {
                holder.iv_operator.setVisibility(View.GONE);
            }
        }else {
            holder.ll_operator.setVisibility(View.GONE);
        }
    }

}
