/*
 * Feeds a RecyclerView list of CarTypeInfoEntity items, where a sentinel item name picks the row
 * kind. getItemViewType maps the name to a type number, getViewHolder turns that number into one
 * of five holder classes with its own layout, and onBindViewHolder fills the holder after checking
 * its class. Car rows get built text, a picture and an optional platform logo. Banner and image
 * rows load one picture and, on click, open the item's link through the app router or WebActivity.
 * Holders of the two tv_more kinds receive no data here.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mzule.activityrouter.router.Routers;
import com.dalvivo.base_library.util.EnvUtil;
import com.dalvivo.framework.android.view.GlideCircleTransform;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;
import app.login.OneKeyLoginController;

public class SolteRiaAdapter extends MyBaseAdapterRecyclerView<CarTypeInfoEntity, SolteRiaAdapter.SolteRiaViewHolder> {

    /**
     * Used for Glide loads and for starting activities from ViewHolder5 clicks; the ViewHolder3
     * click uses getContext() instead.
     */
    public Context context;

    /**
     * Fixed at construction; when false, every car row hides its logo area with GONE.
     */
    public boolean showLogo = false;

    public SolteRiaAdapter(Context ctx, List<CarTypeInfoEntity> data, boolean showLogo) {
        super(data);
        context = ctx;

        this.showLogo = showLogo;
    }

    /**
     * Name "-1" gives 1, "-2" gives 2, "-3" gives 3 and "-4" gives 4. A null item or any other
     * name gives 0, the car row.
     */
    @Override
    public int getItemViewType(int position) {
        CarTypeInfoEntity entity = getItem(position);
        if (entity != null) {
            // TextUtils.equals accepts a null name, which matches none of the sentinels and so
            // falls through to type 0.
            if (TextUtils.equals("-1", entity.getName())) {
                return 1;
            } else if (TextUtils.equals("-2", entity.getName())) {
                return 2;
            } else if (TextUtils.equals("-3", entity.getName())) {
                return 3;
            } else if (TextUtils.equals("-4", entity.getName())) {
                return 4;
            }

        }

        return 0;
    }

    /**
     * Type 0 gives ViewHolder1, 2 gives ViewHolder3, 3 gives ViewHolder4 and 4 gives ViewHolder5.
     * Type 1 and any unknown number fall through to ViewHolder2, so an item named "-1" becomes a
     * ViewHolder2 row.
     */
    @Override
    public SolteRiaViewHolder getViewHolder(int viewType) {
        if (viewType == 0) {
            // With a null parent, the inflater ignores the layout attributes on the row layout's
            // root element.
            return new ViewHolder1(getInflater().inflate(R.layout.solteria_main_item, null));
        } else if (viewType == 2) {
            return new ViewHolder3(getInflater().inflate(R.layout.item_whole_rent_entity, null));
        } else if (viewType == 3) {
            return new ViewHolder4(getInflater().inflate(R.layout.solteria_main_3_item, null));
        } else if (viewType == 4) {//许愿车--只显示图片
            return new ViewHolder5(getInflater().inflate(R.layout.item_whole_rent_entity_2, null));
        }
        return new ViewHolder2(getInflater().inflate(R.layout.solteria_main_2_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SolteRiaViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so ViewHolder2 and ViewHolder4 match no
        // branch and keep their layout as inflated.
        if (holder instanceof ViewHolder1) {
            CarTypeInfoEntity entity = getItem(position);
            // A null item returns early without touching any of the row's views.
            if (entity == null) {
                return;
            }
            int energy = entity.getEnergy();
            String imageUrl = entity.getImageUrlSlope();
            String name = entity.getName();
            int seats = entity.getSeats();
            int mileage = entity.getMaxMileage();
            String dayRentAmount = entity.getDayRentAmountStr();
            String engishName = entity.getEnglishName();

            String energyStr = "";
            String newEnergyAdd = "";
            String displacementStr = "";

            // Energy 1 selects the battery text plus a middle dot and the range; for example,
            // mileage 400 gives the battery string, then "·400" and the kilometre string. Any
            // other value selects the fuel text, plus "·" and the displacement when that is
            // non-empty.
            if (energy == 1) {
                energyStr = ResourceUtils.getString(R.string.deposit_battery);
                newEnergyAdd = "\u00B7" + mileage + ResourceUtils.getString(R.string.mile_kilometre_new);
            } else {
                energyStr = ResourceUtils.getString(R.string.deposit_oil_car);
                if (!TextUtils.isEmpty(entity.getDisplacement())) {
                    displacementStr = "\u00B7" + entity.getDisplacement();
                }
            }

            String carTypeLbl = "";
            if (!TextUtils.isEmpty(entity.getCityCarTypeLabel())) {
                carTypeLbl = "\u00B7" + entity.getCityCarTypeLabel();
            }

            // Empty parts add nothing. A fuel car with no displacement and label L reads the fuel
            // text followed by "·L".
            String carTypeTv = energyStr + newEnergyAdd + displacementStr + carTypeLbl;
            // Builds the name, a middle dot, the seat count and the seat suffix; for example, 5
            // seats gives name·5 followed by the seat string.
            String bottomTv = name + "\u00B7" + seats + ResourceUtils.getString(R.string.seat_text);

            // With logos enabled, an item with neither a logo name nor a logo image keeps the
            // area's space as INVISIBLE. With logos disabled, the area is removed with GONE.
            if (showLogo) {
                if (TextUtils.isEmpty(entity.getLogoName()) && TextUtils.isEmpty(entity.getLogoImage())) {
                    ((ViewHolder1) holder).mLinLogo.setVisibility(View.INVISIBLE);
                } else {
                    ((ViewHolder1) holder).mLinLogo.setVisibility(View.VISIBLE);

                    ((ViewHolder1) holder).mTvPlatformName.setText(entity.getLogoName());
                    // The platform name is set even when it is empty; only the icon is hidden,
                    // with GONE, when there is no logo image.
                    if (!TextUtils.isEmpty(entity.getLogoImage())) {
                        ((ViewHolder1) holder).mIvPlatformIcon.setVisibility(View.VISIBLE);
                        GlideUtils.with(context).load(entity.getLogoImage()).transform(new GlideCircleTransform()).into(((ViewHolder1) holder).mIvPlatformIcon);
                    } else {
                        ((ViewHolder1) holder).mIvPlatformIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                ((ViewHolder1) holder).mLinLogo.setVisibility(View.GONE);
            }

            ((ViewHolder1) holder).mTvCarEnName.setText(engishName);
            GlideUtils.loadImage(context, imageUrl, ((ViewHolder1) holder).mImgCar, -1, R.drawable.img_bitmap_homepage);
            ((ViewHolder1) holder).mTvCarBrand.setText(bottomTv);
            ((ViewHolder1) holder).mTvCarType.setText(carTypeTv);
            ((ViewHolder1) holder).mTvPrice.setText(dayRentAmount);

        } else if (holder instanceof ViewHolder3) {
            CarTypeInfoEntity entity = getItem(position);

            String imgUrl = entity.getSolteRiaImgUrl();

            // Declared final so that the anonymous click listener below can read it after binding
            // ends.
            final String routerUrl = entity.getSolteRiaRouterUrl();
            // An empty image URL hides the whole banner container with GONE, but the click
            // listener is still attached.
            if (!TextUtils.isEmpty(imgUrl)) {
                ((ViewHolder3) holder).rl_showSolteRiaEntity.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), imgUrl, ((ViewHolder3) holder).img_SolteRiaEntity);
            } else {
                ((ViewHolder3) holder).rl_showSolteRiaEntity.setVisibility(View.GONE);
            }

            ((ViewHolder3) holder).rl_showSolteRiaEntity.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // An empty link makes the click do nothing except record it.
                    if (!TextUtils.isEmpty(routerUrl)) {
                        // Links with the "dalvivo" prefix go through the in-app router. Any other
                        // non-empty link opens in WebActivity.
                        if (routerUrl.startsWith("dalvivo")) {
                            Routers.open(getContext(), Uri.parse(routerUrl), DalviVoApp.getInstance().provideRouterCallback());
                        } else {
                            Intent intent = new Intent(getContext(), WebActivity.class);
                            intent.putExtra("url", routerUrl);
                            getContext().startActivity(intent);
                        }
                    }
                    // The click is reported to SensorsDataAutoTrackHelper on this path whether or
                    // not a link was set.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        } else if (holder instanceof ViewHolder5) {
            CarTypeInfoEntity entity = getItem(position);

            String imgUrl = entity.getSolteRiaImgUrl();

            final String routerUrl = entity.getSolteRiaRouterUrl();
            // Unlike the banner branch, only the image view itself is hidden when the URL is
            // empty, and it is also the click target.
            if (!TextUtils.isEmpty(imgUrl)) {
                ((ViewHolder5) holder).mIvWishImg.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), imgUrl, ((ViewHolder5) holder).mIvWishImg);
            } else {
                ((ViewHolder5) holder).mIvWishImg.setVisibility(View.GONE);
            }

            ((ViewHolder5) holder).mIvWishImg.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A null adapter context ends the click after recording it, before any login
                    // or navigation step.
                    if(context==null){
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }

                    if (!TextUtils.isEmpty(routerUrl)) {

                        // A missing user token starts the one-key login flow and returns without
                        // opening the link.
                        if (TextUtils.isEmpty(AppPrefs.getUserToken())){
                            OneKeyLoginController.getInstance().startLogin("", null);
                            // Each early return records the click first, so every path through
                            // this listener reports it exactly once.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }


                        // This check repeats the enclosing one. Here routing is decided by
                        // EnvUtil.isDalvivoRouter, not by a prefix test.
                        if (!TextUtils.isEmpty(routerUrl)) {
                            if (EnvUtil.isDalvivoRouter(routerUrl)) {
                                // Router links open with the app's shared router callback; other
                                // links go to WebActivity with the link in the "url" extra.
                                Routers.open(context, Uri.parse(routerUrl), DalviVoApp.getInstance().provideRouterCallback());
                            } else {
                                Intent intent = new Intent(context, WebActivity.class);
                                intent.putExtra("url", routerUrl);
                                context.startActivity(intent);
                            }
                        }

                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

        }
    }

    /**
     * Common base for the five holder kinds, so the adapter's single generic holder type covers
     * all of them. It adds nothing beyond RecyclerView.ViewHolder.
     */
    public abstract static class SolteRiaViewHolder extends RecyclerView.ViewHolder {
        public SolteRiaViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Car row. Its public fields are filled by ButterKnife.bind in the constructor so the adapter
     * can set them directly.
     */
    public class ViewHolder1 extends SolteRiaViewHolder {
        @BindView(R.id.tv_car_en_name)
        public TypefaceTextView mTvCarEnName;
        @BindView(R.id.img_Car)
        public ImageView mImgCar;
        @BindView(R.id.tv_carBrand)
        public TypefaceTextView mTvCarBrand;
        @BindView(R.id.tv_carType)
        public TypefaceTextView mTvCarType;
        @BindView(R.id.tv_price)
        public TypefaceTextView mTvPrice;


        @BindView(R.id.iv_platform_icon)
        public ImageView mIvPlatformIcon;
        @BindView(R.id.tv_platform_name)
        public TypefaceTextView mTvPlatformName;

        @BindView(R.id.lin_logo)
        public View mLinLogo;


        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor makes every field ready before onBindViewHolder first
            // runs for this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder2 extends SolteRiaViewHolder {
        @BindView(R.id.tv_more)
        public TypefaceTextView mTvMore;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ViewHolder3 extends SolteRiaViewHolder {

        @BindView(R.id.img_SolteRiaEntity)
        public ImageView img_SolteRiaEntity;

        @BindView(R.id.rl_showSolteRiaEntity)
        public RelativeLayout rl_showSolteRiaEntity;

        public ViewHolder3(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Static, unlike ViewHolder1 to ViewHolder3, so it holds no reference to the adapter instance.
     */
    public static class ViewHolder4 extends SolteRiaViewHolder {
        @BindView(R.id.tv_more)
        public TypefaceTextView mTvMore;

        public ViewHolder4(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row with one image view, mIvWishImg, which serves as both the picture and the click target.
     */
    public static class ViewHolder5 extends SolteRiaViewHolder {
        @BindView(R.id.iv_wish_img)
        public ImageView mIvWishImg;

        public ViewHolder5(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
