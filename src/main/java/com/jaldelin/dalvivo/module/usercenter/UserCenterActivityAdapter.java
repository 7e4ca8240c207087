/*
 * Shows UserCenterBean entries as fixed-height rows with a name, an optional scrolling coupon
 * line, a badge icon and a left icon. Coupons are held in couponInfos, which is set through
 * setCouponInfos or the public field and read on every bind. Each optional view gets its
 * visibility set in both branches, so a recycled holder never keeps an earlier row's state.
 */
package com.jaldelin.dalvivo.module.usercenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.base_library.util.GlideUtils;
import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CouponInfo;
import com.jaldelin.dalvivo.entity.UserCenterBean;
import com.jaldelin.dalvivo.view.CustomScrollText;

import app.common.AppPrefs;
import app.common.TypefaceHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivityAdapter extends MyBaseAdapterRecyclerView<UserCenterBean,
        UserCenterActivityAdapter.ViewHolder> {
    /**
     * A null or empty list means no row shows the coupon line.
     */
    public List<CouponInfo> couponInfos;

    public UserCenterActivityAdapter(List<UserCenterBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        // The holder binds its views with ButterKnife in its own constructor from this inflated
        // layout.
        return new ViewHolder(getInflater().inflate(R.layout.item_user_center_activity, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The height comes from a dimen resource and is cast to int, which drops any fraction; the
        // layout params are replaced on each bind.
        float itemHeight = ResourceUtils.getDimension(R.dimen.dimen_48_dip);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) itemHeight));
        holder.mTvName.setTypeface(TypefaceHolder.fzLtHjw);
        UserCenterBean bean = getItem(position);
        // With a null bean, only the height and the name typeface are set; the other views keep
        // what the recycled holder last showed.
        if (bean != null) {
            if (!CheckLogicUtil.isEmpty(bean.getName())) {
                holder.mTvName.setText(bean.getName());
            } else {
                holder.mTvName.setText("");
            }
            // Only rows whose name contains the literal 商城 get the coupon line. For example, two
            // coupons give two strings, each the rush_to_purchase text followed by that coupon's
            // commodity name.
            if (bean.getName() != null && bean.getName().contains("商城") && couponInfos != null && couponInfos.size() > 0) {
                holder.mCtvValue.setVisibility(View.VISIBLE);
                List<String> text = new ArrayList<>();
                for (CouponInfo couponInfo : couponInfos) {
                    text.add(ResourceUtils.getString(R.string.rush_to_purchase) + couponInfo.getCommoditiesName());
                }
                holder.mCtvValue.setTextColor(ResourceUtils.getColor(R.color.nFF73767A))
                        .setTextSize(12.0F)
                        .setTypeface(TypefaceHolder.fzLtHjw)
                        .setText(text);
            } else {
                holder.mCtvValue.setVisibility(View.GONE);
            }
            // The badge needs both the fixed substring in the name and a non-empty user token, so
            // it stays hidden while no token is stored.
            if (bean.getName() != null && bean.getName().contains("\u8214\u597d\u793c") && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mIvIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getIcon())) {
                holder.mIvIconLeft.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), bean.getIcon(), holder.mIvIconLeft);
            } else {
                // INVISIBLE keeps the icon's layout space, unlike the GONE used for the other
                // views.
                holder.mIvIconLeft.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * This only stores the list, so rows already on screen keep their coupon line until they are
     * rebound.
     */
    public void setCouponInfos(List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView mTvName;
        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.ctv_value)
        public CustomScrollText mCtvValue;
        @BindView(R.id.iv_icon_left)
        public ImageView mIvIconLeft;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
