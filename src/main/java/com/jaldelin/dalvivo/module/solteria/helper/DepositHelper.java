/*
 * Drives a deposit section of a screen. initViews binds the annotated fields and sets up four
 * price lists, then bindData shows or hides parts of the section from a DepositInfoBean and loads
 * the same fee list into every list. initViews must run before bindData or setPayMarginVisible,
 * since both use viewHolder, which initViews creates. Subclasses decide what the title and button
 * clicks do, and onViewClicked routes the two bound clicks to them.
 */
package com.jaldelin.dalvivo.module.solteria.helper;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.solteria.adapter.DepositPriceAdapter;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;
import app.rental.widget.ItemSpaceDecoration;

import java.util.List;

import common.StringUtils;

/**
 * 押金模块
 */
public abstract class DepositHelper {
    /**
     * Stays null when the constructor gets a null context, and initViews then passes that null on
     * to ViewHolder, the layout managers and the adapters.
     */
    public Context context;
    public ViewHolder viewHolder;
    /**
     * All four adapters are null until initViews runs, and bindData checks each one before use.
     */
    public DepositPriceAdapter marginZmPriceAdapter;
    public DepositPriceAdapter marginPayPriceAdapter;
    public DepositPriceAdapter marginPriceDescAdapter;
    public DepositPriceAdapter marginPriceAdapter;
    @BindView(R.id.margin_zm_price)
    public RecyclerView marginZmPriceRec;
    @BindView(R.id.margin_pay_price)
    public RecyclerView marginPayPriceRec;
    @BindView(R.id.margin_desc)
    public RecyclerView marginPriceDescRec;
    @BindView(R.id.margin_price)
    public RecyclerView marginPriceRec;

    public DepositHelper(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
    }

    public void initViews(View view) {
        // Binding must come first, because the four RecyclerView fields used below stay null until
        // ButterKnife fills them, and it also wires the title and button clicks.
        ButterKnife.bind(this, view);
        viewHolder = new ViewHolder(context, view);
        marginZmPriceRec.setLayoutManager(new LinearLayoutManager(context));
        // Each list starts with null data and gets its items later from bindData; the integer and
        // boolean arguments differ per list (1 and true here, 1 and false, 2 and false, 0 and
        // false below).
        marginZmPriceAdapter = new DepositPriceAdapter(context, null, 1, true);
        marginZmPriceRec.setAdapter(marginZmPriceAdapter);
        marginZmPriceRec.invalidateItemDecorations();
        // The count check adds the spacing decoration only when none is present, so calling
        // initViews again on the same views does not stack a second one.
        if (marginZmPriceRec.getItemDecorationCount() == 0) {
            marginZmPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }
        marginPayPriceRec.setLayoutManager(new LinearLayoutManager(context));
        marginPayPriceAdapter = new DepositPriceAdapter(context, null, 1, false);
        marginPayPriceRec.setAdapter(marginPayPriceAdapter);
        marginPayPriceRec.invalidateItemDecorations();
        if (marginPayPriceRec.getItemDecorationCount() == 0) {
            marginPayPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }
        marginPriceDescRec.setLayoutManager(new LinearLayoutManager(context));
        marginPriceDescAdapter = new DepositPriceAdapter(context, null, 2, false);
        marginPriceDescRec.setAdapter(marginPriceDescAdapter);
        marginPriceDescRec.invalidateItemDecorations();
        if (marginPriceDescRec.getItemDecorationCount() == 0) {
            // The description list alone uses the dimen_4_dip spacing and false for the fifth
            // decoration argument.
            marginPriceDescRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_4_dip, 0, 0, false, false));
        }
        marginPriceRec.setLayoutManager(new LinearLayoutManager(context));
        marginPriceAdapter = new DepositPriceAdapter(context, null, 0, false);
        marginPriceRec.setAdapter(marginPriceAdapter);
        marginPriceRec.invalidateItemDecorations();
        if (marginPriceRec.getItemDecorationCount() == 0) {
            marginPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }
    }

    public void bindData(DepositInfoBean deposit) {
        // A null deposit hides the whole pay_margin_sl section and leaves the adapters' contents
        // as they were.
        if (deposit != null) {
            viewHolder.setVisible(R.id.pay_margin_sl, true);
            String zmInfo = deposit.getZmInfo();
            // Enterprise pay shows only margin_enterprise among these views, and the adapters are
            // not refreshed in this branch.
            if (deposit.isSupportEnterprisePay()) {
                viewHolder.setVisible(R.id.margin_button, false);
                viewHolder.setVisible(R.id.margin_price, false);
                viewHolder.setVisible(R.id.group_zm, false);
                viewHolder.setVisible(R.id.margin_right, false);
                viewHolder.setVisible(R.id.margin_enterprise, true);
            } else {
                viewHolder.setVisible(R.id.margin_enterprise, false);
                // Status 0 with non-empty zmInfo shows the button and group_zm; status 0 with
                // empty zmInfo shows the button and the margin_price list; any other status shows
                // only margin_right.
                boolean isTx = deposit.getStatus() == 0;
                boolean isZm = isTx && !(StringUtils.isEmptyString(zmInfo));
                viewHolder.setTextColorRes(R.id.margin_right, R.color.n999999);
                viewHolder.setVisible(R.id.margin_button, isTx);
                viewHolder.setVisible(R.id.margin_right, !isTx);
                viewHolder.setVisible(R.id.group_zm, isZm);
                viewHolder.setVisible(R.id.margin_price, isTx && !isZm);
                // Every adapter gets the same fee list whatever the status, so lists that are
                // hidden are refreshed too.
                List<DepositInfoBean.DepositPriceBean> depositPriceBeans = deposit.getFeeList();
                if (marginZmPriceAdapter != null) {
                    marginZmPriceAdapter.replaceAll(depositPriceBeans);
                }
                if (marginPayPriceAdapter != null) {
                    marginPayPriceAdapter.replaceAll(depositPriceBeans);
                }
                if (marginPriceDescAdapter != null) {
                    marginPriceDescAdapter.replaceAll(depositPriceBeans);
                }
                if (marginPriceAdapter != null) {
                    marginPriceAdapter.replaceAll(depositPriceBeans);
                }
            }
        } else {
            viewHolder.setVisible(R.id.pay_margin_sl, false);
        }
    }

    /**
     * Toggles only the outer section, so the inner visibility set by bindData is kept.
     */
    public void setPayMarginVisible(boolean isVisible) {
        viewHolder.setVisible(R.id.pay_margin_sl, isVisible);
    }

    public abstract void onMarginButtonClicked();

    public abstract void onMarginTitleClicked();

    /**
     * The binding class attaches listeners only to these two ids, and a view with any other id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.margin_title, R.id.margin_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.margin_button:
                onMarginButtonClicked();
                break;
            case R.id.margin_title:
                onMarginTitleClicked();
                break;
        }
    }
}
