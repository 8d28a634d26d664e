/*
 * Shows online-time records in an XRecyclerView whose pull-to-refresh and load-more are both
 * turned off. onCreate first builds the views around an empty adapter, then requests statistics
 * with argument 3, with the reply going to OnLineTimeListCallback. A click on the title-bar icon
 * requests argument 43 into OnLineTimeStatisticsCallback, while setupViews sets that icon to GONE.
 * updateEmptyState switches the screen between the list and the empty page.
 */
package com.quavivia.driver.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.OnLineTimeListAdapter;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.model.json.OnLineTimeBean;

import java.util.ArrayList;

public class OnLineTimeActivity extends BaseActivity {
  private UserApi apiService = ApiRegistry.getApi(UserApi.class);
  /**
   * Package-private, so other classes in this package can reach the adapter.
   */
  OnLineTimeListAdapter listAdapter;
  @BindView(R.id.title_bar_right_icon)
  ImageView onLineRule;
  @BindView(R.id.onLine_time_lv)
  XRecyclerView recyclerView;
  @BindView(R.id.default_layout)
  LinearLayout emptyPage;
  @BindView(R.id.content)
  TextView emptyContentTv;
  @BindView(R.id.icon)
  ImageView emptyIconImg;
  @BindView(R.id.line_onlinetime)
  View line;
  @BindView(R.id.online_time_top_container)
  LinearLayout containerTitle;

  public static void start(Activity context) {
    ActivityNavigator.from(context).to(OnLineTimeActivity.class).start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_on_line_time;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupViews();
    // setupViews must run first, so the adapter already exists when the reply arrives.
    loadData();
  }

  private void setupViews() {
    onLineRule.setBackgroundResource(R.mipmap.icon_rule);
    // The icon is GONE from the start, so its click handler gets no taps until something shows the
    // icon again.
    onLineRule.setVisibility(View.GONE);
    emptyContentTv.setText(getResources().getString(R.string.now_no_data));
    emptyIconImg.setImageResource(R.mipmap.icon_empty_orderd_rate);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setRefreshProgressStyle(22);
    recyclerView.setLoadingMoreProgressStyle(0);
    // With refresh and load-more both off, the list is filled only through the adapter.
    recyclerView.setPullRefreshEnabled(false);
    recyclerView.setLoadingMoreEnabled(false);
    // The adapter starts with an empty list.
    ArrayList<OnLineTimeBean> dataList = new ArrayList<>();
    listAdapter = new OnLineTimeListAdapter(this, dataList);
    recyclerView.setAdapter(listAdapter);
  }


  @OnClick(R.id.title_bar_right_icon)
  protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.title_bar_right_icon:
        apiService.getStatistics(43)
            .async(new OnLineTimeStatisticsCallback(this, this));
        break;
    }
  }

  private void loadData() {
    apiService.getStatistics(3)
        .async(new OnLineTimeListCallback(this, this));
  }

  /**
   * True shows the empty page and hides the list, divider and header; false does the reverse.
   * recyclerView.refreshComplete() runs first in both cases.
   */
  void updateEmptyState(boolean isEmpty) {
    recyclerView.refreshComplete();
    if (isEmpty) {
      emptyPage.setVisibility(View.VISIBLE);
      recyclerView.setVisibility(View.GONE);
      line.setVisibility(View.GONE);
      containerTitle.setVisibility(View.GONE);
    } else {
      emptyPage.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
      line.setVisibility(View.VISIBLE);
      containerTitle.setVisibility(View.VISIBLE);
    }
  }
}
