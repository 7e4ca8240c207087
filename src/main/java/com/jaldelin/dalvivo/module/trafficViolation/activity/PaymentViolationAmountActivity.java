/*
 * Shows the violation fee page, or an explanation of the penalty when opened with from="explain".
 * It fills in the page's text from a presenter's QueryCalmetecBean and starts payment once the
 * agreement box is ticked. initViews creates the presenter and shows progress, and initData2 picks
 * the mode and builds the list adapter. Results then arrive through the CalmetecView callbacks:
 * getQueryCalmetec fills the legal texts, the amount and the agreement URL, and getSerialNum opens
 * the payment dialog. explainMode and fromPage, both set in initData2, decide what each callback
 * changes.
 */
package com.jaldelin.dalvivo.module.trafficViolation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.bill.ui.PaySelectDialogActivity;
import com.jaldelin.dalvivo.module.trafficViolation.adapter.IllegalRecordsAdapter;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.CalmetecDetailBean;
import com.jaldelin.dalvivo.module.trafficViolation.model.QueryCalmetecBean;
import com.jaldelin.dalvivo.ui.activity.WebActivity;
import com.jaldelin.dalvivo.view.TypefaceTextView;

import calmetec.CalmetecPresenter;

import app.common.CustomTypefaceSpan;
import app.common.ThrottleGuard;
import app.common.TypefaceHolder;

import app.violation.contract.CalmetecContract;

/**
 * @Desc:违章缴费金额页面
 */
public class PaymentViolationAmountActivity extends BaseActivity<CalmetecPresenter> implements CalmetecContract.CalmetecView {

    @BindView(R.id.rl_back)
    public RelativeLayout rlBack;

    @BindView(R.id.pva_ll_illegal_records)
    public LinearLayout llIllegalRecords;   //违章记录

    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;  //标题

    @BindView(R.id.cb_read)
    public ImageView cbRead;   //阅读并勾选


    @BindView(R.id.pva_tv_content1)
    public TypefaceTextView tvContent1;   //第一条文件

    @BindView(R.id.pva_tv_content2)
    public TypefaceTextView tvContent2;   //第二条文件

    @BindView(R.id.pva_tv_content3)
    public TypefaceTextView tvContent3;   //第三条文件

    @BindView(R.id.pva_tv_content4)
    public TypefaceTextView tvContent4;   //第四条文件


    @BindView(R.id.tv_agree_txt)
    public TypefaceTextView tvAgreeTxt;  //阅读


    @BindView(R.id.pva_tv_amount)
    public TypefaceTextView tvAmount;  //金额


    @BindView(R.id.pva_tv_pay)
    public TypefaceTextView tvPay;   //缴费

    @BindView(R.id.pva_recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.pva_rl_1)
    public View pva_rl_1;

    @BindView(R.id.ll_lyj2)
    public View ll_lyj2;

    public String fromPage;

    public IllegalRecordsAdapter illegalRecordsAdapter;


    /**
     * The agreement page URL. It stays null until a query result carries a non-empty one, and
     * until then tapping the agreement text does nothing.
     */
    public String h5Url;

    /**
     * Set only in initData2. getQueryCalmetec branches on it, so it must be set before query
     * results arrive.
     */
    public boolean explainMode;  //违章说明


    @Override
    public void initViews() {
        // The presenter is created with this activity as its view, so its results come back
        // through the contract methods below.
        presenter = new CalmetecPresenter(this);
        presenter.showProgress();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        fromPage = getIntent().getStringExtra("from");
        // Explain mode shows ll_lyj2 instead of pva_rl_1 and creates no adapter.
        // illegalRecordsAdapter stays null, and only the non-explain branch of getQueryCalmetec
        // uses it.
        if (TextUtils.equals(fromPage, "explain")) {
            tvTitle.setText(ResourceUtils.getString(R.string.illegal_performance_penalty));
            pva_rl_1.setVisibility(View.GONE);
            ll_lyj2.setVisibility(View.VISIBLE);
            explainMode = true;
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.payment_of_illegal_performance_fee));
            // Pay stays disabled until the agreement checkbox is ticked in onViewClicked.
            tvPay.setEnabled(false);
            // When opened from TrafficViolationActivity, the record list stays hidden, and
            // getQueryCalmetec does not fill it either.
            if (TextUtils.equals(fromPage, "TrafficViolationActivity")) {
                llIllegalRecords.setVisibility(View.GONE);   //违章记录
            } else {
                llIllegalRecords.setVisibility(View.VISIBLE);   //违章记录
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            mRecyclerView.setLayoutManager(manager);
            illegalRecordsAdapter = new IllegalRecordsAdapter(this,null);
            mRecyclerView.setAdapter(illegalRecordsAdapter);
        }
    }


    @OnClick({R.id.rl_back, R.id.cb_read, R.id.pva_tv_pay, R.id.tv_agree_txt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                if (ThrottleGuard.shouldTrigger(R.id.rl_back))
                    finish();
                break;
            // Toggling the checkbox keeps tvPay's enabled state equal to cbRead's selected state.
            case R.id.cb_read: //勾选
                if (cbRead.isSelected()) {
                    cbRead.setSelected(false);
                    tvPay.setEnabled(false);
                } else {
                    cbRead.setSelected(true);
                    tvPay.setEnabled(true);
                }
                break;
            case R.id.pva_tv_pay: //支付
                // Both the throttle and the checkbox must pass before the presenter is asked to
                // proceed; an unticked box makes the tap a no-op even if the button was somehow
                // enabled.
                if (ThrottleGuard.shouldTrigger(R.id.pva_tv_pay))
                    if (cbRead.isSelected())
                        presenter.onRefresh();
                break;
            case R.id.tv_agree_txt: //阅读
                if (ThrottleGuard.shouldTrigger(R.id.tv_agree_txt))
                    if (!TextUtils.isEmpty(h5Url)) {
                        startActivity(new Intent(this, WebActivity.class).putExtra("url", h5Url));
                    }
                break;
        }
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_payment_violation_amount;
    }

    /**
     * The results are applied by mode. Outside explain mode, lawInfo1 and lawInfo2 go to
     * tvContent1 and tvContent2, and the amount, the URL and the record list may update. In
     * explain mode the same two texts go to tvContent3 and tvContent4. Empty fields leave the
     * current text unchanged.
     */
    @Override
    public void getQueryCalmetec(QueryCalmetecBean bean) {
        if (!explainMode) {
            // A null or empty traffic list leaves the adapter's old contents in place.
            if (bean.getTrafficList() != null && bean.getTrafficList().size() > 0) {
                if (!TextUtils.equals(fromPage, "TrafficViolationActivity")) {
                    llIllegalRecords.setVisibility(View.VISIBLE);   //违章记录
                    illegalRecordsAdapter.replace(bean.getTrafficList());
                }
            }
            if (!TextUtils.isEmpty(bean.getLawInfo1())) {
                tvContent1.setText(bean.getLawInfo1());
            }
            if (!TextUtils.isEmpty(bean.getLawInfo2())) {
                tvContent2.setText(bean.getLawInfo2());
            }

            if (!TextUtils.isEmpty(bean.getPayAmount())) {
                // Three spans split the formatted text at the first occurrence of the amount and
                // of the yuan string. For example, if the amount is "200" at index 3 and the yuan
                // text starts at index 6 in a 10-character string, the spans are 0–3 and 6–10 in
                // the plain style and 3–6 in the bold italic typeface. The amount must appear
                // before the yuan text.
                String string = String.format(ResourceUtils.getString(R.string.payment_of_illegal_performance_fee2),bean.getPayAmount());
                int indexStart1 = string.indexOf(bean.getPayAmount());
                int indexEnd2 = string.indexOf(getString(R.string.yuan));
                final SpannableString text = new SpannableString(string);
                text.setSpan(new TextAppearanceSpan(this, R.style.style_141E25_size_14), 0, indexStart1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new CustomTypefaceSpan(TypefaceHolder.markBlackItalic), indexStart1, indexEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                text.setSpan(new TextAppearanceSpan(this, R.style.style_141E25_size_14), indexEnd2, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The size and colour set here are the view's base; the TextAppearanceSpans
                // override them for the text outside the amount.
                tvAmount.setTextSize(23f);
                tvAmount.setTextColor(ResourceUtils.getColor(R.color.n14DB4D));
                tvAmount.setText(text, TextView.BufferType.SPANNABLE);
            }
            if (!TextUtils.isEmpty(bean.getCalmetecH5Url())) {
                // The URL is replaced only by a non-empty value, so an earlier URL survives later
                // results that lack one.
                h5Url = bean.getCalmetecH5Url();
            }
        } else {
            if (!TextUtils.isEmpty(bean.getLawInfo1())) {
                tvContent3.setText(bean.getLawInfo1());
            }
            if (!TextUtils.isEmpty(bean.getLawInfo2())) {
                tvContent4.setText(bean.getLawInfo2());
            }
        }
    }

    @Override
    public void getSerialNum(String serialNum) {
        // An empty serial number opens nothing. Otherwise the payment dialog gets type 10, the
        // serial number as "payid", and the page's own "from" value.
        if (!TextUtils.isEmpty(serialNum)) {
            Intent intent = new Intent(this, PaySelectDialogActivity.class);
            intent.putExtra("type", 10);
            intent.putExtra("payid", serialNum);
            intent.putExtra("from", fromPage);
            startActivity(intent);
        }
    }


    /**
     * This screen does not use detail or list results, so these callbacks are empty.
     */
    @Override
    public void getCalmetecDetail(CalmetecDetailBean bean) {

    }

    @Override
    public void setData(CalmetecBean bean) {

    }

}
