/*
 * Renders the steps of one deposit refund as a vertical timeline in a recycler list. Each row
 * splits the step's creation time into a date part and a time part. The first row is styled as the
 * current step, with a red dot and an input card link for statuses 3, 5 and 7 and a green dot
 * otherwise, while later rows get a grey dot and a lighter title. The list passed in is handed to
 * the base adapter and also kept in payStatusList, which decides where the connecting line stops.
 */
package com.jaldelin.dalvivo.module.UserDeposit.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivo.base_library.util.CheckLogicUtil;
import com.dalvivo.framework.android.adapter.BaseRecycleAdapter;
import com.dalvivo.framework.android.util.Constants;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.UserDeposit.model.PayStatusListBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.common.AppPrefs;

public class DepositRefundRrogressAdapter extends BaseRecycleAdapter<PayStatusListBean, DepositRefundRrogressAdapter.ReasonHolder> {

    public Context                 context;
    public List<PayStatusListBean> payStatusList;

    public DepositRefundRrogressAdapter(Context context, List<PayStatusListBean> payStatusList) {
        super(context);
        this.context = context;
        this.payStatusList = payStatusList;
        setList(payStatusList);
    }

    @Override
    public void onBindViewHolder(ReasonHolder holder, int position) {
        final PayStatusListBean item = getItem(position);
        // A non-empty time is cut at characters 0 to 9 and 10 to 18, so a value shaped like
        // "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd" and " HH:mm:ss" with its leading space; a
        // non-empty value shorter than 19 characters throws StringIndexOutOfBoundsException.
        if (!TextUtils.isEmpty(item.getCreatetime())) {
            holder.tvYear.setText(item.getCreatetime().substring(0, 10));
            holder.tvMin.setText(item.getCreatetime().substring(10, 19));
        } else {
            holder.tvYear.setText("");
            holder.tvMin.setText("");
        }
        // Only the first row is styled as the latest step; its mosaic view is made invisible, so
        // it still takes up its space.
        if (position == 0) {
            holder.tvMosaic.setVisibility(View.INVISIBLE);
            if (item.getStatus() == 3 || item.getStatus() == 5 || item.getStatus() == 7) {
                holder.tvStatus.setBackgroundResource(R.drawable.message_circle_red);
                holder.tvInputCard.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setBackgroundResource(R.drawable.circle_green);
                holder.tvInputCard.setVisibility(View.GONE);
            }
            if (item.getStatus() == 7) {
                // highlight the part of the description starting at the first '('
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getStatusDesc());
                // The search starts at index 1, so a '(' at position 0 is ignored. If no '(' is
                // found nothing is highlighted.
                int                    index   = item.getStatusDesc().indexOf('(', 1);
                // For a description "ab(cd)" the '(' is at index 2, so the span covers indexes 2
                // to 5; SPAN_EXCLUSIVE_INCLUSIVE lets text added at the end take the colour too.
                if (index >= 0) {
                    builder.setSpan(
                            new ForegroundColorSpan(context.getResources().getColor(R.color.nf96767)), index, item.getStatusDesc().length(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.tvTitle.setText(builder);
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.n696969));
            } else {
                // Text colour is set here as in the status 7 branch, so a recycled view does not
                // keep its previous colour.
                holder.tvTitle.setText(item.getStatusDesc());
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.n696969));
            }
        } else {
            // tvInputCard is hidden for later items so a recycled view does not keep it.
            holder.tvMosaic.setVisibility(View.VISIBLE);
            holder.tvInputCard.setVisibility(View.GONE);
            holder.tvStatus.setBackgroundResource(R.drawable.dots_unselected);
            holder.tvTitle.setText(item.getStatusDesc());
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.naaaaaa));
        }

        // The connector line is hidden only on the row at the last index of payStatusList, so that
        // field must hold the same items as the adapter.
        if (!CheckLogicUtil.isEmpty(payStatusList)) {
            if (position == payStatusList.size() - 1) {
                holder.tvLin.setVisibility(View.GONE);
            } else {
                holder.tvLin.setVisibility(View.VISIBLE);
            }
        }

        // The listener is set on every row, though the input card shows only on the first row for
        // statuses 3, 5 and 7. It opens WebActivity at Constants.H5.INPUT_CARD_INFOR with the
        // step's refund id and the saved user token as query parameters, then reports the click to
        // the Sensors Data tracker.
        holder.tvInputCard.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url", Constants.H5.INPUT_CARD_INFOR + "?payRefundId=" + item.getRefundId() + "&Authorization=" + AppPrefs
                        .getUserToken());
                context.startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public ReasonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false applies the parent's layout params and
        // leaves attaching the row to the RecyclerView.
        return new ReasonHolder(getLayoutInflater().inflate(R.layout.adapter_deposit_refund_progress_item, parent, false));
    }

    /**
     * Inner, non-static holder, so each instance keeps a reference to its adapter;
     * ButterKnife.bind fills the fields through
     * DepositRefundRrogressAdapter$ReasonHolder_ViewBinding.
     */
    public class ReasonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deposit_refund_year)
        public TextView tvYear;
        @BindView(R.id.deposit_refund_min)
        public TextView tvMin;
        @BindView(R.id.deposit_refund_progress_status)
        public TextView tvStatus;
        @BindView(R.id.deposit_refund_progress_lin)
        public TextView tvLin;
        @BindView(R.id.deposit_refund_progress_mosaic)
        public TextView tvMosaic;
        @BindView(R.id.deposit_refund_progress_title)
        public TextView tvTitle;
        @BindView(R.id.deposit_refund_progress_inputCard)
        public TextView tvInputCard;

        public ReasonHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
