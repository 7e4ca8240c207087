/*
 * Builds and fills the deposit section of a rental order screen from a DepositInfoBean and a list
 * of insurance-free tiers. initViews must run first: it binds the views with ButterKnife, wraps
 * the root in a ViewHolder and attaches an adapter to each of the five lists. bindDeposit then
 * loads the same fee list into the four deposit adapters and picks one of three visible layouts:
 * company prices, the group_zm block, or the basic margin_price list. It also stores the deposit
 * URL that the click handler opens.
 */
package com.jaldelin.dalvivo.module.home.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivo.framework.android.adapter.ViewHolder;
import com.dalvivo.framework.android.util.ViewUtil;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.model.DailyRentInsuranceFreeList;
import com.jaldelin.dalvivo.module.solteria.adapter.CompanyPriceAdapter;
import com.jaldelin.dalvivo.module.solteria.adapter.DepositPriceAdapter;
import com.jaldelin.dalvivo.module.solteria.model.DepositInfoBean;

import app.common.StringUtils;
import app.rental.widget.ItemSpaceDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 押金
 *
 */
public class RzDepositHelper {
    /**
     * Stays null when the constructor receives a null context, and that null is then passed on to
     * the ViewHolder and layout managers created in initViews.
     */
    public Context context;
    public ViewHolder viewHolder;
    /**
     * Holds the link from the most recent bindDeposit call; onViewClicked opens whatever value is
     * held here, including null or empty.
     */
    public String url;

    /**
     * These RecyclerView fields are null until ButterKnife.bind in initViews fills them from the
     * parent view.
     */
    @BindView(R.id.margin_zm_price)
    public RecyclerView marginZmPriceRec;
    @BindView(R.id.margin_pay_price)
    public RecyclerView marginPayPriceRec;
    @BindView(R.id.margin_desc)
    public RecyclerView marginPriceDescRec;
    @BindView(R.id.margin_price)
    public RecyclerView marginPriceRec;

    @BindView(R.id.company_price)
    public RecyclerView companyPrice;
    /**
     * The four deposit adapters all start with no data and all receive the same fee list later;
     * they differ only in the int and boolean passed to their constructors.
     */
    public DepositPriceAdapter zmPriceAdapter;
    public DepositPriceAdapter payPriceAdapter;
    public DepositPriceAdapter descPriceAdapter;
    public DepositPriceAdapter basePriceAdapter;

    public CompanyPriceAdapter companyPriceAdapter;

    /**
     * An early return on null leaves every field at its default, so a later initViews works with a
     * null context.
     */
    public RzDepositHelper(Context context) {
        if (context == null) {
            return;
        }
        this.context = context;
    }

    /**
     * Must be called before bindDeposit or setMarginLayoutVisible, since both use viewHolder and
     * it is only created here.
     */
    public void initViews(View parent) {
        // Binding has to come first because every RecyclerView below is read from the fields this
        // call assigns.
        ButterKnife.bind(this, parent);
        viewHolder = new ViewHolder(context, parent);
        marginZmPriceRec.setLayoutManager(new LinearLayoutManager(context));
        zmPriceAdapter = new DepositPriceAdapter(context, null, 1, true);
        marginZmPriceRec.setAdapter(zmPriceAdapter);
        marginZmPriceRec.invalidateItemDecorations();
        // The count check keeps a repeated initViews on the same views from stacking a second
        // spacing decoration; the description list uses the 4 dip gap and no true flag, unlike the
        // 16 dip gap used by the other lists.
        if (marginZmPriceRec.getItemDecorationCount() == 0) {
            marginZmPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }

        marginPayPriceRec.setLayoutManager(new LinearLayoutManager(context));
        payPriceAdapter = new DepositPriceAdapter(context, null, 1, false);
        marginPayPriceRec.setAdapter(payPriceAdapter);
        marginPayPriceRec.invalidateItemDecorations();
        if (marginPayPriceRec.getItemDecorationCount() == 0) {
            marginPayPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }

        marginPriceDescRec.setLayoutManager(new LinearLayoutManager(context));
        descPriceAdapter = new DepositPriceAdapter(context, null, 2, false);
        marginPriceDescRec.setAdapter(descPriceAdapter);
        marginPriceDescRec.invalidateItemDecorations();
        if (marginPriceDescRec.getItemDecorationCount() == 0) {
            marginPriceDescRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_4_dip, 0, 0, false, false));
        }

        marginPriceRec.setLayoutManager(new LinearLayoutManager(context));
        basePriceAdapter = new DepositPriceAdapter(context, null, 0, false);
        marginPriceRec.setAdapter(basePriceAdapter);
        marginPriceRec.invalidateItemDecorations();
        if (marginPriceRec.getItemDecorationCount() == 0) {
            marginPriceRec.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }

        companyPrice.setLayoutManager(new LinearLayoutManager(context));
        companyPriceAdapter = new CompanyPriceAdapter(context, null);
        companyPrice.setAdapter(companyPriceAdapter);
        companyPrice.invalidateItemDecorations();
        if (companyPrice.getItemDecorationCount() == 0) {
            companyPrice.addItemDecoration(new ItemSpaceDecoration(0, R.dimen.dimen_16_dip, 0, 0, true, false));
        }
    }

    /**
     * 判断车型是否有5版保险
     *
     * @param insuranceFreeList 5版保险
     */
    public final Boolean hasTier5Insurance(DepositInfoBean depositInfoBean, List<DailyRentInsuranceFreeList> insuranceFreeList) {
        // Returns true on the first tier-5 entry, but only when depositInfoBean is non-null, so a
        // null bean gives false after a full scan; a null list throws NullPointerException.
        for (DailyRentInsuranceFreeList freeList : insuranceFreeList) {
            if (freeList.getTier() == 5) {
                if (depositInfoBean != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否有带描述的5档免押权益
     */
    public final Boolean hasTier5Desc(List<DailyRentInsuranceFreeList> insuranceFreeList) {
        // Counts a tier-5 entry only if its description is non-empty: for tiers [4, 5 with desc
        // ""], the result is false, and for [5 with desc "x"] it is true. bindDeposit uses this
        // method, not hasTier5Insurance, to choose its layout.
        for (DailyRentInsuranceFreeList freeList : insuranceFreeList) {
            if (freeList.getTier() == 5 && !StringUtils.isEmptyString(freeList.getDesc())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null bean hides the whole margin include. Otherwise insuranceFreeLists must be non-null,
     * because hasTier5Desc iterates it before any branch.
     */
    public void bindDeposit(DepositInfoBean depositInfoBean, List<DailyRentInsuranceFreeList> insuranceFreeLists) {
        if (depositInfoBean != null) {
            viewHolder.setVisible(R.id.include_fragment_order_margin_layout, true);
            //是否有5版保险
            Boolean hasDeposit5 = hasTier5Desc(insuranceFreeLists);
            //是否支持企业支付
            boolean supportEnterprisePay = depositInfoBean.isSupportEnterprisePay();
            // The same list reference goes to all four adapters, so each shows the same fee
            // entries in its own display mode.
            List<DepositInfoBean.DepositPriceBean> depositPriceBeans = depositInfoBean.getFeeList();
            if (zmPriceAdapter != null) {
                zmPriceAdapter.replaceAll(depositPriceBeans);
            }
            if (payPriceAdapter != null) {
                payPriceAdapter.replaceAll(depositPriceBeans);
            }
            if (descPriceAdapter != null) {
                descPriceAdapter.replaceAll(depositPriceBeans);
            }
            if (basePriceAdapter != null) {
                basePriceAdapter.replaceAll(depositPriceBeans);
            }
            // Enterprise pay takes priority over the tier-5 check: for tiers [4, 4, 5] the company
            // adapter gets the two tier-4 entries, and both margin_price and group_zm are hidden,
            // whatever hasDeposit5 says.
            if (supportEnterprisePay) {
                List<DailyRentInsuranceFreeList> freeLists = new ArrayList<>();
                for (DailyRentInsuranceFreeList insurance : insuranceFreeLists) {
                    if (insurance.getTier() == 4) {
                        freeLists.add(insurance);
                    }
                }
                if (companyPriceAdapter != null) {
                    companyPriceAdapter.replaceAll(freeLists);
                }
                viewHolder.setVisible(R.id.company_price, true);

                viewHolder.setVisible(R.id.margin_price, false);
                viewHolder.setVisible(R.id.group_zm, false);
            } else {
                viewHolder.setVisible(R.id.company_price, false);
                // Without enterprise pay, exactly one of group_zm and margin_price is shown,
                // chosen by whether a tier-5 entry with a description exists.
                if (hasDeposit5) {
                    viewHolder.setVisible(R.id.group_zm, true);
                    viewHolder.setVisible(R.id.margin_price, false);
                } else {
                    viewHolder.setVisible(R.id.group_zm, false);
                    //基础
                    viewHolder.setVisible(R.id.margin_price, true);
                }
            }

            // The title and the link icon are enabled only when the URL is non-empty, so a
            // disabled view does not deliver the click that would open the URL.
            this.url = depositInfoBean.getUrl();
            boolean hasUrl = !StringUtils.isEmptyString(url);
            viewHolder.setEnable(R.id.margin_title_day, hasUrl);
            viewHolder.setEnable(R.id.img_link, hasUrl);
        } else {
            viewHolder.setVisible(R.id.include_fragment_order_margin_layout, false);
        }
    }

    /**
     * Toggles the same include that bindDeposit shows or hides, so a later bindDeposit call
     * overrides this setting.
     */
    public void setMarginLayoutVisible(boolean isVisible) {
        viewHolder.setVisible(R.id.include_fragment_order_margin_layout, isVisible);
    }

    @OnClick({R.id.margin_title_day, R.id.img_link})
    public void onViewClicked(View view) {
        // Both ids lead to the same action, opening the URL stored by the most recent bindDeposit
        // call.
        switch (view.getId()) {
            case R.id.img_link:
            case R.id.margin_title_day:
                ViewUtil.openUrl(url);
                break;
            default:
                break;
        }
    }
}
