/*
 * Lists the user's bank cards with an "add" row appended at the end. The list is loaded through
 * the presenter and reloaded after a card is added or after returning from certification. Tapping
 * the add row opens AddBankCardActivity only when verifyCard is 1 and the card limit allows it;
 * otherwise it shows a limit dialog or a review dialog. Long-pressing a card asks for confirmation
 * and then deletes it. When bank_type is 1 the screen also works as a picker, and finish always
 * reports the picked card and whether the card named by bank_id was deleted.
 */
package com.jaldelin.dalvivo.module.person.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvivo.base_library.util.ResourceUtils;
import com.dalvivo.framework.android.adapter.MyBaseAdapterRecyclerView;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.base.activity.BaseActivity;
import com.jaldelin.dalvivo.module.certification.CertificationActivity;
import com.jaldelin.dalvivo.module.person.adapter.BankCardAdapter;
import com.jaldelin.dalvivo.module.person.model.BankCardBean;
import com.jaldelin.dalvivo.module.person.model.BankCardList;
import com.jaldelin.dalvivo.module.lanlavia.view.DarkDialog;
import com.jaldelin.dalvivo.view.TypefaceTextView;
import com.sobot.chat.utils.ToastUtil;

import person.contract.BankListContract;
import person.presenter.BankCardListPresenter;
import app.common.ListDividerDecoration;
import app.common.RentalEventReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:银行卡
 */
@SuppressLint("NonConstantResourceId")
public class BankCardActivity extends BaseActivity<BankCardListPresenter> implements BankListContract.BankListView, MyBaseAdapterRecyclerView.OnItemClickListener, MyBaseAdapterRecyclerView.OnItemViewLongClickListener {
    @BindView(R.id.rv_bank)
    public RecyclerView mRvBank;
    @BindView(R.id.tv_Title)
    public TypefaceTextView tvTitle;
    /**
     * Holds the server's cards followed by one placeholder row built in getBankListSuccess, so
     * once the list has loaded, the last index means "add a card".
     */
    public final List<BankCardBean> bankCards = new ArrayList<>();
    public BankCardAdapter bankAdapter;
    public int bankType;
    public int verifyCard;
    public String verifyCardTip;
    /**
     * Default used until getBankListSuccess stores the server's value.
     */
    public int bindMax = 10;
    /**
     * Also used as the result code that finish sets.
     */
    public static final int REQUEST_ADD_BANK = 100;
    public static final int REQUEST_CERTIFICATION = 101;
    public String bankId;
    public BankCardBean selectedBank;
    public final Intent resultIntent = new Intent();
    public boolean bankDeleted = false;

    @Override
    public int getLayoutId2() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initViews() {
        presenter = new BankCardListPresenter(this);
        presenter.loadBankCards();
    }

    @Override
    public void initData2(Bundle savedInstanceState) {
        RentalEventReporter.getInstance().trackScreen("grzx_qb_yhk");

        tvTitle.setText("银行卡");
        // A bank_type of 1 turns item taps into picking a card; bank_id names the card the caller
        // currently holds and is checked on each delete.
        bankType = getIntent().getIntExtra("bank_type", 0);
        bankId = getIntent().getStringExtra("bank_id");
        mRvBank.setLayoutManager(new LinearLayoutManager(this));
        int dimension = (int) getResources().getDimension(R.dimen.dimen_20_dip);
        ListDividerDecoration decoration = new ListDividerDecoration(dimension, dimension, (int) getResources().getDimension(R.dimen.dimen_1_dip), getResources().getColor(R.color.nf1f1f1));
        mRvBank.addItemDecoration(decoration);
        bankAdapter = new BankCardAdapter(bankCards);
        mRvBank.setAdapter(bankAdapter);
        bankAdapter.setOnItemClickListener(this);
        bankAdapter.setOnItemViewLongClickListener(this);
    }

    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }

    }

    public final void openCertification() {
        Intent intent1 = new Intent(this, CertificationActivity.class);
        intent1.putExtra("position", 0);
        startActivityForResult(intent1, REQUEST_CERTIFICATION);
    }

    public final void showReviewDialog() {
        BankCardActivity activity = this;
        // Confirming opens certification under REQUEST_CERTIFICATION, and returning from it
        // reloads the list.
        new DarkDialog.Builder(this).setTitleVisible(true).setTitle(getString(R.string.Warm_prompt)).setContent(verifyCardTip)
                .setMessage(getString(R.string.status_not_review_go_to_review)).setCancelVisible(true).setCancelText(getString(R.string.cancel)).setCanceledOnTouchOutside2(false)
                .setTranslucentBackground(true).setCancelListener(Dialog::dismiss).setConfirmListener(dialog -> activity.onReviewDialogConfirm(dialog)).create()
                .show();

    }

    private void onReviewDialogConfirm(DarkDialog dialog) {
        dialog.dismiss();
        openCertification();
    }

    public final void showBindLimitDialog() {
        new DarkDialog.Builder(this).setTitleVisible(true).setTitle(getString(R.string.Warm_prompt))
                .setContent(String.format(getString(R.string.bank_card_count_limit), bindMax))
                .setMessage(getString(R.string.know)).setCancelVisible(false).setCanceledOnTouchOutside2(false).setTranslucentBackground(true).setConfirmListener(Dialog::dismiss).create().show();

    }

    public final void confirmDeleteBank(final int position) {
        BankCardActivity activity = this;
        new DarkDialog.Builder(this).setTitleVisible(true).setTitle(getString(R.string.bank_card_confirm_delete))
                .setMessage(getString(R.string.delete)).setCancelVisible(true).setCancelText(getString(R.string.cancel))
                .setCanceledOnTouchOutside2(false).setTranslucentBackground(true).setCancelListener(Dialog::dismiss).setConfirmListener(dialog -> activity.deleteBankAt(position, dialog)).create()
                .show();
    }

    private void deleteBankAt(int position, DarkDialog dialog) {
        dialog.dismiss();
        RentalEventReporter.getInstance().reportCustomButtonClick("grzx_qb_yhk", "shanchu");
        // position is the row index captured when the dialog was shown; it comes back in
        // deleteBankSuccess so the same row can be removed.
        presenter.deleteBankCard(bankCards.get(position).getId(), position);

    }

    @Override
    public void deleteBankSuccess(int position) {
        ToastUtil.showToast(this, ResourceUtils.getString(R.string.bank_card_delete_success));
        // Once deleting the caller's card sets this to true, later deletions do not reset it; a
        // null bankId never matches.
        bankDeleted |= bankCards.get(position).getId().equals(bankId);
        bankCards.remove(position);
        bankAdapter.notifyItemRemoved(position);
    }

    @Override
    public void finish() {
        // Runs on every exit, including the back row, so the caller always gets result code 100
        // with the picked card (null if none) and the delete flag.
        resultIntent.putExtra("bank_bean", selectedBank);
        resultIntent.putExtra("bank_deleted", bankDeleted);
        setResult(REQUEST_ADD_BANK, resultIntent);
        super.finish();
    }

    @Override
    public void getBankListSuccess(BankCardList bankCardList) {
        // A null response leaves the current list untouched.
        if (bankCardList == null) {
            return;
        }
        verifyCardTip = bankCardList.getVerifyCardTip();
        bindMax = bankCardList.getBindMax();
        verifyCard = bankCardList.getVerifyCard();
        List<BankCardBean> list = bankCardList.getBankCardList();
        // The list object is kept and refilled rather than replaced; it is the same instance that
        // initData2 handed to bankAdapter.
        bankCards.clear();
        if (list != null && !list.isEmpty()) {
            bankCards.addAll(list);
        }
        // The placeholder carries only the add label, so an empty server list still shows one add
        // row.
        BankCardBean bankCardBean = new BankCardBean();
        bankCardBean.setBankName(ResourceUtils.getString(R.string.bank_card_add));
        bankCards.add(bankCardBean);
        bankAdapter.notifyDataSetChanged();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the add screen, the list reloads only when it reported success; any other request,
        // such as certification, always reloads, which also refreshes verifyCard.
        if (requestCode == REQUEST_ADD_BANK) {
            if(null!=data) {
                if (data.getBooleanExtra("bank_add_success", false)) {
                    presenter.loadBankCards();
                }
            }
        } else{
            presenter.loadBankCards();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The last row is the add placeholder.
        if (position == bankCards.size() - 1) {
            if (verifyCard == 1) {
                //如果已经绑定过的卡大于或者等于上限,给予提示，不可跳转到新增页面
                if (bankCards.size() > bindMax) {
                    showBindLimitDialog();
                } else {
                    //新增银行卡
                    startActivityForResult(new Intent(this, AddBankCardActivity.class),REQUEST_ADD_BANK);
                }
            } else {
                showReviewDialog();
            }
        } else if (bankType == 1) {
            // In picker mode the tapped card is returned, and bankDeleted is cleared so the caller
            // is told only about the newly picked card.
            selectedBank = bankCards.get(position);
            bankDeleted = false;
            BankCardActivity.this.finish();
        }
    }

    /**
     * Long-press handler; the add placeholder cannot be deleted.
     */
    @Override
    public void onItemClick(Object o, int position, View view) {
        if (position == bankCards.size() - 1) {
            return;
        }
        //银行卡长按事件-提示删除
        confirmDeleteBank(position);
    }

}
