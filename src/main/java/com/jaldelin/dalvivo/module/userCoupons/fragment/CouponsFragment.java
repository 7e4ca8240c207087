/*
 * Shows a list of coupons in a RecyclerView, with an empty-state message when there are none.
 * newInstance stores the list in the fragment arguments. onCreateImpl builds an adapter over the
 * shared data list, attaches it, and then passes the list read back from the arguments to setData.
 * setData refills that same list in place, so the adapter sees the change without being replaced.
 * Each row's layout depends on the coupon type string, and the expanded rules panel is tracked by
 * a flag on each coupon bean.
 */
package com.jaldelin.dalvivo.module.userCoupons.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.adapter.recycle.RecycleViewCommonAdapter;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.fragment.BaseMvpFragmentWithLayout;
import com.jaldelin.dalvivo.module.coupons.activity.H5CouponsDetailActivity;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean.CouponDetailInfoBean;
import com.jaldelin.dalvivo.module.userCoupons.model.CouponListNewBean.CouponNewBean;
import com.jaldelin.dalvivo.ui.view.cardview.MyCardView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.certification2.ReportEvents;

import common.StringUtils;
import app.common.DebouncedClickListener;

public class CouponsFragment extends BaseMvpFragmentWithLayout {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    /**
     * The adapter holds this exact list instance, so setData clears and refills it instead of
     * assigning a new list.
     */
    public List<CouponNewBean> data = new ArrayList<>();
    private RecycleViewCommonAdapter<CouponNewBean> adapter;

    public CouponsFragment() {
    }

    /**
     * Returns the list stored under "data", or null when the key is absent or reading it throws.
     * The exception is printed and swallowed, so the caller always gets either a list or null.
     */
    private List<CouponNewBean> getFromData() {
        try {
            Serializable serializable = getArguments().getSerializable("data");
            if (serializable != null) {
                return (ArrayList<CouponNewBean>) serializable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The list is stored only when isEmptyList reports it non-empty. An empty list therefore
     * leaves no "data" key, getFromData returns null, and setData shows the empty-state text.
     */
    public static CouponsFragment newInstance(int index, ArrayList<CouponNewBean> arrayList) {
        CouponsFragment tf = new CouponsFragment();
        Bundle b = new Bundle();
        b.putInt("typeIndex", index);
        if (!StringUtils.isEmptyList(arrayList))
            b.putSerializable("data", arrayList);
        tf.setArguments(b);
        return tf;
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        adapter = new RecycleViewCommonAdapter<CouponNewBean>(getContext(), R.layout.adapter_coupons_item, data) {
            @Override
            public void convert(ViewHolder holder, final CouponNewBean coupon, int position) {
                // Flags come from string comparisons on couponType. "2" sets isPrice_with. "1" or
                // "4" set isTime_without. For example, type "4" gives isPrice_with false and
                // isTime_without true, so the row takes the time/distance branch below with the
                // amount unit after the number.
                final CouponDetailInfoBean c = coupon.getCouponDetailInfo();
                String type = c.getCouponType();
                boolean isTime_without;
                boolean isPrice_with = type.equals("2");
                type.equals("3");
                boolean isTime_with = type.equals("4");

                if (type.equals("1") || isTime_with) {
                    isTime_without = true;
                } else {
                    isTime_without = false;
                }

                MyCardView card = holder.getView(R.id.coupons_root);
                // The bottom shadow stays visible only on the last row. With 3 items, positions 0
                // and 1 hide it and position 2 shows it.
                card.setShadowHiddenBottom(position != getItemCount() - 1);
                holder.setText(R.id.coupons_type, coupon.getCouponUseDesc());
                // A business kind of "1" gets one background, and any other value gets the other.
                holder.setBackgroundRes(R.id.coupons_type, coupon.getBusinessKind().equals("1") ? R.drawable.bg_6417ff_corner_8_left_top_right_bottom : R.drawable.bg_02d644_corner_8_left_top_right_bottom);
                holder.setText(R.id.coupons_name, c.getCouponName());
                // Exactly one of the two unit views is visible: before the amount for type "2",
                // after it otherwise.
                holder.setVisible(R.id.coupons_money_unit_start, isPrice_with);
                holder.setVisible(R.id.coupons_money_unit_end, !isPrice_with);

                // These views are hidden for non-time rows. For time rows the two amount views are
                // set again below from distanceOk.
                holder.setVisible(R.id.coupons_money_2, isTime_without);
                holder.setVisible(R.id.coupons_money_2_unit_end, isTime_without);
                holder.setVisible(R.id.coupons_condition_2, isTime_without);
                if (isTime_without) {
                    holder.setText(R.id.coupons_money, coupon.getTimeInMinuteNew());
                    holder.setText(R.id.coupons_money_unit_end, coupon.getTimeInMinuteNewUnit());
                    String distanceKilometerNew = coupon.getDistanceInKilometerNew();
                    // Empty text or the literal "0" counts as no distance. In that case the amount
                    // and its unit are hidden, and the unit text is shown in coupons_condition
                    // instead.
                    boolean distanceOk = !StringUtils.isEmptyString(distanceKilometerNew) && !"0".equals(distanceKilometerNew);
                    holder.setText(R.id.coupons_money_2, distanceKilometerNew);
                    holder.setText(R.id.coupons_money_2_unit_end, coupon.getDistanceInKilometerNewUnit());
                    holder.setVisible(R.id.coupons_money_2, distanceOk);
                    holder.setVisible(R.id.coupons_money_2_unit_end, distanceOk);
                    holder.setVisible(R.id.coupons_condition, !distanceOk);
                    holder.setText(R.id.coupons_condition, coupon.getDistanceInKilometerNewUnit());
                    String desc = c.getLowLimitMoneyDesc();
                    // A fixed prefix is joined to the low-limit money description. This happens
                    // only in the time branch, because coupons_condition_2 is hidden otherwise.
                    holder.setText(R.id.coupons_condition_2, "抵扣时需支付 " + desc);
                } else {
                    // Visibility is forced back on because the time branch may have hidden
                    // coupons_condition on a reused view holder.
                    holder.setVisible(R.id.coupons_condition, true);
                    holder.setText(R.id.coupons_condition, c.getLowLimitMoneyDesc());
                    holder.setText(R.id.coupons_money, c.getDiscountDesc());
                    holder.setText(R.id.coupons_money_unit_end, c.getUnitDesc());
                }

                // The parking link is shown only when takeBackSwitch equals "1". The listener is
                // attached in either case.
                holder.setVisible(R.id.coupon_to_parking_des, coupon.getTakeBackSwitch().equals("1"));
                holder.setOnClickListener(R.id.coupon_to_parking_des, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Reports the click, then opens the detail screen with the coupon id under
                        // "bundle_data" and "fromId" set to "1".
                        ReportEvents.reportUserLineDetailsClick();
                        String couponId = coupon.getCouponDetailInfo().getCouponId();
                        Intent intent = new Intent(CouponsFragment.this.getContext(), H5CouponsDetailActivity.class);
                        intent.putExtra("bundle_data", couponId);
                        intent.putExtra("fromId", "1");
                        CouponsFragment.this.startActivity(intent);
                    }
                });

                //时间显示
                String recentTime = coupon.getTimeLimitDes();
                // Exactly one time view is visible. When the time-limit text is empty, the cut-off
                // description shows instead.
                holder.setText(R.id.coupons_time_recent, recentTime);
                holder.setText(R.id.coupons_time_normal, c.getCutOffTimeDesc());
                holder.setVisible(R.id.coupons_time_normal, StringUtils.isEmptyString(recentTime));
                holder.setVisible(R.id.coupons_time_recent, !StringUtils.isEmptyString(recentTime));

                String logo = coupon.getLogoName();
                // An empty logo name falls back to a fixed label.
                holder.setText(R.id.coupon_company_name, StringUtils.isEmptyString(logo) ? "全平台" : logo);

                // The open state lives on the bean, not the view, so it survives recycling and
                // later rebinds.
                boolean isOpen = coupon.isOpen();
                holder.setText(R.id.coupon_open, isOpen ? "收起" : "使用规则");
                // The arrow icon is sized 36 by 36 and placed to the right of the toggle text.
                Drawable drawable = ResourceUtils.getCompoundDrawables(isOpen ? R.drawable.coupons_up : R.drawable.coupons_down, 0, 0, 36, 36);
                holder.setCompoundDrawables(R.id.coupon_open, null, null, drawable, null);
                holder.setText(R.id.coupon_des, c.getMoreRemark());
                holder.setVisible(R.id.coupon_des_cl, isOpen);

                holder.setOnClickListener(R.id.coupon_open, new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // Flips the bean's flag and redraws the whole list. convert then reads the
                        // new flag to set the label, the icon and the rules panel visibility.
                        coupon.setOpen(!coupon.isOpen());
                        notifyDataSetChanged();
                    }
                });
            }

        };
        // setData runs last because it calls adapter.notifyDataSetChanged and needs the adapter to
        // be created and attached first.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        setData(getFromData());
    }

    /**
     * Empties the shared list first. Then it either shows the empty-state text, or copies the new
     * items in and notifies the adapter.
     */
    public void setData(List<CouponNewBean> data) {
        if (this.data == null) return;
        this.data.clear();
        if (StringUtils.isEmptyList(data)) {
            baseUiHelper.setNoDataText(ResourceUtils.getString(R.string.str_coupon_empty_text))
                    .setNoDataVisible(true);
        } else {
            baseUiHelper.setNoDataVisible(false);
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupons;
    }
}
