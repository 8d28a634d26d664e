/*
 * Shows the driver's route lines in a paged list with a load-more footer and an empty-state box.
 * On create it reads whether it was opened from the release flow and requests page 0. Each reply,
 * handled by the callback, replaces or appends rows, advances the page counter and switches
 * between the list and the empty box. A tap either returns the chosen line to the caller or opens
 * the release screen, and an event with its flag set closes this screen.
 */
package com.quavivia.driver.module.carsharing.linelist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.module.carsharing.event.FlagHolder;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.BankCardFormatter;

import java.util.List;

public class RouteLineListActivity extends BaseActivity {
    @BindView(R.id.rv_route_lines) XRecyclerView rvRouteLines;
    @BindView(R.id.default_layout) LinearLayout llEmptyBox;
    @BindView(R.id.content) TextView tvEmptyContent;
    @BindView(R.id.icon) ImageView ivEmptyIcon;

    /**
     * The listener and callback classes in this package read and change adapter, page and
     * fromRelease directly.
     */
    RouteLineAdapter adapter;
    private RouteApi lineService;
    /**
     * Index of the next page to request. A refresh resets it to 0, and it advances only when a
     * reply brings rows.
     */
    int page;
    /**
     * True when launched with the isFromRelease extra; a tapped line is then returned as the
     * activity result instead of opening the release screen.
     */
    boolean fromRelease;

    public static void start(Activity from){
        ActivityNavigator.from(from)
            .to(RouteLineListActivity.class)
            .start();
    }
    /**
     * Launches with request code 100, so the caller's result handling must check for that code.
     */
    public static void startForResult(Activity context, boolean isFromRelease){
        ActivityNavigator
            .from(context)
            .to(RouteLineListActivity.class)
            .putExtra("isFromRelease", isFromRelease)
            .startForResult(100);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        // Defaults to false, so a launch through start takes the path that opens the release
        // screen.
        fromRelease = intent.getBooleanExtra("isFromRelease", false);
        lineService = ApiRegistry.getApi(RouteApi.class);

        //空布局显示
        tvEmptyContent.setText(getResources().getString(R.string.now_no_have_line));
        ivEmptyIcon.setImageResource(R.mipmap.icon_not_line);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRouteLines.setLayoutManager(layoutManager);

        rvRouteLines.setRefreshProgressStyle(22);
        rvRouteLines.setLoadingMoreProgressStyle(0);
        // Pull-to-refresh is switched off, so pages are requested only by the initial load and by
        // load-more.
        rvRouteLines.setPullRefreshEnabled(false);
        rvRouteLines.setLoadingMoreEnabled(true);
        rvRouteLines.setLoadingListener(new PullRefreshListener(this));

        // The adapter starts with a null list and reports zero items until the first reply sets
        // one.
        adapter = new RouteLineAdapter(this, null);
        // The launch intent is passed on so a chosen line's extras can be put on it and returned
        // as the result.
        adapter.setOnItemClickListener(new RouteLineClickListener(this, intent));
        rvRouteLines.setAdapter(adapter);
        loadLines();
    }

    /**
     * The empty box and the list are mutually exclusive: exactly one of them is visible after each
     * call.
     */
    void showEmptyView(boolean show) {
        if (show) {
            llEmptyBox.setVisibility(View.VISIBLE);
            rvRouteLines.setVisibility(View.GONE);
        } else {
            llEmptyBox.setVisibility(View.GONE);
            rvRouteLines.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Requests the current page asynchronously. The activity is also passed as the dialog host
     * that the callback's superclass takes, and the callback updates the rows and the page
     * counter.
     */
    final void loadLines() {
        lineService.getLineList(page).async(new RouteLinesCallback(this, this));
    }
    /**
     * A FlagHolder whose flag is true closes this list; a false flag or a null holder leaves it
     * open.
     */
    @com.squareup.otto.Subscribe public void onRouteReleased(FlagHolder holder){
        if (holder == null) return;
        if (holder.getFlag()) ActivityNavigator.finishActivity(this);
    }

    @Override public int getLayoutId() {
        return R.layout.activity_route_line_list;
    }

    /**
     * Adapter over the route lines. Each bound row gets a new click handler holding its position,
     * and that handler is how taps reach itemClickListener.
     */
    static class RouteLineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ViewHolder) holder, position);
        }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        private Context context;
        private List<DriverService.LineListResponse.Result.Line_list> lines;
        /**
         * Package-visible so ItemClickHandler can read it at tap time; while it is null, taps do
         * nothing.
         */
        BaseRecyclerAdapter.OnItemClickListener itemClickListener;

        public RouteLineAdapter(Context context, List<DriverService.LineListResponse.Result.Line_list> lines){
            this.context = context;
            this.lines = lines;
        }
        public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener){
            itemClickListener = listener;
        }
        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_route_lines, parent, false);
            return new ViewHolder(v);
        }

        public void bindViewHolder(ViewHolder holder, int position) {
            DriverService.LineListResponse.Result.Line_list line = lines.get(position);

            holder.tvFromAddress.setText(line.getStartLocation());
            holder.tvToAddress.setText(line.getEndLocation());
            holder.tvSeatPrice.setText(BankCardFormatter.formatPrice(line.getPrice()));
            // A new handler on each bind replaces the earlier one, so a recycled row reports its
            // current position.
            holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        }

        @Override public int getItemCount() {
            return lines == null ? 0 : lines.size();
        }
        /**
         * Keeps the caller's list object itself, so later appends change that list, and redraws
         * every row.
         */
        public void setLines(List<DriverService.LineListResponse.Result.Line_list> newLines){
            lines = newLines;
            notifyDataSetChanged();
        }

        /**
         * Adds rows in place, so setLines must have supplied a list first.
         */
        public void appendLines(List<DriverService.LineListResponse.Result.Line_list> moreLines) {
            lines.addAll(moreLines);
            notifyDataSetChanged();
        }
        public List<DriverService.LineListResponse.Result.Line_list> getLines(){
            return lines;
        }

        /**
         * Row holder whose text views are filled in by ButterKnife when it is constructed.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_from_address) TextView tvFromAddress;
            @BindView(R.id.tv_to_address) TextView tvToAddress;
            @BindView(R.id.tv_seat_price) TextView tvSeatPrice;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
