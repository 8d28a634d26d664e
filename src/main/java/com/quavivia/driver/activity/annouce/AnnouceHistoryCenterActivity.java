/*
 * Screen that shows past announcements page by page. onCreate sets up the list and starts a
 * refresh. AnnouceHistoryRefreshListener turns pull-to-refresh into loadHistory(0) and load-more
 * into loadHistory(page). AnnouceHistoryCallback fills listAdapter and advances page. Tapping an
 * item opens its detail URL when it has one.
 */
package com.quavivia.driver.activity.annouce;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.AnnouceHistoryListAdapter;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.widget.RecyclerDivider;

public class AnnouceHistoryCenterActivity extends BaseActivity {
    @BindView(R.id.announce_history_list)
    XRecyclerView recyclerView;
    @BindView(R.id.default_layout)
    LinearLayout emptyPage;
    @BindView(R.id.content)
    TextView emptyContentTv;
    @BindView(R.id.icon)
    ImageView emptyIconImg;
    AnnouceHistoryListAdapter listAdapter;
    /**
     * Next page to request. It is reset to 0 on refresh and increased after each successful
     * response, so its value also tells the callback whether to replace or append rows.
     */
    int page = 0;
    private AnnouncementApi driverService = ApiRegistry.getApi(AnnouncementApi.class);

    public static void start(Activity from) {
        ActivityNavigator.from(from).to(AnnouceHistoryCenterActivity.class).start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Relies on initViews having set the loading listener, which performs the first load.
        recyclerView.refresh();
    }

    private void initViews() {
        emptyContentTv.setText(this.getResources().getString(R.string.now_no_history_annouce));
        emptyIconImg.setImageResource(R.mipmap.mesaage_center_default_icon);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerDivider mDivider = new RecyclerDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycleview_divider);
        recyclerView.addItemDecoration(mDivider);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more starts off. The callback turns it on only once a non-empty first page arrives,
        // so an empty history never starts paging.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new AnnouceHistoryRefreshListener(this));
        listAdapter = new AnnouceHistoryListAdapter(this);
        listAdapter.setOnItemClickListener(new AnnouceHistoryItemClickListener(this));
        recyclerView.setAdapter(listAdapter);
    }

    final void loadHistory(int page) {
        // The activity also serves as the callback's CountedDialogHost.
        driverService.getAnnounceHistory(page).async(new AnnouceHistoryCallback(this, this));
    }

    /**
     * Switches between the empty layout and the list so that only one is visible.
     */
    void showEmptyView(boolean empty) {
        if (empty) {
            emptyPage.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyPage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.driver_annouce_history_center_act;
    }
}
