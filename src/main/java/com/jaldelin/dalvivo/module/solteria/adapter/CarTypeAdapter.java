/*
 * Shows a vehicle list that mixes ordinary car rows with four reserved marker rows, picking the
 * layout for each CarTypeInfoEntity by its name. Items named "-1" to "-4" become, in that order,
 * an empty placeholder, a whole-rent picture entry, a bottom placeholder and an auto-looping
 * banner, and every other name becomes a car row. Each delegate is registered once in the
 * constructor, and its convert method fills the recycled holder from the entity. The
 * showPlatformLogo flag and the lifecycle owner are fixed at construction and read on every bind.
 */
package com.jaldelin.dalvivo.module.solteria.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewMultiItemTypeAdapter;
import com.dalvivo.framework.android.adapter.recycle.base.ItemViewDelegate;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.model.CarTypeInfoEntity;
import com.jaldelin.dalvivo.module.solteria.model.SolteRiaBannerBean;
import com.jaldelin.dalvivo.view.banner.BannerNew;
import com.jaldelin.dalvivo.view.banner.adapter.BannerAdapter;
import com.jaldelin.dalvivo.view.banner.adapter.BannerImageAdapter;
import com.jaldelin.dalvivo.view.banner.indicator.RoundCircleIndicator;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.DebouncedClickListener2;
import app.common.DisplayUtils;

/**
 * The delegates' isForViewType checks never overlap. Each reserved delegate matches exactly one
 * marker name, and the car delegate matches everything else, so every item fits exactly one
 * layout.
 */
public class CarTypeAdapter extends RecycleViewMultiItemTypeAdapter<CarTypeInfoEntity> {

    /**
     * These are marker names, not real car names. Their positions are fixed: index 0 is the top
     * placeholder, 1 the picture entry, 2 the bottom placeholder and 3 the banner.
     */
    private final String[] reservedTypeNames = new String[]{"-1", "-2", "-3", "-4"};
    /**
     * When true, car rows show the platform name and icon block. When false, that block is removed
     * from the layout.
     */
    private boolean showPlatformLogo = false;
    /**
     * May be null. In that case the banner is bound without a lifecycle observer.
     */
    private LifecycleOwner lifecycleOwner;

    public CarTypeAdapter(Context context, List<CarTypeInfoEntity> datas, boolean showPlatformLogo, LifecycleOwner owner) {
        super(context, datas);
        this.showPlatformLogo = showPlatformLogo;
        this.lifecycleOwner = owner;
        // All five delegates must be registered here, before any binding. An item whose delegate
        // was missing would match no layout.
        addCarDelegate();
        addFirstPlaceholderDelegate();
        addEntityDelegate();
        addThirdPlaceholderDelegate();
        addBannerDelegate();
    }

    /**
     * 广告
     */
    private void addBannerDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CarTypeInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_whole_rent_banner;
            }

            @Override
            public boolean isForViewType(CarTypeInfoEntity carTypeInfoEntity, int position) {
                // TextUtils.equals returns false for a null name, so a null-named item never
                // becomes a banner.
                return TextUtils.equals(carTypeInfoEntity.getName(), reservedTypeNames[3]);
            }

            @Override
            public void convert(ViewHolder holder, CarTypeInfoEntity carTypeInfoEntity, int position) {
                BannerNew<SolteRiaBannerBean.ListBean> banner = holder.getView(R.id.banner);
                // The banner spans the screen width less 32dp of margin. That width and the 343:56
                // reference ratio go to getAutoSize, and the two returned values are applied as
                // the banner's width and height.
                int screenWidth = DisplayUtils.getScreenWidth() - ViewUtil.dp2px(32.0F);
                int[] parms = ViewUtil.getAutoSize(screenWidth, true, 343.0, 56.0);
                ViewUtil.setViewSize(banner, parms[0], parms[1]);
                BannerAdapter<SolteRiaBannerBean.ListBean, ?> imageAdapter = createBannerImageAdapter();
                // The observer is attached only when an owner was supplied. It is attached again
                // on each bind of this row.
                if (lifecycleOwner != null) {
                    banner.addBannerLifecycleObserver(lifecycleOwner);
                }
                // A fresh image adapter is built on every bind and filled with this entity's
                // banner list before it is set on the banner.
                imageAdapter.setDatas(carTypeInfoEntity.getBannerBeans());
                banner.isAutoLoop(true).setIndicator(new RoundCircleIndicator(mContext)).setAdapter(imageAdapter);
            }
        });
    }

    /**
     * 整租图片入口
     */
    private void addEntityDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CarTypeInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_whole_rent_entity;
            }

            @Override
            public boolean isForViewType(CarTypeInfoEntity carTypeInfoEntity, int position) {
                return TextUtils.equals(carTypeInfoEntity.getName(), reservedTypeNames[1]);
            }

            @Override
            public void convert(ViewHolder holder, CarTypeInfoEntity carTypeInfoEntity, int position) {
                String solteRiaImgUrl = carTypeInfoEntity.getSolteRiaImgUrl();
                holder.setImage(R.id.img_SolteRiaEntity, solteRiaImgUrl);
                // The entry block is hidden when there is no image URL, so an entity with an empty
                // URL takes up no visible entry.
                holder.setVisible(R.id.rl_showSolteRiaEntity, !TextUtils.isEmpty(solteRiaImgUrl));
                holder.setOnClickListener(R.id.rl_showSolteRiaEntity, new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The router URL is read when the click happens, not when the row is
                        // bound.
                        ViewUtil.openUrl(carTypeInfoEntity.getSolteRiaRouterUrl());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
    }

    /**
     * 车辆项
     */
    private void addCarDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CarTypeInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.solteria_main_item;
            }

            @Override
            public boolean isForViewType(CarTypeInfoEntity carTypeInfoEntity, int position) {
                // A row counts as a car only if its name matches none of the four markers. A null
                // name matches none of them, so it also lands here.
                for (String typeName : reservedTypeNames) {
                    if (typeName.equals(carTypeInfoEntity.getName())) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public void convert(ViewHolder holder, CarTypeInfoEntity carTypeInfoEntity, int position) {
                // A null entity leaves the recycled holder showing whatever it held before.
                if (null != carTypeInfoEntity) {
                    int energy = carTypeInfoEntity.getEnergy();
                    int seat = carTypeInfoEntity.getSeats();
                    int r = carTypeInfoEntity.getMaxMileage();
                    String carName = carTypeInfoEntity.getName();
                    String energyName;
                    String energyValueText;
                    // Energy 1 shows the battery label with the driving range, for example a max
                    // mileage of 400 gives "·400" plus the kilometre text. Any other energy value
                    // shows the fuel label.
                    if (1 == energy) {
                        energyName = ResourceUtils.getString(R.string.deposit_battery);
                        energyValueText = "\u00b7" + r + ResourceUtils.getString(R.string.mile_kilometre_new);
                    } else {
                        energyName = ResourceUtils.getString(R.string.deposit_oil_car);
                        // A fuel car with no displacement gets no extra segment, so the label is
                        // just the fuel text.
                        energyValueText = TextUtils.isEmpty(carTypeInfoEntity.getDisplacement()) ? "" : "\u00b7" + carTypeInfoEntity.getDisplacement();
                    }
                    // The city type label is added only when present, each segment joined by a
                    // middle dot. For example, battery, 400 and a label L give battery·400km·L.
                    String cityCarTypeText = TextUtils.isEmpty(carTypeInfoEntity.getCityCarTypeLabel()) ? "" : "\u00b7" + carTypeInfoEntity.getCityCarTypeLabel();
                    String carTypeText = energyName + energyValueText + cityCarTypeText;
                    // For example, a name N with 5 seats gives "N·5" followed by the seat text.
                    String carBrandText = carName + "\u00b7" + seat + ResourceUtils.getString(R.string.seat_text);
                    String price = carTypeInfoEntity.getDayRentAmountStr();
                    String enName = carTypeInfoEntity.getEnglishName();
                    if (showPlatformLogo) {
                        // With logos enabled but neither a name nor an image, the block is made
                        // INVISIBLE. It keeps its space so car rows stay aligned.
                        if (TextUtils.isEmpty(carTypeInfoEntity.getLogoName()) && TextUtils.isEmpty(carTypeInfoEntity.getLogoImage())) {
                            holder.setVisible(R.id.lin_logo, View.INVISIBLE);
                        } else {
                            holder.setVisible(R.id.lin_logo, View.VISIBLE);
                            holder.setText(R.id.tv_platform_name, carTypeInfoEntity.getLogoName());
                            // The icon is shown only when there is an image. Otherwise it is GONE,
                            // so the platform name sits alone.
                            if (!TextUtils.isEmpty(carTypeInfoEntity.getLogoImage())) {
                                holder.setVisible(R.id.iv_platform_icon, View.VISIBLE);
                                holder.setImage(R.id.iv_platform_icon, carTypeInfoEntity.getLogoImage());
                            } else {
                                holder.setVisible(R.id.iv_platform_icon, View.GONE);
                            }
                        }
                    } else {
                        holder.setVisible(R.id.lin_logo, View.GONE);
                    }
                    holder.setText(R.id.tv_car_en_name, enName);
                    holder.setImage(R.id.img_Car, carTypeInfoEntity.getImageUrlSlope(), -1, R.drawable.img_bitmap_homepage);
                    holder.setText(R.id.tv_carBrand, carBrandText);
                    holder.setText(R.id.tv_carType, carTypeText);
                    holder.setText(R.id.tv_price, price);
                }
            }
        });
    }

    /**
     * 空的数据占位辅助
     */
    private void addFirstPlaceholderDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CarTypeInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.solteria_main_2_item;
            }

            @Override
            public boolean isForViewType(CarTypeInfoEntity carTypeInfoEntity, int position) {
                // The empty convert is intentional. This row only provides the placeholder layout.
                return TextUtils.equals(carTypeInfoEntity.getName(), reservedTypeNames[0]);
            }

            @Override
            public void convert(ViewHolder holder, CarTypeInfoEntity carTypeInfoEntity, int position) {
                /*空的用于业务占位*/
            }
        });
    }

    /**
     * 底部占位
     */
    private void addThirdPlaceholderDelegate() {
        addItemViewDelegate(new ItemViewDelegate<CarTypeInfoEntity>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.solteria_main_3_item;
            }

            @Override
            public boolean isForViewType(CarTypeInfoEntity carTypeInfoEntity, int position) {
                // As with the first placeholder, the row has no data to bind.
                return TextUtils.equals(carTypeInfoEntity.getName(), reservedTypeNames[2]);
            }

            @Override
            public void convert(ViewHolder holder, CarTypeInfoEntity carTypeInfoEntity, int position) {
                /*不需要操作 仅用于占位 */
            }
        });
    }

    private BannerImageAdapter<SolteRiaBannerBean.ListBean> createBannerImageAdapter() {
        // The adapter starts with null data. The banner delegate fills it through setDatas before
        // handing it to the banner.
        return new BannerImageAdapter<SolteRiaBannerBean.ListBean>(null) {
            @Override
            public void onBindView(ViewHolder holder, SolteRiaBannerBean.ListBean bean, int position, int size) {
                holder.setImage(R.id.banner_img, bean.getCarouselUrl());
                holder.setOnClickListener(R.id.banner_img, new DebouncedClickListener2() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        String jumpLink = bean.getJumpLink();
                        // Banner images with an empty jump link are shown but do nothing when
                        // tapped.
                        if (!TextUtils.isEmpty(jumpLink)) {
                            ViewUtil.openUrl(jumpLink);
                        }
                    }
                });
            }
        };
    }
}
