/*
 * Renders the same kind of rows as UserCenterActivityAdapter, using the
 * item_user_center_new_activity layout plus a tip view. Each bind sets the height, name, coupon
 * line, badge, left icon and tip, setting visibility in both branches so recycled holders do not
 * keep an earlier row's state. Coupons are shared in couponInfos, and setCouponInfos redraws every
 * row so a change shows at once.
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
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.CouponInfo;
import com.jaldelin.dalvivo.entity.UserCenterBean;
import com.jaldelin.dalvivo.view.CustomScrollText;

import app.common.AppPrefs;
import app.common.TypefaceHolder;

import java.util.ArrayList;
import java.util.List;

public class UserCenterActivityNewAdapter extends MyBaseAdapterRecyclerView<UserCenterBean,
        UserCenterActivityNewAdapter.ViewHolder> {
    /**
     * A null or empty list means no row shows the coupon line; writing this field directly skips
     * the redraw that setCouponInfos does.
     */
    public List<CouponInfo> couponInfos;

    public UserCenterActivityNewAdapter(List<UserCenterBean> list) {
        super(list);
    }

    @Override
    public ViewHolder getViewHolder(int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_user_center_new_activity, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        float itemHeight = ResourceUtils.getDimension(R.dimen.dimen_48_dip);
        // The row height is the dimen resource truncated to int, applied afresh on every bind.
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, (int) itemHeight));
        holder.mTvName.setTypeface(TypefaceHolder.fzLtHjw);
        UserCenterBean bean = getItem(position);
        if (bean != null) {
            if (!CheckLogicUtil.isEmpty(bean.getName())) {
                holder.mTvName.setText(bean.getName());
            } else {
                holder.mTvName.setText("");
            }
            // For example, a name containing 商城 with three coupons yields three scroll strings,
            // each the rush_to_purchase text plus one commodity name; any other name, or no
            // coupons, hides the line.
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
            // The badge is shown only when the name has the fixed substring and a user token is
            // stored.
            if (bean.getName() != null && bean.getName().contains("\u8214\u597d\u793c") && !TextUtils.isEmpty(AppPrefs.getUserToken())) {
                holder.mIvIcon.setVisibility(View.VISIBLE);
            } else {
                holder.mIvIcon.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getIcon())) {
                holder.mIvIconLeft.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(getContext(), bean.getIcon(), holder.mIvIconLeft);
            } else {
                // INVISIBLE keeps the left icon's space in the row, while the other views use
                // GONE.
                holder.mIvIconLeft.setVisibility(View.INVISIBLE);
            }
            // tip shows only for beans whose state equals 999; any other state hides it through
            // ViewUtil.
            ViewUtil.setVisibility(holder.tip, bean.state == 999);
        }
    }

    public void setCouponInfos(List<CouponInfo> couponInfos) {
        this.couponInfos = couponInfos;
        // Rebinds every row so the coupon lines match the new list at once.
        notifyDataSetChanged();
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
        @BindView(R.id.tip)
        public View tip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
