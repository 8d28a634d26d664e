/*
 * Shows one type of route list with pull-to-refresh and load-more, loading pages from RouteApi and
 * showing an empty-state view when nothing is loaded. A refresh runs only when the fragment is
 * both resumed and the visible tab, whichever of onResume and setUserVisibleHint comes last.
 * RouteRefreshListener resets or keeps the shared page field. RouteListCallback advances it after
 * each non-empty page.
 */
package com.quavivia.driver.module.carsharing.routelist;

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
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.fragment.SimpleFragment;

/**
 * 程序: 顺风车
 * 名称: 行程列表 Fragment
 */
public class RouteListFragment extends SimpleFragment {
    
    @BindView(R.id.rv_routes)
    XRecyclerView       rvRoutes;
    @BindView(R.id.default_layout)
    LinearLayout        containerEmpty;
    @BindView(R.id.content)
    TextView            emptyContentTv;
    @BindView(R.id.icon)
    ImageView           emptyIconImg;
    RouteListAdapter    adapter;
    /**
     * Next page to request, starting at 0; a value of 0 also makes the next result replace the
     * rows instead of appending.
     */
    int                 page;
    /**
     * Set in onResume and cleared in onStop; together with userVisible it gates refresh.
     */
    private boolean     resumed;
    private boolean     userVisible;
    private int         type;   // 行程列表类型
    protected RouteApi  apiService = ApiRegistry.getApi(RouteApi.class);
    
    public static RouteListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        RouteListFragment fragment = new RouteListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_routes, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast unboxes the int stored by newInstance, so the fragment must be created through
        // newInstance or this throws.
        type = (int) getArguments().get("TYPE");
        initRecyclerView();
        emptyContentTv.setText(R.string.now_no_have_route);
        emptyIconImg.setImageResource(R.mipmap.icon_empty_has_accepted);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        // Covers the tab becoming visible while the fragment is already resumed; onResume covers
        // the reverse order.
        if (isVisibleToUser && this.resumed) {
            refresh();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible) {
            refresh();
        }
        resumed = true;
    }
    
    @Override
    public void onStop() {
        super.onStop();
        this.resumed = false;
    }
    
    private void initRecyclerView() {
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRoutes.setLayoutManager(layoutManager);
        rvRoutes.setRefreshProgressStyle(22);
        rvRoutes.setLoadingMoreProgressStyle(0);
        rvRoutes.setPullRefreshEnabled(true);
        rvRoutes.setLoadingListener(new RouteRefreshListener(this));
        // 设置适配器
        adapter = new RouteListAdapter(getActivity(), null, type);
        adapter.setItemClickListener(new RouteDetailsClickListener(this));
        rvRoutes.setAdapter(adapter);
    }
    
    final void loadData() {
        // The host activity is passed as the dialog host, so this fragment must live inside
        // RouteListActivity or the cast fails.
        apiService.getRouteList(type, page).async(new RouteListCallback(this, (RouteListActivity) getActivity()));
    }
    
    void showEmptyView(boolean show) {
        if (show) {
            containerEmpty.setVisibility(View.VISIBLE);
            rvRoutes.setVisibility(View.GONE);
        } else {
            containerEmpty.setVisibility(View.GONE);
            rvRoutes.setVisibility(View.VISIBLE);
        }
    }
    
    public void refresh() {
        // Resetting to 0 makes the callback replace rows rather than append them.
        page = 0;
        loadData();
        rvRoutes.scrollToPosition(0);
    }
}
