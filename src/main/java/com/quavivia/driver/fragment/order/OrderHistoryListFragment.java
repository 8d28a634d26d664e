package com.quavivia.driver.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.order.OrderHistoryDetailsActivity;
import com.quavivia.driver.adapter.OrderHistoryListAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.fragment.SimpleFragment;

import java.util.ArrayList;

/**
 * One tab of the order history: the orders of the status in the "TYPE" argument, 20 a page.
 */
public class OrderHistoryListFragment extends SimpleFragment {
    private static final int PAGE_SIZE = 20;
    private OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
    int page;
    OrderHistoryListAdapter adapter;
    @BindView(R.id.default_layout) LinearLayout defaultEmptyLayout;
    @BindView(R.id.content) TextView emptyContentTv;
    @BindView(R.id.icon) ImageView emptyIconImg;
    @BindView(R.id.list) XRecyclerView recyclerView;

    @Override public View createView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle bundle) {
        return inflater.inflate(R.layout.fragment_order_history_list, parent, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyContentTv.setText(R.string.now_no_data);
        emptyIconImg.setImageResource(R.mipmap.icon_empty_has_accepted);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getDefaultFootView().setNoMoreHint(getString(R.string.data_download_over));
        recyclerView.setLoadingListener(new HistoryRefreshListener(this));
        adapter = new OrderHistoryListAdapter(getActivity(), new ArrayList<>());
        adapter.setItemClickListener(position -> OrderHistoryDetailsActivity.start(getActivity(),
                adapter.getOrders().get(position).getOrderId()));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    final void refresh() {
        page = 0;
        loadOrders();
    }

    final void loadOrders() {
        orderApi.getHistoryOrders(page, PAGE_SIZE, Integer.parseInt(getArguments().getString("TYPE", "0")))
                .async(new HistoryOrdersCallback(this, (BaseActivity) getActivity()));
    }

    void showEmpty(boolean empty) {
        defaultEmptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
