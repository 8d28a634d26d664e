/*
 * Screen listing current announcements. onCreate builds the pull-to-refresh list and starts a
 * refresh, and the refresh listener calls loadAnnouces. AnnouceListCallback then stores the
 * response in driverService, fills listAdapter, and switches between the list and an empty-state
 * layout. Tapping an item opens its detail URL and marks it read through the same driverService.
 * The title bar's right text opens the history screen.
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
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.AnnouceListAdapter;
import com.quavivia.driver.api.AnnouncementApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.widget.RecyclerDivider;

public class AnnouceCenterActivity extends BaseActivity {
    /**
     * Stays null until initViews runs, which is why onResume checks it before redrawing.
     */
    AnnouceListAdapter listAdapter = null;
    @BindView(R.id.announce_list)
    XRecyclerView recyclerView;
    @BindView(R.id.default_layout)
    LinearLayout emptyPage;
    @BindView(R.id.content)
    TextView emptyContentTv;
    @BindView(R.id.icon)
    ImageView emptyIconImg;
    @BindView(R.id.title_bar_right_text)
    TextView rightText;
    /**
     * Shared with AnnouceListCallback and AnnouceItemClickListener, which read and update
     * announcement state through it.
     */
    AnnouncementApi driverService = ApiRegistry.getApi(AnnouncementApi.class);

    public static void start(Activity from) {
        ActivityNavigator.from(from).to(AnnouceCenterActivity.class).start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Has to come after initViews: refresh shows the pull indicator and, through the loading
        // listener set there, starts the first load.
        recyclerView.refresh();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows each time the screen comes back to the front, and is skipped if the
        // adapter was never created.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(this.getResources().getString(R.string.history_record));
        emptyContentTv.setText(this.getResources().getString(R.string.now_no_annouce));
        emptyIconImg.setImageResource(R.mipmap.mesaage_center_default_icon);
        RecyclerDivider mDivider = new RecyclerDivider(this, LinearLayoutManager.VERTICAL, R.drawable.recycleview_divider);
        recyclerView.addItemDecoration(mDivider);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is off because loadAnnouces takes no page and fetches the whole list in one
        // request; only pull-to-refresh reloads it.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new AnnouceCenterRefreshListener(this));
        listAdapter = new AnnouceListAdapter(this);
        listAdapter.setOnItemClickListener(new AnnouceItemClickListener(this));
        recyclerView.setAdapter(listAdapter);
    }


    /**
     * AnnouceListCallback stores the result in driverService and refills the adapter. The activity
     * is also passed as the callback's CountedDialogHost.
     */
    final void loadAnnouces() {
        driverService.getAnnounceList().async(new AnnouceListCallback(this, this));

    }

    @OnClick(R.id.title_bar_right_text)
    protected void onClick(View v) {
        // The switch has a single case, so any other view id is ignored.
        switch (v.getId()) {
            case R.id.title_bar_right_text:
                AnnouceHistoryCenterActivity.start(this);
                break;
        }
    }

    /**
     * Shows exactly one of the empty-state layout and the list, never both.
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
        return R.layout.driver_annouce_center_act;
    }
}
