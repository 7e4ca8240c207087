/*
 * Fills the rows of a car list, one ReserveCarListEntity per row, with plate, mileage, car photo,
 * model text, energy icon, traffic-limit note, prices and up to four activity tags, and makes each
 * row open a reservation screen when tapped. RecyclerView reaches getViewHolder, which calls
 * newViewHolder to inflate main_select_car_item and bind its views, and onBindViewHolder, which
 * calls bindViewHolder. bindViewHolder reads the row's item from the list passed to the
 * constructor. The shared carRespBean is set from outside through setCarRespBean and is read only
 * when a logged-in user taps a row. At that point it is put into the new screen's arguments and
 * used for event tracking, so it has to be set before then.
 */
package com.jaldelin.dalvivo.module.exchange.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.dalvivo.framework.android.util.AndroidUtils;
import com.dalvivo.base_library.util.CheckLogicUtil;
import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.analytics.EventTracker;
import com.jaldelin.dalvivo.module.exchange.activity.BaseChangeActivity;
import com.jaldelin.dalvivo.module.home.activity.ExchReserveCarActivity;
import com.jaldelin.dalvivo.module.home.model.ReserveActivityListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarListEntity;
import com.jaldelin.dalvivo.module.home.model.ReserveCarRespBean;
import com.jaldelin.dalvivo.module.login.activity.LoginActivity;
import com.jaldelin.dalvivo.util.ClickUtil;
import com.jaldelin.dalvivo.util.SpUtil;
import com.jaldelin.dalvivo.util.AppConstants;
import com.jaldelin.dalvivo.util.BatteryViewUtil;
import com.jaldelin.dalvivo.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExchangeBottomSheetAdapter extends MyBaseAdapterRecyclerView {
    /**
     * Host screen: it starts the login screen and supplies the fragment manager whose fl_content
     * container receives the reservation screen.
     */
    private BaseChangeActivity activity;
    /**
     * Whole reserve response. It is handed on together with the tapped row's position so the
     * reservation screen can find the chosen car in it.
     */
    private ReserveCarRespBean carRespBean;

    public boolean clickEnabled = false;

    @Override
    public RecyclerView.ViewHolder getViewHolder(int i) {
        return newViewHolder(i);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because every holder this adapter creates comes from newViewHolder.
        bindViewHolder((ViewHolder) holder, i);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Goes through attachViewHolder, which only calls the superclass, so the attach behaviour
        // stays that of MyBaseAdapterRecyclerView.
        attachViewHolder((ViewHolder) holder);
    }

    public ExchangeBottomSheetAdapter(BaseChangeActivity activity, List<ReserveCarListEntity> entites) {
        // The base class keeps the list; getItem(position) in bindViewHolder reads rows from it.
        super(entites);
        this.activity = activity;
    }

    // 填充的布局
    protected ViewHolder newViewHolder(int position) {
        // Inflated with a null parent, so the root layout_* attributes of the item XML are not
        // applied against the RecyclerView. The ViewHolder constructor then binds the fields.
        return new ViewHolder(getInflater().inflate(R.layout.main_select_car_item, null));
    }

    public void attachViewHolder(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    public void setCarRespBean(ReserveCarRespBean carRespBean) {
        this.carRespBean = carRespBean;
    }

    @SuppressLint("SetTextI18n")
    public void bindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ReserveCarListEntity data = (ReserveCarListEntity) this.getItem(position);
        // A null item returns early and leaves the holder's views as they were.
        if (data == null) return;
        int batteryer = data.getCarInfo().getBattery();
        final int energy = data.getCarInfo().getEnergy();
        holder.select_car_item_city.setTypeface(DalviVoApp.getMyApplication().typeFace);// 设置字体
        // The plate is split into its first character and the rest. For example "A1B2C" gives "A"
        // here and "1B2C" in mSelectCarItemNum. An empty plate string would throw in substring(0,
        // 1), so a plate needs at least one character.
        holder.select_car_item_city.setText(data.getCarInfo().getPlateNum().substring(0, 1));
        holder.mSelectCarItemNum.setTypeface(DalviVoApp.getMyApplication().typeFace);// 设置字体
        holder.mSelectCarItemNum.setText(data.getCarInfo().getPlateNum().substring(1, data.getCarInfo().getPlateNum().length()));
        holder.mSelectCarItemDistance.setText(data.getCarInfo().getRemainMileage());
        ImageLoader.with(getContext())
                .load(data.getCarInfo().getCarImg())
                .placeholder(R.drawable.img_bitmap_homepage)
                .error(R.drawable.img_bitmap_homepage)
                .dontAnimate()
                .into(holder.mSelectCarItemImg);
        // Builds brand directly followed by series, then a space, the center_point string, a space
        // and the seat value. For brand "B", series "S" and seat 5 this gives "BS", the separator
        // and "5".
        holder.select_car_item_car_brand_seat.setText(data.getCarInfo().getBrand() + data.getCarInfo().getSeries() + " " + getContext().getString(R.string.center_point) + " " + data.getCarInfo().getSeat());
        // Energy 1 selects the electric icon and 2 the gasoline icon. Any other value leaves both
        // the battery view and the type icon as a recycled row left them.
        if (energy == 1) {
            BatteryViewUtil.setBatteryIcon(holder.mSelectCarItemCharge, energy, batteryer);
            holder.selectCarTypeIcon.setBackgroundResource(R.drawable.icon_electric_homepage);
        } else if (energy == 2) {
            BatteryViewUtil.setBatteryIcon(holder.mSelectCarItemCharge, energy, batteryer);
            holder.selectCarTypeIcon.setBackgroundResource(R.drawable.icon_gasoline_homepage);
        }
        // 限行
        if (!TextUtils.isEmpty(data.getLimitTraffic())) {
            holder.mLimitTxt.setVisibility(View.VISIBLE);
            holder.mLimitTxt.setText(data.getLimitTraffic());// 限行
        } else {
            holder.mLimitTxt.setVisibility(View.GONE);
        }
        // A non-empty newFee shows the old price struck through next to the new one. The loop
        // below reads oldFee without a null check, so oldFee must be non-null whenever newFee has
        // entries.
        if (data.getNewFee() != null && data.getNewFee().size() != 0) {
            holder.selectCarItemPriceModifyLayout.setVisibility(View.VISIBLE);
            holder.mSelectCarItemPrice.setVisibility(View.GONE);
            String oriPrice = "";
            // Each fee piece is header + price + unit, and pieces are joined with "+". Two old
            // fees (header "A", price "10", unit "B") and (header "C", price "2", unit "D") give
            // "A10B+C2D".
            for (int j = 0; j < data.getOldFee().size(); j++) {
                String oriPriceLast = data.getOldFee().get(j).getHeader() + data.getOldFee().get(j).getPrice() + data.getOldFee().get(j).getUnit();
                if (TextUtils.isEmpty(oriPrice)) {
                    oriPrice = oriPriceLast;
                } else {
                    oriPrice = oriPrice + "+"
                            + oriPriceLast;
                }
            }

            SpannableStringBuilder sbuilder1 = new SpannableStringBuilder();
            SpannableStringBuilder style;
            String value;
            // The new prices are joined the same way as the old ones, but each piece is a styled
            // SpannableStringBuilder so the styling survives the join; changeTextColor receives
            // the piece, its price and the price_text_style_14db4d style.
            for (int i = 0; i < data.getNewFee().size(); i++) {
                value = data.getNewFee().get(i).getHeader() + data.getNewFee().get(i).getPrice() + data.getNewFee().get(i).getUnit();
                style = new SpannableStringBuilder(value);
                AndroidUtils.changeTextColor(value, data.getNewFee().get(i).getPrice(), style, R.style.price_text_style_14db4d, 0);
                if (TextUtils.isEmpty(sbuilder1)) {
                    sbuilder1 = style;
                } else {
                    // append changes the builder and returns it, so the first piece's builder
                    // grows to hold the whole joined text.
                    sbuilder1 = sbuilder1.append("+").append(style);
                }
            }
            holder.selectCarItemPriceGiveUp.setText(oriPrice);
            // Paint.setFlags replaces all existing flags with the strike-through flag alone, which
            // drops anti-aliasing; the next line sets it again.
            holder.selectCarItemPriceGiveUp.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.selectCarItemPriceGiveUp.getPaint().setAntiAlias(true);//抗锯齿
            holder.selectCarItemPriceModify.setText(sbuilder1);

        } else {
            // If both fee lists are null or empty, both price views are hidden so values from a
            // recycled row do not stay on screen.
            if (data.getOldFee() != null && data.getOldFee().size() != 0) {
                // With only oldFee present, the single price view shows the joined old prices in
                // the price_text_style_818b94 style, and the struck-through pair stays hidden.
                holder.selectCarItemPriceModifyLayout.setVisibility(View.GONE);
                holder.mSelectCarItemPrice.setVisibility(View.VISIBLE);
                SpannableStringBuilder sbuilder1 = new SpannableStringBuilder();
                SpannableStringBuilder style;
                String value;
                for (int i = 0; i < data.getOldFee().size(); i++) {
                    value = data.getOldFee().get(i).getHeader() + data.getOldFee().get(i).getPrice() + data.getOldFee().get(i).getUnit();
                    style = new SpannableStringBuilder(value);
                    AndroidUtils.changeTextColor(value, data.getOldFee().get(i).getPrice(), style, R.style.price_text_style_818b94, 0);
                    if (TextUtils.isEmpty(sbuilder1)) {
                        sbuilder1 = style;
                    } else {
                        sbuilder1 = sbuilder1.append("+").append(style);
                    }
                }
                holder.mSelectCarItemPrice.setText(sbuilder1);
            } else {
                holder.selectCarItemPriceModifyLayout.setVisibility(View.GONE);
                holder.mSelectCarItemPrice.setVisibility(View.GONE);
            }
        }
        // 活动标签
        List<ReserveActivityListEntity> actlists = new ArrayList<>();
        if (data.getBiaozhun() != null && data.getBiaozhun().size() > 0) {
            actlists.addAll(data.getBiaozhun());
        }
        if (data.getTaocan() != null && data.getTaocan().size() > 0) {
            actlists.addAll(data.getTaocan());
        }
        // With no tags, activity1 to activity4 are all hidden, so a recycled row does not show an
        // earlier item's tags.
        if (actlists.size() > 0) {
            // For one to three tags, slots 1 to n are shown and the rest hidden. The last shown
            // tag gets the icon_label3_reserve background and any middle tag gets
            // icon_label2_reserve; tv1's background is never changed.
            if (actlists.size() == 1) {
                holder.activity1.setVisibility(View.VISIBLE);
                holder.activity2.setVisibility(View.GONE);
                holder.activity3.setVisibility(View.GONE);
                holder.activity4.setVisibility(View.GONE);
                // Text and icon are written only when non-empty, so an empty tag name or icon URL
                // leaves that view's previous content.
                if (!TextUtils.isEmpty(actlists.get(0).getTagName())) {
                    holder.select_car_item_tv1.setText(actlists.get(0).getTagName());
                }
                if (!TextUtils.isEmpty(actlists.get(0).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(0).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon1);
                }

            } else if (actlists.size() == 2) {
                holder.activity1.setVisibility(View.VISIBLE);
                holder.activity2.setVisibility(View.VISIBLE);
                holder.activity3.setVisibility(View.GONE);
                holder.activity4.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(actlists.get(0).getTagName())) {
                    holder.select_car_item_tv1.setText(actlists.get(0).getTagName());
                }
                if (!TextUtils.isEmpty(actlists.get(1).getTagName())) {
                    holder.select_car_item_tv2.setText(actlists.get(1).getTagName());
                    // With two tags the second is the last one shown, so it gets the label3
                    // background.
                    holder.select_car_item_tv2.setBackgroundResource(R.drawable.icon_label3_reserve);
                }
                if (!TextUtils.isEmpty(actlists.get(0).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(0).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon1);
                }
                if (!TextUtils.isEmpty(actlists.get(1).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(1).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon2);
                }
            } else if (actlists.size() == 3) {
                holder.activity1.setVisibility(View.VISIBLE);
                holder.activity2.setVisibility(View.VISIBLE);
                holder.activity3.setVisibility(View.VISIBLE);
                holder.activity4.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(actlists.get(0).getTagName())) {
                    holder.select_car_item_tv1.setText(actlists.get(0).getTagName());
                }
                if (!TextUtils.isEmpty(actlists.get(1).getTagName())) {
                    holder.select_car_item_tv2.setText(actlists.get(1).getTagName());
                    // With three tags the middle one gets label2 and the last one label3, the same
                    // pattern as the two-tag case.
                    holder.select_car_item_tv2.setBackgroundResource(R.drawable.icon_label2_reserve);
                }
                if (!TextUtils.isEmpty(actlists.get(2).getTagName())) {
                    holder.select_car_item_tv3.setText(actlists.get(2).getTagName());
                    holder.select_car_item_tv3.setBackgroundResource(R.drawable.icon_label3_reserve);
                }
                if (!TextUtils.isEmpty(actlists.get(0).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(0).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon1);
                }
                if (!TextUtils.isEmpty(actlists.get(1).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(1).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon2);
                }
                if (!TextUtils.isEmpty(actlists.get(2).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(2).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon3);
                }
            } else {
                // Four or more tags: only the first four are considered and any further tags are
                // never shown. Slots 1 to 3 are always shown; slot 4 depends on the length check
                // below.
                holder.activity1.setVisibility(View.VISIBLE);
                holder.activity2.setVisibility(View.VISIBLE);
                holder.activity3.setVisibility(View.VISIBLE);

                // Sums the lengths of the non-empty names among the first three tags; an empty
                // name adds 0.
                int charCount = 0;
                if (!TextUtils.isEmpty(actlists.get(0).getTagName())) {
                    holder.select_car_item_tv1.setText(actlists.get(0).getTagName());
                    charCount = charCount + actlists.get(0).getTagName().length();
                }
                if (!TextUtils.isEmpty(actlists.get(1).getTagName())) {
                    holder.select_car_item_tv2.setText(actlists.get(1).getTagName());
                    holder.select_car_item_tv2.setBackgroundResource(R.drawable.icon_label2_reserve);
                    charCount = charCount + actlists.get(1).getTagName().length();
                }
                if (!TextUtils.isEmpty(actlists.get(2).getTagName())) {
                    holder.select_car_item_tv3.setText(actlists.get(2).getTagName());
                    // tv3 starts with label2 because a fourth tag may follow; the else branch
                    // below switches it to label3 when the fourth slot is hidden.
                    holder.select_car_item_tv3.setBackgroundResource(R.drawable.icon_label2_reserve);
                    charCount = charCount + actlists.get(2).getTagName().length();
                }
                if (!TextUtils.isEmpty(actlists.get(0).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(0).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon1);
                }
                if (!TextUtils.isEmpty(actlists.get(1).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(1).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon2);
                }
                if (!TextUtils.isEmpty(actlists.get(2).getIconUrl())) {
                    ImageLoader.with(getContext())
                            .load(actlists.get(2).getIconUrl())
                            .dontAnimate()
                            .into(holder.select_car_item_activity_icon3);
                }
                // 前三个标签字数不超过8且第四个标签不超过2个字时才显示第四个标签
                if (charCount <= 8 && (actlists.get(3).getTagName() == null || actlists.get(3).getTagName().length() <= 2)) {
                    holder.activity4.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(actlists.get(3).getTagName())) {
                        holder.select_car_item_tv4.setText(actlists.get(3).getTagName());
                        // When shown, the fourth tag is the last one and gets the label3
                        // background.
                        holder.select_car_item_tv4.setBackgroundResource(R.drawable.icon_label3_reserve);
                    }
                    if (!TextUtils.isEmpty(actlists.get(3).getIconUrl())) {
                        ImageLoader.with(getContext())
                                .load(actlists.get(3).getIconUrl())
                                .dontAnimate()
                                .into(holder.select_car_item_activity_icon4);
                    }
                } else {
                    holder.activity4.setVisibility(View.GONE);
                    // With the fourth slot hidden, tv3 is now the last visible tag and takes
                    // label3, keeping the last-tag styling rule.
                    holder.select_car_item_tv3.setBackgroundResource(R.drawable.icon_label3_reserve);
                }
            }
        } else {
            holder.activity1.setVisibility(View.GONE);
            holder.activity2.setVisibility(View.GONE);
            holder.activity3.setVisibility(View.GONE);
            holder.activity4.setVisibility(View.GONE);
        }

        // A new listener is set on every bind. It captures this bind's position and data, so a tap
        // always refers to the row as it was last bound.
        holder.selectCarItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isValidClick(R.id.select_car_item_layout)) {
                    // With no stored user token, the login screen opens with forward set to -1 and
                    // no reservation screen is created.
                    if (CheckLogicUtil.isEmpty(SpUtil.getUserToken())) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        intent.putExtra("forward", -1);
                        activity.startActivity(intent);
                    } else {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        // ExchReserveCarActivity is used here as a fragment. It gets its arguments
                        // set and is added into fl_content of the host's fragment manager.
                        ExchReserveCarActivity haveCarActivity = new ExchReserveCarActivity();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(AppConstants.BUNDLE_RESERVE_CAR_RESP, carRespBean);
                        // The position passed on is the bind-time index into the adapter's list,
                        // matching the car order inside carRespBean only as far as the two lists
                        // line up.
                        bundle.putInt(AppConstants.BUNDLE_POSITION, position);
                        haveCarActivity.setArguments(bundle);
                        transaction.add(R.id.fl_content, haveCarActivity)
                                .setCustomAnimations(R.anim.slide_bottom_activity_in, R.anim.slide_bottom_activity_delay_out)
                                .show(haveCarActivity)
                                .commit();

                        // Tracking runs after the transaction is committed and reads
                        // carRespBean.getParkingId(), so a tap with carRespBean unset fails here.
                        EventTracker.trackReserveCarClick(carRespBean.getParkingId(), data.getCarInfo().getCarId());
                    }
                }
            }
        });
    }

    /**
     * The fields are package-visible so the matching _ViewBinding class can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_car_type_icon)
        ImageView selectCarTypeIcon;
        @BindView(R.id.select_car_item_distance)
        TextView mSelectCarItemDistance;
        @BindView(R.id.select_car_item_charge)
        ImageView mSelectCarItemCharge;
        @BindView(R.id.select_car_item_img)
        ImageView mSelectCarItemImg;
        @BindView(R.id.select_car_item_img_layout)
        LinearLayout mSelectCarItemImgLayout;
        @BindView(R.id.select_car_item_car_brand_seat)
        TextView select_car_item_car_brand_seat;
        @BindView(R.id.select_car_item_city)
        TextView select_car_item_city;
        @BindView(R.id.select_car_item_num)
        TextView mSelectCarItemNum;
        @BindView(R.id.limit_txt)
        TextView mLimitTxt;
        @BindView(R.id.select_car_item_price)
        TextView mSelectCarItemPrice;
        @BindView(R.id.select_car_item_price_give_up)
        TextView selectCarItemPriceGiveUp;
        @BindView(R.id.select_car_item_price_modify)
        TextView selectCarItemPriceModify;
        @BindView(R.id.select_car_item_price_modify_layout)
        LinearLayout selectCarItemPriceModifyLayout;
        @BindView(R.id.select_car_item_layout)
        LinearLayout selectCarItemLayout;

        @BindView(R.id.activity1)
        RelativeLayout activity1;
        @BindView(R.id.activity2)
        RelativeLayout activity2;
        @BindView(R.id.activity3)
        RelativeLayout activity3;
        @BindView(R.id.activity4)
        RelativeLayout activity4;
        @BindView(R.id.select_car_item_activity_icon1)
        ImageView select_car_item_activity_icon1;
        @BindView(R.id.select_car_item_activity_icon2)
        ImageView select_car_item_activity_icon2;
        @BindView(R.id.select_car_item_activity_icon3)
        ImageView select_car_item_activity_icon3;
        @BindView(R.id.select_car_item_activity_icon4)
        ImageView select_car_item_activity_icon4;
        @BindView(R.id.select_car_item_tv1)
        TextView select_car_item_tv1;
        @BindView(R.id.select_car_item_tv2)
        TextView select_car_item_tv2;
        @BindView(R.id.select_car_item_tv3)
        TextView select_car_item_tv3;
        @BindView(R.id.select_car_item_tv4)
        TextView select_car_item_tv4;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind finds the binding class for this holder and fills every @BindView
            // field from itemView before any bind call reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
