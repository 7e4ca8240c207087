/*
 * Centered full-screen dialog that shows a mileage price summary and a list of price detail rows
 * from a MileInfo. The constructor inflates the layout, binds views and fills them in one pass
 * through bindInfo, so all content is fixed when the dialog is built. bindInfo styles each digit
 * and decimal point of the price title on its own, appends the unit price in a second style and
 * passes the detail rows to a MileInfoAdapter. show does nothing when isActivityAlive reports
 * false, and otherwise resizes the window after it appears.
 */
package com.jaldelin.dalvivo.module.solteria.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldelin.dalvivo.DalviVoApp;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.entity.MileInfo;
import com.jaldelin.dalvivo.module.solteria.adapter.MileInfoAdapter;
import com.jaldelin.dalvivo.view.BaseDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import java.util.List;

import app.common.BottomSpaceDecoration;

/**
 * @Desc  里程详情弹窗
 */
public class MileageInfoDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    public TypefaceTextView mTvTitle;
    @BindView(R.id.tv_price)
    public TypefaceTextView mTvPrice;
    @BindView(R.id.rv_mile_detail)
    public RecyclerView mRvMileDetail;
    @BindView(R.id.tv_confirm)
    public TypefaceTextView mTvConfirm;
    @BindView(R.id.confirm_ll)
    public LinearLayout mConfirmLl;
    @BindView(R.id.cardView)
    public LinearLayout mCardView;
    @BindView(R.id.rl_dialog_root)
    public RelativeLayout mRlDialogRoot;

    public MileageInfoDialog(@NonNull Context context, MileInfo mileInfo) {

        super(context, R.style.dark_dialog_with_dim);
        // Binding must come after setContentView and before bindInfo, which reads the bound
        // recycler and price views.
        setContentView(R.layout.dialog_mileage_info);
        ButterKnife.bind(this);

        bindInfo(context, mileInfo);
    }

    public final void bindInfo(Context context, MileInfo mileInfo) {
        // A null MileInfo returns before the recycler gets a layout manager or adapter, leaving
        // only what the layout itself defines.
        if (null == mileInfo) {
            return;
        }

        mRvMileDetail.setLayoutManager(new LinearLayoutManager(context));
        // Built with null; rows are supplied later through replace.
        MileInfoAdapter mileInfoAdapter = new MileInfoAdapter(null);
        mRvMileDetail.addItemDecoration(new BottomSpaceDecoration());
        mRvMileDetail.setAdapter(mileInfoAdapter);

        String priceTitle = mileInfo.getPriceTitle();
        if (!TextUtils.isEmpty(priceTitle)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            if (priceTitle.length() > 0) {
                // Each digit or '.' gets its own one-character span in mile_info_price, while
                // other characters stay plain. For "Total 12.5", the characters 1, 2, . and 5 are
                // styled and "Total " is not.
                for (int i = 0; i < priceTitle.length(); i++) {
                    char c = priceTitle.charAt(i);
                    if (Character.isDigit(c) || c == '.') {
                        SpannableStringBuilder bd = new SpannableStringBuilder();
                        bd.append(c);
                        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.mile_info_price);
                        bd.setSpan(textAppearanceSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(bd);
                    } else {
                        builder.append(c);
                    }
                }
            }

            // The unit price becomes one span in mile_info_price1 covering its whole length. It
            // appears only when the price title is non-empty, because the text is set inside that
            // branch.
            String unitPrice = mileInfo.getUnitPrice();
            if (!TextUtils.isEmpty(unitPrice)) {
                SpannableStringBuilder bd1 = new SpannableStringBuilder();
                bd1.append(unitPrice);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(DalviVoApp.getMyApplication(), R.style.mile_info_price1);
                bd1.setSpan(textAppearanceSpan, 0, unitPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(bd1);

            }
            mTvPrice.setText(builder);
        }

        List<MileInfo.PriceDetailBean> priceDetail = mileInfo.getPriceDetail();
        // A null or empty detail list skips replace, so the adapter keeps what it was constructed
        // with.
        if (null != priceDetail && priceDetail.size() > 0) {
            mileInfoAdapter.replace(priceDetail);
        }
    }

    @OnClick(R.id.confirm_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_ll://确认
                dismiss();
                break;
        }

    }

    @Override
    public void show() {
        // Returns without showing when isActivityAlive(this) is false, so callers need not check
        // this themselves.
        if (!isActivityAlive(this)) {
            return;
        }
        super.show();
        if (getWindow() != null) {
            // Sizing is applied to the window after super.show. The window fills both dimensions,
            // and the decor view's padding is cleared so the layout reaches the window edges.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().getDecorView().setPadding(0,0,0,0);
            getWindow().setAttributes(lp);
        }
    }
}
