package com.quavivia.driver.wallet.ui;

import androidx.annotation.Nullable;
import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\000\027\n\000\n\002\030\002\n\000\n\002\020\002\n\000\n\002\030\002\n\000*\001\000\b\n\030\0002\0020\001J\022\020\002\032\0020\0032\b\020\004\032\004\030\0010\005H\026\250\006\006"}, d2 = {"com/quavivia/driver/wallet/ui/WalletFinanceActivity$initViews$3", "Lcom/quavivia/driver/listener/NoMultiClickListener;", "onNoMultiClick", "", "v", "Landroid/view/View;", "app_release"})
public final class WalletAccountClickListener extends DebouncedClickListener {
    final WalletFinanceActivity activity;

    // Holds the activity strongly, so it stays reachable for as long as a view keeps this
    // listener.
    WalletAccountClickListener(WalletFinanceActivity financeActivity) {
        this.activity = financeActivity;
    }

    @Override
    public void onDebouncedClick(@Nullable View v) {
        WalletAccountActivity.Companion.start(activity);

    }
}
