/*
 * Runs two wallet scenarios for a certified user whose gateway record the test edits directly: a
 * name, a balance of 88.50 and the withdrawal switch. Both tests add two cards through the
 * bank-card list with addCard, which walks the add page and the bank picker. Each page's result is
 * handed back by hand with reply. The first test withdraws 50 with a freshly issued SMS code, then
 * checks the balance, the gateway's withdrawal record and the transaction row. The second deletes
 * both cards from the withdrawal page's picker and checks that the page falls back to its no-card
 * view.
 */
package com.jaldelin.dalvivo.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.jaldelin.dalvivo.R;
import com.jaldelin.dalvivo.module.home.activity.HomeScreen;
import com.jaldelin.dalvivo.module.person.activity.AddBankCardActivity;
import com.jaldelin.dalvivo.module.person.activity.BankCardActivity;
import com.jaldelin.dalvivo.module.person.activity.DrawCashActivity;
import com.jaldelin.dalvivo.module.person.activity.TransactionDetailsActivity;
import com.jaldelin.dalvivo.module.person.activity.UserWalletActivity_;
import com.jaldelin.dalvivo.module.solteria.activity.WholeFXSelectBankActivity;
import gateway.GatewayMoney;
import gateway.GatewayServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A verified user adds a bank card from the wallet, then withdraws part of the balance to it with the SMS code, and finds it among the wallet's transactions. */
@RunWith(RobolectricTestRunner.class)
public class BankCardWithdrawTest {

    /** The page's reply handed back to the screen that started it for a result. */
    private static void reply(android.app.Activity from, android.app.Activity to) {
        // Reads the finished page's result code and result intent from its shadow, as setResult
        // left them.
        ShadowActivity page = Shadows.shadowOf(from);
        // Takes the next started-for-result intent off the caller's queue. receiveResult matches
        // this intent to its request code, so each call consumes one started page, in order.
        Intent request = Shadows.shadowOf(to).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(to).receiveResult(request, page.getResultCode(), page.getResultIntent());
    }

    /** Presses the list's last row, 添加银行卡, picks the bank of the picker's row and submits the number. */
    private static AddBankCardActivity addCard(BankCardActivity cards, int bankRow, String number) throws InterruptedException {
        // The add row is expected to be the last child. Its text is checked before the press, so a
        // list that is still loading is not tapped.
        HomeScreen.assertSoon("添加银行卡", () -> rowText(cards, cards.mRvBank.getChildCount() - 1));
        // The row count before the add, compared after the result to see that the list has
        // reloaded.
        int rows = cards.mRvBank.getChildCount();
        HomeScreen.press(cards.mRvBank.getChildAt(cards.mRvBank.getChildCount() - 1));
        AddBankCardActivity add = HomeScreen.next(cards, AddBankCardActivity.class);
        HomeScreen.press(add.findViewById(R.id.rl_bank_choose));
        WholeFXSelectBankActivity bankPicker = HomeScreen.next(add, WholeFXSelectBankActivity.class);
        // bankRow indexes the picker's rows as they are laid out. The tests pass 1 and then 2, and
        // the bank names asserted later depend on these positions.
        HomeScreen.press(((RecyclerView) bankPicker.findViewById(R.id.rv_list)).getChildAt(bankRow));
        // Hands the chosen bank back to the add page, which then shows it in its bank field (the
        // first test asserts this).
        reply(bankPicker, add);
        add.mEtBankCode.setText(number);
        HomeScreen.press(add.mTvSubmit);
        // The add page finishes after a successful submit, and its result is only read after that.
        HomeScreen.idleUntil(add::isFinishing);
        reply(add, cards);
        // the list reloaded with the new card's row
        HomeScreen.idleUntil(() -> cards.mRvBank.getChildCount() > rows);
        // Returned so callers can still read the add page's fields after it has finished.
        return add;
    }

    /**
     * getChildAt returns null past the laid-out children, so reading a row that is not shown yet
     * fails with a NullPointerException rather than giving a false match.
     */
    private static String rowText(BankCardActivity cards, int row) {
        return ((TextView) cards.mRvBank.getChildAt(row).findViewById(R.id.tv_bank_name)).getText().toString();
    }

    @Test
    public void aCardIsAddedAndAWithdrawalTakenFromTheBalance() throws Exception {
        String phone = "13800000063";
        GatewayServer server = HomeScreen.certified(phone);
        // This is the gateway's live record, so the puts below are what the app reads, and the
        // withdrawal's change to the balance is seen through the same object.
        JSONObject user = server.state().user(phone);
        // the name, balance and wallet switch as the profile holds them
        user.put("name", "张三");
        user.put("balance", "88.50");
        user.put("withdrawalFlag", 1);
        UserWalletActivity_ wallet = MineTab.wallet(phone);

        // the bank cards: the add row, a bank chosen, a card number; then a second card from the add row under the first
        HomeScreen.press(wallet.findViewById(R.id.rl_bank_card));
        BankCardActivity cards = HomeScreen.next(wallet, BankCardActivity.class);
        AddBankCardActivity add = addCard(cards, 1, "6217001234567890");
        // The add page masks the real name down to its first character followed by an asterisk.
        HomeScreen.assertReads("张*", add.mTvRealName);
        HomeScreen.assertReads("建设银行", add.mTvBankName);
        // The gateway keeps the full card number, while the list rows and the withdrawal page show
        // only the last four digits.
        assertEquals("6217001234567890", GatewayMoney.bankCards(server.state(), phone).get(0).getString("fullNumber"));
        addCard(cards, 2, "6225880012345678");
        // Rows keep the order the cards were added in, with the add row moved below them.
        HomeScreen.assertSoon("建设银行 储蓄卡（7890）", () -> rowText(cards, 0));
        HomeScreen.assertSoon("招商银行 储蓄卡（5678）", () -> rowText(cards, 1));

        // the withdrawal: 50 of the 88.50, with the code sent for it
        HomeScreen.press(wallet.tvDrawCash);
        DrawCashActivity draw = HomeScreen.next(wallet, DrawCashActivity.class);
        // The withdrawal page starts on the first card added, shown by its last four digits.
        HomeScreen.assertReads("**** 7890", draw.findViewById(R.id.tv_bank_code));
        ((EditText) draw.findViewById(R.id.et_amount)).setText("50");
        HomeScreen.press(draw.findViewById(R.id.tv_submit));
        HomeScreen.inLatestDialog(R.id.tv_get_code);
        Dialog code = ShadowDialog.getLatestDialog();
        // the code sent for it replaces the last one
        String before = server.state().lastSmsCode(phone);
        HomeScreen.press(code.findViewById(R.id.tv_get_code));
        HomeScreen.idleUntil(() -> !server.state().lastSmsCode(phone).equals(before));
        ((EditText) code.findViewById(R.id.et_verify_code)).setText(server.state().lastSmsCode(phone));
        HomeScreen.press(code.findViewById(R.id.ll_confirm));
        // 88.50 minus 50 gives 38.50. The wait also needs a showing dialog other than the code
        // dialog, which is the one shown after the withdrawal.
        HomeScreen.idleUntil(() -> "38.50".equals(user.getString("balance"))
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog() != code);
        assertEquals("38.50", user.getString("balance"));
        // The typed "50" is stored with two decimals, as "50.00".
        assertEquals("50.00", GatewayMoney.withdrawals(server.state(), phone).get(0).getString("amount"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() != code);

        // the wallet's transactions list it
        HomeScreen.press(wallet.tvRight);
        TransactionDetailsActivity list = HomeScreen.next(wallet, TransactionDetailsActivity.class);
        HomeScreen.idleUntil(() -> list.listView.getAdapter() != null && list.listView.getAdapter().getCount() > 0);
        // Asking the adapter for view 0 builds the row directly, without the ListView laying it
        // out.
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        // The amount is shown with a leading minus sign because it is money out.
        assertEquals("- 50.00", ((TextView) row.findViewById(R.id.tvUnitMoney)).getText().toString());
        assertEquals("提现至建设银行 **** 7890", ((TextView) row.findViewById(R.id.tv_pay_sub_name)).getText().toString());
    }

    @Test
    public void deletingThePickedCardAndThenAnotherLeavesTheWithdrawalWithoutACard() throws Exception {
        String phone = "13800000963";
        GatewayServer server = HomeScreen.certified(phone);
        JSONObject user = server.state().user(phone);
        user.put("name", "张三");
        user.put("balance", "88.50");
        user.put("withdrawalFlag", 1);
        UserWalletActivity_ wallet = MineTab.wallet(phone);
        HomeScreen.press(wallet.findViewById(R.id.rl_bank_card));
        BankCardActivity cards = HomeScreen.next(wallet, BankCardActivity.class);
        addCard(cards, 1, "6217001234567890");
        addCard(cards, 2, "6225880012345678");
        HomeScreen.assertSoon("招商银行 储蓄卡（5678）", () -> rowText(cards, 1));

        // the withdrawal page's card picker: the card in use deleted first, then the other one
        HomeScreen.press(wallet.tvDrawCash);
        DrawCashActivity draw = HomeScreen.next(wallet, DrawCashActivity.class);
        HomeScreen.assertReads("**** 7890", draw.findViewById(R.id.tv_bank_code));
        HomeScreen.press(draw.findViewById(R.id.rl_bank_choose));
        BankCardActivity picker = HomeScreen.next(draw, BankCardActivity.class);
        // The picker opens with the card in use, the one ending in 7890, as row 0.
        HomeScreen.assertSoon("建设银行 储蓄卡（7890）", () -> rowText(picker, 0));
        // Each pass deletes row 0 with a long press and 删除. After the first pass the other card
        // moves up; after the second only the add row is left.
        for (String left : new String[] {"招商银行 储蓄卡（5678）", "添加银行卡"}) {
            HomeScreen.longPress(picker.mRvBank.getChildAt(0));
            HomeScreen.press(HomeScreen.inLatestDialog("删除"));
            HomeScreen.assertSoon(left, () -> rowText(picker, 0));
        }
        HomeScreen.press(picker.findViewById(R.id.rl_back));
        HomeScreen.idleUntil(picker::isFinishing);
        // The picker's result goes back to the withdrawal page, whose card has now been deleted.
        reply(picker, draw);
        // no card is left to withdraw to
        HomeScreen.idleUntil(() -> HomeScreen.shown(draw.mRlNoBank));
        assertEquals("the deleted card is still the one to withdraw to", View.VISIBLE, draw.mRlNoBank.getVisibility());
        assertEquals(View.GONE, draw.mRlHaveBank.getVisibility());
    }
}
