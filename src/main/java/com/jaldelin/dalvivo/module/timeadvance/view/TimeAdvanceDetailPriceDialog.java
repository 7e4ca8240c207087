/*
 * A bottom-sheet dialog that lists price items in a RecyclerView and is configured through its
 * nested Builder. The constructor inflates the layout, lets ButterKnife fill the annotated fields,
 * then calls bindContent to pick a data source. A non-empty price list wins; otherwise the child
 * nodes of a single PreFee are shown, with a title built from its name. The close icon dismisses
 * the dialog and reports the click to tracking.
 */
package com.jaldelin.dalvivo.module.timeadvance.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fee.adapter.PreFeeAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.PreFee;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TimeAdvanceDetailPriceDialog extends BottomSheetDialog {

    @BindView(R.id.rv_price)
    public RecyclerView mRvPrice;
    @BindView(R.id.iv_close)
    public View mIvClose;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    public Context context;

    public TimeAdvanceDetailPriceDialog(TimeAdvanceDetailPriceDialog.Builder builder) {
        super(builder.getContext(builder), R.style.MyBottomSheetDialog);
        this.context = builder.getContext(builder);
        setContentView(R.layout.dialog_time_advance_detail_price);
        // Binding must come after setContentView so the views exist, and before bindContent, which
        // uses all three bound fields.
        ButterKnife.bind(this);
        bindContent(builder);

    }

    public final void bindContent(TimeAdvanceDetailPriceDialog.Builder builder) {
        // Example: a price list of two items gives adapter mode 0 and leaves the title alone. A
        // null or empty list with a preFee holding three nodes sets the title to the name plus a
        // suffix and uses mode 1. With neither, no adapter is set and the title keeps its layout
        // text.
        if (builder.getPrices(builder) != null && builder.getPrices(builder).size() > 0) {
            PreFeeAdapter adapter = new PreFeeAdapter(context, builder.getPrices(builder), 0);
            mRvPrice.setAdapter(adapter);
        } else if (builder.getPreFee(builder) != null && builder.getPreFee(builder).getNode() != null && builder.getPreFee(builder).getNode().size() > 0) {
            mTvTitle.setText(builder.getPreFee(builder).getName() + "包含");
            PreFeeAdapter adapter = new PreFeeAdapter(context, builder.getPreFee(builder).getNode(), 1);
            mRvPrice.setAdapter(adapter);
        }
        // The layout manager is set in every case, including when no adapter was attached.
        mRvPrice.setLayoutManager(new LinearLayoutManager(context));
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public static class Builder {

        public Context context;
        public List<PreFee> prices;
        public PreFee preFee;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These static accessors take the builder explicitly and return its fields as they are.
         * They give null for anything whose setter was never called.
         */
        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static List getPrices(Builder builder) {
            return builder.prices;
        }

        public static PreFee getPreFee(Builder builder) {
            return builder.preFee;
        }

        /**
         * Each call creates a new dialog from the builder's current fields; showing it is left to
         * the caller.
         */
        public TimeAdvanceDetailPriceDialog build() {
            return new TimeAdvanceDetailPriceDialog(this);
        }

        public Builder setPreFee(PreFee pricesBean) {
            this.preFee = pricesBean;
            return this;
        }

        public Builder setPrices(List<PreFee> prices) {
            this.prices = prices;
            return this;
        }


    }
}
