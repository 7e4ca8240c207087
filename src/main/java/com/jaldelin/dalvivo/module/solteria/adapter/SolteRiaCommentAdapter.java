/*
 * Feeds a RecyclerView with car-type entries, using one of two row layouts per entry.
 * getItemViewType picks type 0, the layout with a platform icon and name, only when showLogo is
 * set and the entry has a logo name or logo image. getViewHolder turns the type into a ViewHolder1
 * or ViewHolder2. onBindViewHolder formats the entry's fields into text and images and tells the
 * two holders apart by class. Both holders extend CommentViewHolder so the adapter can take a
 * single holder type parameter.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

public class SolteRiaCommentAdapter extends MyBaseAdapterRecyclerView<CarTypeInfoEntity, SolteRiaCommentAdapter.CommentViewHolder> {
    /**
     * When false, every row is type 1 and no platform row is shown.
     */
    public boolean showLogo = false;
    /**
     * Used as the Glide context for the car and logo images.
     */
    public Context context;

    public SolteRiaCommentAdapter(Context context, List<CarTypeInfoEntity> carTypeList, boolean showLogo) {
        super(carTypeList);
        this.context = context;
        this.showLogo = showLogo;
    }

    @Override
    public int getItemViewType(int position) {
        CarTypeInfoEntity item = getItem(position);
        if (showLogo) {
            // With showLogo set, a null entry also gets type 0, because the null check is part of
            // this condition.
            if (item != null && TextUtils.isEmpty(item.getLogoName()) && TextUtils.isEmpty(item.getLogoImage())) {
                return 1;
            } else {
                return 0;
            }
        } else {
            return 1;
        }
    }

    @Override
    public CommentViewHolder getViewHolder(int viewType) {
        // Any type other than 0 gets the second layout, matching the two values getItemViewType
        // returns.
        if (viewType == 0) {
            return new ViewHolder1(getInflater().inflate(R.layout.solteria_recomment_item, null));
        } else {
            return new ViewHolder2(getInflater().inflate(R.layout.solteria_recomment_item_2, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {

        final CarTypeInfoEntity item = getItem(position);

        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (item == null) return;
        String logoName = "";
        String labelName = "";
        String carEnName = "";
        // 车类型的名字
        String carTypeName = "";

        // 车的描述
        String carDesc = "";

        // 价格
        String dayRentAmountStr = "";

        String logoUrl = "";
        // 车图片
        String car_img_url = "";
        int energy = item.getEnergy();  //1是电车，其余是油车
        int seats = item.getSeats();  //座位数
        int maxMileage = item.getMaxMileage(); //最大续航
        String name = item.getName();  //车名字

        String energyPart = "";
        String rangePart = "";
        String cityPart = "";
        if (energy == 1) { //电车
            energyPart = ResourceUtils.getString(R.string.deposit_battery);
            // For example, maxMileage 400 gives "·400" followed by the kilometre string.
            rangePart = "·" + maxMileage + ResourceUtils.getString(R.string.mile_kilometre_new);
        } else {   //油车
            energyPart = ResourceUtils.getString(R.string.deposit_oil_car);
            if (!TextUtils.isEmpty(item.getDisplacement())) {
                rangePart = "·" + item.getDisplacement();  //有的车没有排量字段
            }
        }
        if (!TextUtils.isEmpty(item.getCityCarTypeLabel())) { //是否是城市车，如果有值就显示
            cityPart = "·" + item.getCityCarTypeLabel();
        }
        // Parts are joined in the order energy, range, city. Empty range or city parts add
        // nothing, so a fuel car with no displacement and no city label shows just the fuel-car
        // string.
        carDesc = energyPart + rangePart + cityPart;

        // For example, name "A" and seats 5 give "A·5" followed by the seat string.
        carTypeName = name + "·" + seats + ResourceUtils.getString(R.string.seat_text);
        dayRentAmountStr = item.getDayRentAmountStr();
        carEnName = item.getEnglishName();
        logoName = item.getLogoName();
        logoUrl = item.getLogoImage();
        labelName = item.getTitle();
        car_img_url = item.getImageUrlSlope(); // 斜45度图片
        // The holder class follows the view type, so only type 0 rows reach this branch and get
        // the platform name and icon.
        if (holder instanceof ViewHolder1) {
            ViewHolder1 holder1 = (ViewHolder1) holder;

            holder1.mTvPlatformName.setText(logoName);
            // The icon is GONE rather than blank when the entry has no logo image; otherwise it is
            // loaded through GlideCircleTransform.
            if (!TextUtils.isEmpty(logoUrl)) {
                holder1.mIvPlatformIcon.setVisibility(View.VISIBLE);
                GlideUtils.with(context).load(logoUrl).transform(new GlideCircleTransform()).into(holder1.mIvPlatformIcon);
            } else {
                holder1.mIvPlatformIcon.setVisibility(View.GONE);
            }
            holder1.mTvActivityTag.setText(labelName);
            holder1.mTvCarEnName.setText(carEnName);
            // The slope image URL is loaded the same way in both branches.
            GlideUtils.loadImage(context, car_img_url, holder1.mIvCarImg, -1, R.drawable.img_bitmap_homepage);
            holder1.mTvCarTypeName.setText(carTypeName);
            holder1.mTvCarDesc.setText(carDesc);
            holder1.mTvPrice.setText(dayRentAmountStr);
        } else {
            // Any holder that is not a ViewHolder1 is cast to ViewHolder2, the only other class
            // getViewHolder creates.
            ViewHolder2 holder2 = (ViewHolder2) holder;
            holder2.mTvActivityTag.setText(labelName);
            holder2.mTvCarEnName.setText(carEnName);
            GlideUtils.loadImage(context, car_img_url, holder2.mIvCarImg, -1, R.drawable.img_bitmap_homepage);
            holder2.mTvCarTypeName.setText(carTypeName);
            holder2.mTvCarDesc.setText(carDesc);
            holder2.mTvPrice.setText(dayRentAmountStr);
        }

    }

    /**
     * Common parent, so one adapter can return either row holder from getViewHolder.
     */
    public static abstract class CommentViewHolder extends RecyclerView.ViewHolder {

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Row holder for type 0, with the platform icon and name in addition to the shared car fields.
     */
    public class ViewHolder1 extends CommentViewHolder {
        @BindView(R.id.tv_car_en_name)
        public TypefaceTextView mTvCarEnName;
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_activity_tag)
        public TypefaceTextView mTvActivityTag;
        @BindView(R.id.tv_car_type_name)
        public TypefaceTextView mTvCarTypeName;
        @BindView(R.id.tv_car_desc)
        public TypefaceTextView mTvCarDesc;
        @BindView(R.id.tv_price)
        public TypefaceTextView mTvPrice;
        @BindView(R.id.iv_platform_icon)
        public ImageView mIvPlatformIcon;
        @BindView(R.id.tv_platform_name)
        public TypefaceTextView mTvPlatformName;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // SolteRiaCommentAdapter$ViewHolder1_ViewBinding, and fails if any of the ids is
            // missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for type 1. It has no platform views, so binding must not touch them.
     */
    public class ViewHolder2 extends CommentViewHolder {
        @BindView(R.id.tv_car_en_name)
        public TypefaceTextView mTvCarEnName;
        @BindView(R.id.iv_car_img)
        public ImageView mIvCarImg;
        @BindView(R.id.tv_activity_tag)
        public TypefaceTextView mTvActivityTag;
        @BindView(R.id.tv_car_type_name)
        public TypefaceTextView mTvCarTypeName;
        @BindView(R.id.tv_car_desc)
        public TypefaceTextView mTvCarDesc;
        @BindView(R.id.tv_price)
        public TypefaceTextView mTvPrice;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            // Binds through SolteRiaCommentAdapter$ViewHolder2_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
