package com.quavivia.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.R;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.WalletApi;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.server.StubServer;
import com.quavivia.driver.wallet.ui.WalletAccountActivity;
import com.quavivia.driver.wallet.ui.WalletConfirmAccountActivity;
import com.quavivia.driver.wallet.ui.WalletFinanceActivity;
import com.quavivia.driver.wallet.ui.WalletFinanceDetailActivity;
import com.quavivia.driver.wallet.ui.WalletFinanceListActivity;
import com.quavivia.driver.wallet.ui.WalletWithdrawListActivity;
import com.quavivia.driver.Jobs;
import com.quavivia.driver.util.BigDecimalUtilKT;
import com.quavivia.driver.databinding.WalletAccountActivityBinding;
import com.quavivia.driver.databinding.WalletConfirmAccountActivityBinding;
import com.quavivia.driver.databinding.WalletFinanceActivityBinding;
import com.quavivia.driver.databinding.WithdrawRecordItemBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** The wallet's jobs against the server stand-in, each screen started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13800000001";
    private static StubServer server;



    @Before
    public void signIn() {
        server = Jobs.signIn(PHONE);
    }

    private static WalletApi wallet() {
        return ApiRegistry.getApi(WalletApi.class);
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View dialogView(FragmentActivity activity, String tag, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T> T contentBinding(Activity activity) {
        return (T) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void walletAsksForTheAgreementThenShowsBalanceAndEntries() {
        server.completePaidOrder(PHONE, "北京南站", "国贸");
        WalletFinanceListActivity activity = Robolectric.buildActivity(WalletFinanceListActivity.class).setup().get();

        await(() -> dialogView(activity, "yunProtocol", R.id.wallet_yunprotocol_confirm) != null);
        dialogView(activity, "yunProtocol", R.id.wallet_yunprotocol_confirm).performClick();

        RecyclerView list = WalletFinanceListActivity.getBinding(activity).list;
        await(() -> list.getAdapter().getItemCount() > 0);
        DriverService.WalletFinanceResponse.Result finance = wallet().getFinance().sync().getResult();
        assertEquals(1, finance.getApproved());
        assertEquals(BigDecimalUtilKT.transformAmount(finance.getAvailableAmount()),
                WalletFinanceListActivity.getBinding(activity).availableAmountText.getText().toString());
    }

    @Test
    public void withdrawHomeShowsTheBalanceAndOpensTheRecords() {
        server.completePaidOrder(PHONE, "北京站", "天安门");
        WalletFinanceActivity activity = Robolectric.buildActivity(WalletFinanceActivity.class).setup().get();
        WalletFinanceActivityBinding binding = contentBinding(activity);
        int available = wallet().getFinance().sync().getResult().getAvailableAmount();
        await(() -> binding.balanceText.getText().toString().equals(BigDecimalUtilKT.transformAmount(available)));

        binding.recordLayout.performClick();
        assertEquals(WalletWithdrawListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void bankAccountShowsTheDriversCardMasked() {
        wallet().updateDriverInfo("6222021234567890", "中国银行").sync();
        WalletAccountActivity activity = Robolectric.buildActivity(WalletAccountActivity.class).setup().get();
        TextView card = activity.findViewById(R.id.bank_card_number_text);
        WalletAccountActivityBinding binding = contentBinding(activity);
        await(() -> "**** **** **** 7890".equals(binding.bankCardValue.getText().toString()));
        assertEquals("中国银行", binding.bankNameValue.getText().toString());
        assertNotNull(card);
    }

    @Test
    public void withdrawNeedsACardThenAppliesTheAvailableAmount() {
        wallet().getYunProtocal().sync();
        server.completePaidOrder(PHONE, "首都机场T3", "国贸");
        int available = wallet().getFinance().sync().getResult().getAvailableAmount();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletConfirmAccountActivity.class)
                .putExtra("availableAmount", available).putExtra("taxPercent", 0);
        WalletConfirmAccountActivity activity = Robolectric.buildActivity(WalletConfirmAccountActivity.class, intent).setup().get();
        WalletConfirmAccountActivityBinding binding = activity.getBinding();
        await(() -> !binding.bankNameContent.getText().toString().isEmpty() || binding.bankCardNumberContent.getText().length() == 0);
        binding.bankCardNumberContent.setText("");
        assertFalse(binding.btnNext.isEnabled());

        binding.bankNameContent.performClick();
        await(() -> dialogView(activity, "bankName", R.id.rv_bank_name) != null);
        RecyclerView banks = (RecyclerView) dialogView(activity, "bankName", R.id.rv_bank_name);
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 2000);
        banks.findViewHolderForAdapterPosition(2).itemView.performClick();
        binding.bankCardNumberContent.setText("6222021234567890");
        assertTrue(binding.btnNext.isEnabled());

        binding.btnNext.performClick();
        await(() -> dialogView(activity, "withdrawConfirm", R.id.wallet_withdraw_confirm_ok) != null);
        dialogView(activity, "withdrawConfirm", R.id.wallet_withdraw_confirm_ok).performClick();
        await(() -> dialogView(activity, "withdrawFinish", R.id.wallet_withdraw_result_title) != null);
        assertEquals("提现申请已提交", ((TextView) dialogView(activity, "withdrawFinish", R.id.wallet_withdraw_result_title)).getText().toString());
        DriverService.WalletPersonalResponse.Result personal = wallet().getPersonal().sync().getResult();
        assertEquals("6222021234567890", personal.getBankCard());
        assertEquals("中国银行", personal.getBankName());
        assertEquals(0, wallet().getFinance().sync().getResult().getAvailableAmount());
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() {
        wallet().getYunProtocal().sync();
        wallet().updateDriverInfo("6222021234567890", "中国银行").sync();
        server.completePaidOrder(PHONE, "望京", "国贸");
        wallet().applyWithdraw(100).sync();
        WalletWithdrawListActivity activity = Robolectric.buildActivity(WalletWithdrawListActivity.class).setup().get();
        java.util.List<DriverService.WalletWithdrawListResponse.Result.Withdraw_list> rows =
                WalletWithdrawListActivity.getViewModelOf(activity).getList();
        await(() -> !rows.isEmpty());
        assertEquals(100, rows.get(0).getAmount());
        assertEquals(rows.size(), WalletWithdrawListActivity.getRvWithdraw(activity).getAdapter().getItemCount() - 2);
    }

    @Test
    public void financeEntryDetailShowsTheEntryAndItsOrder() {
        String orderId = server.completePaidOrder(PHONE, "中关村", "望京");
        DriverService.WalletFinanceListResponse.Result.Finance_list entry =
                wallet().getFinanceList(0).sync().getResult().getFinanceList(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletFinanceDetailActivity.class)
                .putExtra("serialNo", entry.getSerialNo());
        WalletFinanceDetailActivity activity = Robolectric.buildActivity(WalletFinanceDetailActivity.class, intent).setup().get();
        await(() -> activity.getMBinding().walletFinancedetailActHead.getVisibility() == View.VISIBLE);
        assertEquals(BigDecimalUtilKT.transformAmount(entry.getAmount()), activity.getMBinding().amountText.getText().toString());
        assertEquals(orderId, activity.getOrderId());
    }
}
