/*
 * Runs the wallet screens against StubServer, signed in through Jobs before each test and settled
 * after it. Screens open as the app opens them, from the home tab or from the previous screen, and
 * Jobs.next picks up each started activity. Server state is prepared first, through synchronous
 * WalletApi calls and completePaidOrder. Replies arrive asynchronously, so most checks poll with
 * Jobs.waitFor before reading views, dialogs found by fragment tag, or view models. The last test
 * recreates screens through ActivityController to check what happens to the wallet's dialogs on
 * rotation.
 */
package com.quavivia.driver.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.activity.order.OrderHistoryDetailsActivity;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The wallet's jobs against the server stand-in, each screen started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private static final String PHONE = "13800000001";
    /**
     * Static and replaced for each test. signIn() sets it for PHONE, and tests that need another
     * driver sign in again and overwrite it.
     */
    private static StubServer server;



    @After
    public void settle() {
        Jobs.settle();
    }

    @Before
    public void signIn() {
        // Each test starts signed in as PHONE unless it signs in another driver.
        server = Jobs.signIn(PHONE);
    }

    private static WalletApi wallet() {
        return ApiRegistry.getApi(WalletApi.class);
    }

    private static View dialogView(FragmentActivity activity, String tag, int id) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null until a dialog with this tag is added and showing, which makes it usable as a
        // waitFor readiness check.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private static <T> T contentBinding(Activity activity) {
        // The root view under the content frame carries its binding as its tag. The cast is
        // unchecked, so the caller's type must match the screen.
        return (T) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag();
    }

    private static Intent nextStarted() {
        // Takes the next started activity intent from the application, so each call consumes one
        // intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen rotated: the system saves it, then creates it anew from what it saved. */
    private static <T extends Activity> T rotate(ActivityController<T> screen) {
        screen.recreate();
        // Runs posted main-thread work, so dialogs removed or re-added during recreation settle
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Picks the third bank in the bank dialog and types a card number that the server refuses. */
    private static void fillIn(WalletConfirmAccountActivity activity) {
        activity.getBinding().bankNameContent.performClick();
        // The bank dialog appears asynchronously, so the helper waits for its list.
        Jobs.waitFor(() -> dialogView(activity, "bankName", R.id.rv_bank_name) != null);
        RecyclerView banks = (RecyclerView) dialogView(activity, "bankName", R.id.rv_bank_name);
        banks.measure(0, 0);
        // The dialog's list is measured and laid out by hand to create its view holders before one
        // is clicked.
        banks.layout(0, 0, 1000, 2000);
        // Position 2 is the third bank.
        banks.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.getBinding().bankCardNumberContent.setText("1234");
    }

    /** The wallet screen, opened from the home tab's wallet card. */
    private static WalletFinanceListActivity walletHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the wallet card starts the wallet screen, which Jobs.next then returns.
        main.findViewById(R.id.cl_wallet_info).performClick();
        return Jobs.next(WalletFinanceListActivity.class);
    }

    /** The withdraw home, from the wallet's go-apply button, once it shows the balance. */
    private static WalletFinanceActivity withdrawHome() {
        // Called first so that the driver has approved the agreement and the wallet screen does
        // not stop at the agreement dialog.
        wallet().getYunProtocal().sync();
        WalletFinanceListActivity.getBinding(walletHome()).goApplyButton.performClick();
        WalletFinanceActivity home = Jobs.next(WalletFinanceActivity.class);
        WalletFinanceActivityBinding binding = contentBinding(home);
        // Read straight from the server as the amount the screen should show.
        int available = wallet().getFinance().sync().getResult().getAvailableAmount();
        // The screen counts as ready once its balance text equals that amount formatted by
        // transformAmount.
        Jobs.waitFor(() -> binding.balanceText.getText().toString().equals(BigDecimalUtilKT.transformAmount(available)));
        return home;
    }

    @Test
    public void walletAsksForTheAgreementThenShowsBalanceAndEntries() {
        // A driver of its own, who has not approved the agreement yet.
        server = Jobs.signIn("13800000002");
        // A paid order gives this driver a wallet entry and a balance.
        server.completePaidOrder("13800000002", "北京南站", "国贸");
        WalletFinanceListActivity activity = walletHome();
        assertEquals("我的钱包", ((TextView) activity.findViewById(R.id.title_bar_text)).getText().toString());

        Jobs.waitFor(() -> dialogView(activity, "yunProtocol", R.id.wallet_yunprotocol_confirm) != null);
        // Confirming the agreement lets the wallet go on to load its entries.
        dialogView(activity, "yunProtocol", R.id.wallet_yunprotocol_confirm).performClick();

        Jobs.waitFor(() -> WalletFinanceListActivity.getAdapter(activity).getItemCount() > 0);
        DriverService.WalletFinanceResponse.Result finance = wallet().getFinance().sync().getResult();
        // The server records the approval after the confirm click.
        assertEquals(1, finance.getApproved());
        assertEquals(BigDecimalUtilKT.transformAmount(finance.getAvailableAmount()),
                WalletFinanceListActivity.getBinding(activity).availableAmountText.getText().toString());
    }

    @Test
    public void withdrawHomeShowsTheBalanceAndOpensTheRules() {
        server.completePaidOrder(PHONE, "北京站", "天安门");
        WalletFinanceActivityBinding binding = contentBinding(withdrawHome());
        binding.ruleLayout.performClick();
        // The rules open in a web view.
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bankAccountShowsTheDriversCardMasked() {
        // The card is stored on the server before the account screen loads it.
        wallet().updateDriverInfo("6222021234567890", "中国银行").sync();
        WalletFinanceActivityBinding home = contentBinding(withdrawHome());
        home.accountLayout.performClick();
        WalletAccountActivity activity = Jobs.next(WalletAccountActivity.class);
        WalletAccountActivityBinding binding = contentBinding(activity);
        // The account screen shows only the last four digits, 7890, with the rest masked in groups
        // of four.
        Jobs.waitFor(() -> "**** **** **** 7890".equals(binding.bankCardValue.getText().toString()));
        assertEquals("中国银行", binding.bankNameValue.getText().toString());
    }

    @Test
    public void withdrawNeedsACardThenAppliesTheAvailableAmount() {
        // A driver of its own, with no bank card yet: the withdraw button leads to the card form.
        server = Jobs.signIn("13800000003");
        server.completePaidOrder("13800000003", "首都机场T3", "国贸");
        WalletFinanceActivityBinding home = contentBinding(withdrawHome());
        assertTrue(home.withdrawButton.isEnabled());
        home.withdrawButton.performClick();
        WalletConfirmAccountActivity activity = Jobs.next(WalletConfirmAccountActivity.class);
        WalletConfirmAccountActivityBinding binding = activity.getBinding();
        // The driver's details come first.
        Jobs.waitFor(() -> WalletConfirmAccountActivity.getViewModelOf(activity).getWalletPersonalResponse().getValue() != null);
        // With the card number cleared, the next button stays disabled even though the driver's
        // details have loaded.
        binding.bankCardNumberContent.setText("");
        assertFalse(binding.btnNext.isEnabled());

        binding.bankNameContent.performClick();
        Jobs.waitFor(() -> dialogView(activity, "bankName", R.id.rv_bank_name) != null);
        RecyclerView banks = (RecyclerView) dialogView(activity, "bankName", R.id.rv_bank_name);
        banks.measure(0, 0);
        banks.layout(0, 0, 1000, 2000);
        // Picks the third bank, the same one fillIn picks.
        banks.findViewHolderForAdapterPosition(2).itemView.performClick();
        binding.bankCardNumberContent.setText("6222021234567890");
        // A bank and a 16-digit card number together enable the next step.
        assertTrue(binding.btnNext.isEnabled());

        binding.btnNext.performClick();
        Jobs.waitFor(() -> dialogView(activity, "withdrawConfirm", R.id.wallet_withdraw_confirm_ok) != null);
        dialogView(activity, "withdrawConfirm", R.id.wallet_withdraw_confirm_ok).performClick();
        Jobs.waitFor(() -> dialogView(activity, "withdrawFinish", R.id.wallet_withdraw_result_title) != null);
        assertEquals("提现申请已提交", ((TextView) dialogView(activity, "withdrawFinish", R.id.wallet_withdraw_result_title)).getText().toString());
        DriverService.WalletPersonalResponse.Result personal = wallet().getPersonal().sync().getResult();
        // The card and bank chosen on the form are saved to the driver's details.
        assertEquals("6222021234567890", personal.getBankCard());
        assertEquals("中国银行", personal.getBankName());
        // The application took the whole available amount.
        assertEquals(0, wallet().getFinance().sync().getResult().getAvailableAmount());
    }

    @Test
    public void withdrawRecordsListTheWithdrawals() {
        wallet().getYunProtocal().sync();
        wallet().updateDriverInfo("6222021234567890", "中国银行").sync();
        server.completePaidOrder(PHONE, "望京", "国贸");
        // One withdrawal of 100 is made through the API before any screen opens.
        wallet().applyWithdraw(100).sync();
        WalletFinanceActivityBinding home = contentBinding(withdrawHome());
        home.recordLayout.performClick();
        WalletWithdrawListActivity activity = Jobs.next(WalletWithdrawListActivity.class);
        java.util.List<DriverService.WalletWithdrawListResponse.Result.Withdraw_list> rows =
                WalletWithdrawListActivity.getViewModelOf(activity).getList();
        Jobs.waitFor(() -> !rows.isEmpty());
        assertEquals(100, rows.get(0).getAmount());
        // The adapter holds two rows beyond the withdrawals.
        assertEquals(rows.size(), WalletWithdrawListActivity.getRvWithdraw(activity).getAdapter().getItemCount() - 2);
    }

    @Test
    public void pullingAnEmptyWithdrawListEndsTheRefresh() {
        // A driver of its own, who has withdrawn nothing.
        server = Jobs.signIn("13800000002");
        // Opened directly rather than from the withdraw home.
        WalletWithdrawListActivity activity = Robolectric.buildActivity(WalletWithdrawListActivity.class).setup().get();
        // Waits for the view model's status to read 1 before laying out the list.
        Jobs.waitFor(() -> Integer.valueOf(1).equals(WalletWithdrawListActivity.getViewModelOf(activity).getStatus().get()));
        RecyclerView list = WalletWithdrawListActivity.getRvWithdraw(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // An exact 1080 × 1920 layout creates the view holders, including the one at position 0
        // taken as the header.
        list.layout(0, 0, 1080, 1920);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        WalletWithdrawListActivity.getRvWithdraw(activity).refresh();
        assertTrue(header.getLayoutParams().height != 0);
        // Refreshing opens the header. With no withdrawals to load, the refresh ends and the
        // header's height returns to 0.
        Jobs.waitFor(() -> header.getLayoutParams().height == 0);
    }

    @Test
    public void financeEntryDetailShowsTheEntryAndItsOrder() {
        wallet().getYunProtocal().sync();
        String orderId = server.completePaidOrder(PHONE, "中关村", "望京");
        DriverService.WalletFinanceListResponse.Result.Finance_list entry =
                wallet().getFinanceList(0).sync().getResult().getFinanceList(0);
        RecyclerView list = WalletFinanceListActivity.getBinding(walletHome()).list;
        // The layout is redone on each poll, because the list fills asynchronously and needs a
        // layout pass to create its item views.
        Jobs.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewById(R.id.wallet_financelist_act_item_v1) != null;
        });
        // The newest entry comes first.
        list.findContainingItemView(list.findViewById(R.id.wallet_financelist_act_item_v1)).performClick();
        WalletFinanceDetailActivity activity = Jobs.next(WalletFinanceDetailActivity.class);
        // The detail head becomes visible once the entry's data has loaded.
        Jobs.waitFor(() -> activity.getMBinding().walletFinancedetailActHead.getVisibility() == View.VISIBLE);
        assertEquals(BigDecimalUtilKT.transformAmount(entry.getAmount()), activity.getMBinding().amountText.getText().toString());
        activity.findViewById(R.id.wallet_financedetail_act_v3).performClick();
        Intent order = nextStarted();
        assertEquals(OrderHistoryDetailsActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the id that completePaidOrder returned.
        assertEquals(orderId, order.getStringExtra("order_id"));
    }

    @Test
    public void walletDialogsCloseOnRotation() {
        // A dialog that a rotation restores closes, as what its builder gave it is gone or belongs
        // to the old screen; the rotated screen opens it anew.
        ActivityController<WalletConfirmAccountActivity> account = Robolectric.buildActivity(WalletConfirmAccountActivity.class).setup();
        account.get().getBinding().bankNameContent.performClick();
        Jobs.waitFor(() -> dialogView(account.get(), "bankName", R.id.rv_bank_name) != null);
        // The bank dialog shown before the rotation is not restored.
        assertNull(rotate(account).getSupportFragmentManager().findFragmentByTag("bankName"));
        // The rotated screen is filled in again before its next button is used.
        fillIn(account.get());
        assertTrue(account.get().getBinding().btnNext.isEnabled());
        account.get().getBinding().btnNext.performClick();
        Jobs.waitFor(() -> dialogView(account.get(), "withdrawConfirm", R.id.wallet_withdraw_confirm_ok) != null);
        // The withdraw confirm dialog is not restored either.
        assertNull(rotate(account).getSupportFragmentManager().findFragmentByTag("withdrawConfirm"));
        fillIn(account.get());
        account.get().getBinding().btnNext.performClick();
        Jobs.waitFor(() -> dialogView(account.get(), "withdrawConfirm", R.id.wallet_withdraw_confirm_ok) != null);
        dialogView(account.get(), "withdrawConfirm", R.id.wallet_withdraw_confirm_ok).performClick();
        // With a card number the server refuses, the flow ends in the result dialog.
        Jobs.waitFor(() -> dialogView(account.get(), "withdrawFinish", R.id.wallet_withdraw_result_button) != null);
        // The rotated screen shows the failure it still holds, in one dialog of its own.
        assertEquals(1, rotate(account).getSupportFragmentManager().getFragments().size());
        dialogView(account.get(), "withdrawFinish", R.id.wallet_withdraw_result_button).performClick();
        // Closing the result dialog leaves no fragment on the screen.
        Jobs.waitFor(() -> account.get().getSupportFragmentManager().getFragments().isEmpty());

        // The agreement prompt, shown as to a driver who has not approved; this one has, so the
        // rotated screen asks no more.
        wallet().getYunProtocal().sync();
        ActivityController<WalletFinanceListActivity> home = Robolectric.buildActivity(WalletFinanceListActivity.class).setup();
        // Waits for the finance result to reach the binding before forcing the agreement prompt.
        Jobs.waitFor(() -> WalletFinanceListActivity.getBinding(home.get()).getResult() != null);
        // Shows the not-approved prompt directly, even though this driver has already approved.
        WalletFinanceListActivity.handleNotApproved(home.get());
        Jobs.waitFor(() -> dialogView(home.get(), "yunProtocol", R.id.wallet_yunprotocol_cancel) != null);
        assertNull(rotate(home).getSupportFragmentManager().findFragmentByTag("yunProtocol"));
        // On the rotated screen the prompt appears only when called again.
        WalletFinanceListActivity.handleNotApproved(home.get());
        Jobs.waitFor(() -> dialogView(home.get(), "yunProtocol", R.id.wallet_yunprotocol_cancel) != null);
        dialogView(home.get(), "yunProtocol", R.id.wallet_yunprotocol_cancel).performClick();
        // Cancelling the agreement finishes the wallet screen.
        assertTrue(home.get().isFinishing());
    }
}
