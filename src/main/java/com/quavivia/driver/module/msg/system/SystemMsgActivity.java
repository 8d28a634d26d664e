/*
 * Shows stored system messages in a pull-to-refresh list backed by SystemMsgManager. On creation,
 * it first asks the manager to delete expired messages; the delete callback then loads a page.
 * Each page result arrives in onListLoaded, which fills the shared messages list, inserts one
 * divider row before the first read message and moves the paging offset. The adapter renders that
 * same list, with divider rows and message rows as two view types. Leaving the screen marks all
 * messages read and posts an unread event with a zero count, and a SYSTEM_MSG unread event makes
 * the manager load the latest message.
 */
package com.quavivia.driver.module.msg.system;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weltario.ToastUtils;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.event.UnreadNumberEvent;
import com.quavivia.driver.storage.greendao.Callbacks;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;
import com.quavivia.driver.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends BaseActivity implements Callbacks.DeleteListener, Callbacks.ListResultListener<SystemMsg> {

    /**
     * Holds the same list object as messages, so changes to messages show up after
     * notifyDataSetChanged.
     */
    SystemMsgAdapter adapter;
    List<SystemMsg> messages;
    @BindView(R.id.rv_system_msg)
    XRecyclerView recyclerView;
    @BindView(R.id.default_layout)
    LinearLayout llEmptyBox;
    @BindView(R.id.icon)
    ImageView ivEmptyIcon;
    @BindView(R.id.content)
    TextView tvEmptyContent;
    int offset;
    /**
     * True makes the next page replace the list and false appends it; it starts true, so the first
     * load replaces.
     */
    boolean isRefresh = true;
    private SystemMsgManager presenter;
    /**
     * Whether messages currently contains the divider row; only one is inserted until the next
     * refresh clears the list.
     */
    private boolean headerInserted;

    public static void start(Activity activity) {
        ActivityNavigator.from(activity).to(SystemMsgActivity.class).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Runs after initViews, which creates the presenter and registers this activity as its
        // callbacks.
        loadData();
    }

    private void initViews() {
        messages = new ArrayList<>();
        presenter = new SystemMsgManager();
        presenter.setListCallback(this);
        presenter.setDeleteCallback(this);

        tvEmptyContent.setText(getResources().getString(R.string.now_no_system_msg));
        ivEmptyIcon.setImageResource(R.mipmap.mesaage_center_default_icon);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(0);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingListener(new SystemMsgRefreshListener(this));
        adapter = new SystemMsgAdapter(messages);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Cleanup comes first; onDeleted then loads the first page, so the page is read after the
        // cleanup.
        presenter.deleteExpired();
    }

    /**
     * offset is the number of loaded stored messages; the divider row is not counted.
     */
    final void loadNextPage() {
        // The -1 passed here matches the one passed to dismissCountedDialog in onListLoaded.
        showCountedDialog(-1);
        presenter.loadPage(offset);
    }

    /**
     * 显示空视图
     */
    private void showEmptyView(boolean visible) {
        if (visible) {
            llEmptyBox.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llEmptyBox.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListLoaded(List<SystemMsg> data) {
        if (isRefresh) {
            messages.clear();
            headerInserted = false;
            recyclerView.refreshComplete();
        } else {
            // An empty next page means everything is loaded, which is shown as a toast.
            if (data.isEmpty()) {
                ToastUtils.showShort(getResources().getString(R.string.data_download_over));
            }
            recyclerView.loadMoreComplete();
        }

        messages.addAll(data);
        if (!headerInserted) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).isRead()) {
                    SystemMsg systemMsg = new SystemMsg();
                    // getItemViewType maps status 1 to the divider type, so any entry with that
                    // status renders as a divider.
                    systemMsg.setStatus(1);

                    messages.add(i, systemMsg);
                    headerInserted = true;
                    break;
                }
            }
        }
        // A divider is only inserted next to a real message, so an empty list here means there are
        // no messages.
        showEmptyView(messages.isEmpty());

        adapter.notifyDataSetChanged();

        offset = headerInserted ? messages.size() - 1 : messages.size();
        dismissCountedDialog(-1);
    }

    @Override
    public void onDeleted(boolean success) {
        loadNextPage();
    }

    @Override
    protected void onDestroy() {
        // Marks every stored message read and tells subscribers that the system-message unread
        // count is now zero.
        presenter.markAllRead();

        UnreadNumberEvent event = new UnreadNumberEvent();
        event.setType(UnreadNumberEvent.UnreadType.SYSTEM_MSG);
        event.setUnreadNumber(0);
        event.setUnreadSysMsg(false);
        EventBus.getDefault().post(event);

        super.onDestroy();
    }

    @Subscribe
    public void onUnreadNumberEvent(UnreadNumberEvent event) {
        if (event == null) return;

        switch (event.getType()) {
            case SYSTEM_MSG:
                presenter.setObjectCallback(new SystemMsgInsertListener(this));
                presenter.loadLatest();
                break;
        }
    }

    /**
     * Draws the activity's messages list as divider rows or message rows.
     */
    class SystemMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_NORMAL = 0;
        private final int TYPE_EXCISION = 1;

        private List<SystemMsg> items;

        SystemMsgManager dataManager;

        final SystemMsgActivity activity = SystemMsgActivity.this;

        public SystemMsgAdapter(List<SystemMsg> items) {
            this.items = items;
            dataManager = new SystemMsgManager();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getStatus() != 1 ? TYPE_NORMAL : TYPE_EXCISION;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_NORMAL:
                    return new NormalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_msg, parent, false));
                case TYPE_EXCISION:
                    return new ExcisionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_msg_excision, parent, false));
            }
            // Reached only for a view type other than the two that getItemViewType returns.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NormalViewHolder) {
                SystemMsg systemMsg = items.get(position);
                NormalViewHolder viewHolder = (NormalViewHolder) holder;
                if (systemMsg == null) return;

                // New-order types get the green, enabled label; every other type is treated as a
                // cancellation.
                if (isNewOrder(systemMsg.getNotifyType())) {
                    viewHolder.tvOrderType.setText("新订单");
                    viewHolder.tvOrderType.setTextColor(ContextCompat.getColor(SystemMsgActivity.this, R.color.green_00c682));
                    viewHolder.tvOrderType.setEnabled(true);
                } else {
                    viewHolder.tvOrderType.setText("取消单");
                    viewHolder.tvOrderType.setTextColor(ContextCompat.getColor(SystemMsgActivity.this, R.color.gray_8c8c8c));
                    viewHolder.tvOrderType.setEnabled(false);
                }

                viewHolder.tvOrderNumber.setText("订单号:" + systemMsg.getOrderId());
                // dispatchTime is stored as a numeric string; a non-numeric value makes parseLong
                // throw.
                viewHolder.tvDispatchTime.setText(DateUtil.formatRelative(Long.parseLong(systemMsg.getDispatchTime())));

                // The details link is offered only for notify types 12 and 14.
                if (systemMsg.getNotifyType() == 12 || systemMsg.getNotifyType() == 14) {
                    viewHolder.tvViewDetails.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvViewDetails.setVisibility(View.GONE);
                }

                viewHolder.tvViewDetails.setOnClickListener(new SystemMsgClickListener(this, systemMsg, holder));

                viewHolder.tvNotifyName.setText(TextUtils.isEmpty(systemMsg.getDispatchType()) ? "" : systemMsg.getDispatchType());
                viewHolder.tvServiceName.setText(TextUtils.isEmpty(systemMsg.getServiceName()) ? "" : systemMsg.getServiceName());

                // The type box appears only for new orders that have a dispatch type or a service
                // name to show.
                if (isNewOrder(systemMsg.getNotifyType()) && (!TextUtils.isEmpty(systemMsg.getDispatchType()) || !TextUtils.isEmpty(systemMsg.getServiceName()))) {
                    viewHolder.llOrderTypeBox.setVisibility(View.VISIBLE);
                } else viewHolder.llOrderTypeBox.setVisibility(View.GONE);

                String bookTime;
                // Without a service name, the booking time is cut from the content as the 16
                // characters right after the two-character marker. Example: a marker at index 5
                // yields characters 7 through 22. The content must hold that many characters after
                // the marker or substring throws, and an empty content leaves the text unchanged.
                if (TextUtils.isEmpty(systemMsg.getServiceName())) {
                    if (!TextUtils.isEmpty(systemMsg.getContent())) {
                        int index = systemMsg.getContent().indexOf("时间");
                        bookTime = systemMsg.getContent().substring(index + 2, index + 18);
                        viewHolder.tvBookTime.setText(getTimeLabel(systemMsg.getNotifyType()) + bookTime);
                    }
                } else {
                    // With a service name, bookTime is parsed as a number and formatted by
                    // DateUtil.formatDateTime.
                    viewHolder.tvBookTime.setText(getTimeLabel(systemMsg.getNotifyType()) + DateUtil.formatDateTime(Long.parseLong(systemMsg.getBookTime())));
                }
            } else if (holder instanceof ExcisionViewHolder) {
            }
        }

        private String getTimeLabel(int notifyType) {
            return isNewOrder(notifyType) ? "用车时间：" : "取消时间：";
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Replaces the list reference, after which the adapter no longer shows the activity's
         * messages list.
         */
        public void setItems(List<SystemMsg> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * 判断通知类型
         */
        private boolean isNewOrder(int notifyType) {
            // Types 1, 6, 9, 10 and 14 count as new orders; callers treat any other value as a
            // cancellation.
            return (notifyType == 1 || notifyType == 14 || notifyType == 10
                    || notifyType == 6 || notifyType == 9 || notifyType == 14);
        }

        class NormalViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_system_msg_dispatch_time)
            TextView tvDispatchTime;
            @BindView(R.id.tv_click_view_details)
            TextView tvViewDetails;
            @BindView(R.id.tv_order_type)
            TextView tvOrderType;
            @BindView(R.id.tv_order_number)
            TextView tvOrderNumber;
            @BindView(R.id.tv_order_notify_name)
            TextView tvNotifyName;
            @BindView(R.id.tv_order_service_name)
            TextView tvServiceName;
            @BindView(R.id.tv_order_book_time)
            TextView tvBookTime;
            @BindView(R.id.ll_order_type_box)
            LinearLayout llOrderTypeBox;

            public NormalViewHolder(View itemView) {
                super(itemView);
                // Fills the @BindView fields through the generated binding class.
                ButterKnife.bind(this, itemView);
            }
        }

        class ExcisionViewHolder extends RecyclerView.ViewHolder {

            /**
             * The divider row binds no views.
             */
            public ExcisionViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
