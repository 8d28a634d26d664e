package com.quavivia.driver.fragment.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.quavivia.driver.popups.PanelType;
import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.im.ChatActivity;
import com.quavivia.driver.activity.order.NaviActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.fragment.BaseFragment;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.model.event.IMUnreadNumberEvent;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.SpUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Shows one order's flow: passenger name, pick-up or drop-off address, remarks and preferences, a
 * running timer and the chat entry. What is shown depends on the service status passed to
 * bindOrder.
 */
public class OrderFlowFragment extends BaseFragment {

    @BindView(R.id.address_container)
    protected RelativeLayout addressContainer;

    @BindView(R.id.icon_address_imageview)
    protected ImageView iconAddressImageview;
    @BindView(R.id.address_textview)
    protected TextView addressTextview;

    @BindView(R.id.address_poi_textview)
    protected TextView addressPoiTextview;

    protected int serviceStatus;

    protected boolean remarksExpanded = true;
    protected boolean timerStarted = false;

    @BindView(R.id.timer_textview)
    protected TextView timerTextview;

    @BindView(R.id.call_button)
    protected ImageView callButton;

    @BindView(R.id.navigation_container)
    protected RelativeLayout navigationContainer;

    @BindView(R.id.navigition_button)
    protected ImageView navigitionButton;

    @BindView(R.id.remark_button)
    protected RelativeLayout remarkButton;

    @BindView(R.id.remarks_layout)
    protected LinearLayout remarkLayout;

    @BindView(R.id.passanger_name_textview)
    protected TextView passangerNameTextview;

    @BindView(R.id.remark_arrow_imageview)
    protected ImageView remarkArrowImageview;

    @BindView(R.id.timer_layout)
    protected LinearLayout timerLayout;

    /**
     * A single runnable is reused for the life of the fragment. Re-binding only resets its count,
     * so the view never has two tick chains.
     */
    TimerRunnable timerRunnable = new TimerRunnable(0);

    /**
     * Counts elapsed seconds, re-posting itself every second on timerHandler. The count is reset
     * through setElapsedSeconds, not by creating a new instance.
     */
    class TimerRunnable implements Runnable {

        private int elapsedSeconds;

        public void setElapsedSeconds(int elapsedSeconds) {
            this.elapsedSeconds = elapsedSeconds;

        }

        TimerRunnable(int elapsedSeconds) {
            this.elapsedSeconds = elapsedSeconds;
        }

        @Override
        public void run() {
            // The count goes up before it is shown, so the first tick displays the start value
            // plus one.
            elapsedSeconds += 1;
            timerTextview.setText(formatDuration(elapsedSeconds));
            if (ServiceStatus.isServiceStatusArrive(serviceStatus)) {
                // bookTimeOffset is in seconds and can be negative when the booking time has
                // already passed on the server clock. In that case the free-wait label appears on
                // the first tick.
                if (bookTimeOffset <= elapsedSeconds) {
                    waitTimeFreeTextview.setVisibility(View.VISIBLE);
                }
            }
            // Re-posts itself, so ticking stops only when onDestroy removes the callbacks.
            timerHandler.postDelayed(this, 1000);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_flow, container, false);
    }

    protected Handler timerHandler;


    @SuppressLint("SimpleDateFormat")
    protected final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @BindView(R.id.ll_order_user_info)
    protected LinearLayout llOrderUserInfo;
    @BindView(R.id.container_message)
    RelativeLayout containerMessage;

    @BindView(R.id.meaasage_num_flow)
    protected TextView unReadNumTextView;
    @BindView(R.id.customer_remark_layout)
    protected RelativeLayout customerRemarkLayout;
    @BindView(R.id.customer_remark_line_view)
    protected View customerRemarkLineView;
    @BindView(R.id.customer_remark_textview)
    protected TextView customerRemarkTextview;
    @BindView(R.id.customer_remark_desc_textview)
    protected TextView customerRemarkDescTextview;
    @BindView(R.id.passanger_remark_layout)
    protected RelativeLayout passangerRemarkLayout;
    @BindView(R.id.passanger_remark_line_view)
    protected View passangerRemarkLineView;
    @BindView(R.id.passanger_remark_textview)
    protected TextView passangerRemarkTextview;
    @BindView(R.id.passanger_remark_desc_textview)
    protected TextView passangerRemarkDescTextview;
    @BindView(R.id.wait_time_desc_textview)
    protected TextView waitTimeDescTextview;
    @BindView(R.id.wait_time_free_textview)
    protected TextView waitTimeFreeTextview;
    @BindView(R.id.ll_user_preference)
    protected LinearLayout llUserPreference;
    @BindView(R.id.rv_user_preferences)
    RecyclerView rvPreferences;

    /**
     * Seconds from server time to booking time, set as a side effect of calculateElapsedSeconds.
     * It stays 0 until a parse succeeds.
     */
    protected long bookTimeOffset = 0;


    DriverService.ShowResponse.Result.Order_info orderInfo;


    /**
     * Both fields are stored before anything is drawn, because showRemarks, initTimer and the
     * show* helpers read them. This may be called again for a new status; the timer is then
     * re-seeded, not restarted.
     */
    public void bindOrder(DriverService.ShowResponse.Result.Order_info order, int service_status) {

        this.serviceStatus = service_status;
        this.orderInfo = order;

        // 1.显示姓名
        showPassengerName(order);

        // 2.显示留言
        showRemarks();

        // 3.显示计时器
        initTimer();
        //聊天入口
        refreshMessageVisibility();

        // The status checks are independent. If more than one matches, the address and user-info
        // visibility from the last match win.
        if (ServiceStatus.isServiceStatusPlaceOrder(service_status)) {
            showFromAddress(order);
            setUserInfoVisible(false);
        }
        if (ServiceStatus.isServiceStatusPickUpOrder(service_status)) {
            showFromAddress(order);
            setUserInfoVisible(true);
        }
        if (ServiceStatus.isServiceStatusDepart(service_status)) {
            showFromAddress(order);
            setUserInfoVisible(true);
        }
        if (ServiceStatus.isServiceStatusArrive(service_status)) {
            showToAddress(order);
            setUserInfoVisible(true);
        }
        if (ServiceStatus.isServiceStatusInService(service_status)) {
            showToAddress(order);
            setUserInfoVisible(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessageVisibility();
    }

    private void refreshMessageVisibility(){
        // The chat entry exists only for channel 1 and order status 2 to 6 inclusive.
        // onUnreadNumberEvent repeats this rule, so both must change together.
        if(orderInfo==null||orderInfo.getChannelId()!=1||orderInfo.getOrderStatus() < 2 || orderInfo.getOrderStatus() > 6){
            containerMessage.setVisibility(View.GONE);
            return;
        }
        containerMessage.setVisibility(View.VISIBLE);
        // Unread counts are queried only when the passenger has an IM id.
        if(!TextUtils.isEmpty(orderInfo.getImPassengerId())){
            queryPassengerUnread();
        }
    }


    private void queryPassengerUnread() {
        // The result arrives later through the callback, which holds a reference to this fragment.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new PassengerUnreadCallback(this));
    }

    void updateUnreadNum(int num) {
        if (num > 0) {
            unReadNumTextView.setVisibility(View.VISIBLE);
            // Counts above 99 show a fixed string instead of the number.
            if (num > 99) {
                unReadNumTextView.setText(R.string.unread);
            } else {
                unReadNumTextView.setText(String.valueOf(num));
            }
        } else {
            unReadNumTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置用户信息布局的可见性
     *
     * @param visibility
     */
    protected void setUserInfoVisible(boolean visibility) {
        llOrderUserInfo.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    protected void showPassengerName(DriverService.ShowResponse.Result.Order_info order) {
        passangerNameTextview.setText(order.getPassengerName());
    }

    protected void showFromAddress(DriverService.ShowResponse.Result.Order_info order) {
        // 更换起点图标
        iconAddressImageview.setImageResource(R.mipmap.icon_from_address);
        // 设置上车点->用车详情poi
        String fromPoiName = order.getFromPoiName();
        // An empty pick-up name or address is shown as "/".
        addressTextview.setText(fromPoiName.equals("") ? "/" : fromPoiName);
        // 设置上车点->用车详情地址
        String fromAddress = order.getFromAddress();
        addressPoiTextview.setText(fromAddress.equals("") ? "/" : fromAddress);

        // While in the pick-up status the start address is shown without navigation.
        if (ServiceStatus.isServiceStatusPickUpOrder(serviceStatus)) {
            navigationContainer.setVisibility(View.GONE);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);
        }
    }

    public void showToAddress(DriverService.ShowResponse.Result.Order_info order) {

        // Assumes the host is OrderFlowActivity; any other host makes this cast throw.
        PoiItem poiItem = ((OrderFlowActivity) getActivity()).getPoiItem();

        // The address row is hidden only when the order has no destination and no POI has been
        // chosen either.
        if (TextUtils.isEmpty(order.getToAddress()) && poiItem == null) {
            addressContainer.setVisibility(View.GONE);
            return;
        }

        String toPoiName;
        String toAddress;

        // The order's own destination takes priority. The chosen POI, with its own icon, is used
        // only when the order has no to-address.
        if (TextUtils.isEmpty(order.getToAddress()) && poiItem != null) {
            toPoiName = poiItem.getTitle();
            toAddress = poiItem.getSnippet();
            iconAddressImageview.setImageResource(R.mipmap.icon_poi_address);
        } else {
            toPoiName = order.getToPoiName();
            toAddress = order.getToAddress();
            iconAddressImageview.setImageResource(R.mipmap.icon_to_address);
        }

        addressContainer.setVisibility(View.VISIBLE);

        toPoiName = TextUtils.isEmpty(toPoiName) ? "/" : toPoiName;
        addressTextview.setText(toPoiName);

        toAddress = TextUtils.isEmpty(toAddress) ? "/" : toAddress;
        addressPoiTextview.setText(toAddress);

        // On arrival the destination is shown without the navigation button.
        if (ServiceStatus.isServiceStatusArrive(serviceStatus)) {
            navigationContainer.setVisibility(View.GONE);
        } else {
            navigationContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The remark button appears if any of preference, passenger note or driver note is present.
     */
    protected void showRemarks() {
        String userPreference = orderInfo.getPreference();
        String passengerRemark = orderInfo.getNote();
        String customerRemark = orderInfo.getDriverNote();
        if (TextUtils.isEmpty(passengerRemark) && TextUtils.isEmpty(customerRemark) && TextUtils.isEmpty(userPreference)) {
            remarkButton.setVisibility(View.GONE);
        } else {
            remarkButton.setVisibility(View.VISIBLE);

            if (TextUtils.isEmpty(userPreference)) {
                llUserPreference.setVisibility(View.GONE);
            } else {
                llUserPreference.setVisibility(View.VISIBLE);
                List<Integer> prefs = new ArrayList<>();
                // Preferences are comma-separated integer codes, for example "3,,1" becomes [1,
                // 3]. Empty items are skipped, and a non-numeric item throws
                // NumberFormatException.
                String[] originPrefs = userPreference.split(",");
                for (int i = 0; i < originPrefs.length; i++) {
                    if (!TextUtils.isEmpty(originPrefs[i])) {
                        prefs.add(Integer.parseInt(originPrefs[i]));
                    }
                }
                // Sorting gives a fixed display order whatever order the codes arrive in.
                Collections.sort(prefs);
                rvPreferences.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                UserPreferenceAdapter userPreferenceAdapter = new UserPreferenceAdapter(getActivity(), prefs);
                rvPreferences.setAdapter(userPreferenceAdapter);
            }

            if (!TextUtils.isEmpty(passengerRemark)) {
                passangerRemarkLayout.setVisibility(View.VISIBLE);
                passangerRemarkTextview.setText(passengerRemark);
            } else {
                passangerRemarkLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(customerRemark)) {
                customerRemarkLayout.setVisibility(View.VISIBLE);
                customerRemarkTextview.setText(customerRemark);
            } else {
                customerRemarkLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(userPreference) && !TextUtils.isEmpty(passengerRemark)) {
                passangerRemarkLineView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(passengerRemark) && !TextUtils.isEmpty(customerRemark)) {
                customerRemarkLineView.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(userPreference) && !TextUtils.isEmpty(customerRemark)) {
                passangerRemarkLineView.setVisibility(View.VISIBLE);
            }

            // remarksExpanded starts true, so the remarks are open on first bind.
            if (remarksExpanded) {
                setRemarksVisible(remarksExpanded);
            }
        }

    }

    /**
     * The timer runs only in the arrive and in-service statuses. It measures against the server
     * time in the order, not the device clock.
     */
    protected void initTimer() {

        if (!ServiceStatus.isServiceStatusArrive(serviceStatus) && !ServiceStatus.isServiceStatusInService(serviceStatus)) {
            timerLayout.setVisibility(View.GONE);
            return;
        }

        showWaitTime();

        int timerBeginTime = 0;

        if (ServiceStatus.isServiceStatusArrive(serviceStatus)) {
            Logger.info("get to time: " + orderInfo.getGetToTime() + " server time:" + orderInfo.getServerTime());
            timerBeginTime = calculateElapsedSeconds(orderInfo.getGetToTime(), orderInfo.getServerTime());
        }

        // Checked after the arrive case, so if both statuses match, the in-service start time
        // wins.
        if (ServiceStatus.isServiceStatusInService(serviceStatus)) {
            timerBeginTime = calculateElapsedSeconds(orderInfo.getStartTime(), orderInfo.getServerTime());
            Logger.info("start time: " + orderInfo.getStartTime() + " server time:" + orderInfo.getServerTime());
            waitTimeDescTextview.setVisibility(View.GONE);
            waitTimeFreeTextview.setVisibility(View.GONE);
        }

        Logger.info("timer begin time:" + timerBeginTime);

        // A start time later than server time gives a negative value, which is clamped to 0.
        if (timerBeginTime <= 0) {
            timerBeginTime = 0;
        }

        timerLayout.setVisibility(View.VISIBLE);

        timerRunnable.setElapsedSeconds(timerBeginTime);
        // The Handler is created on the first call, on the calling thread's looper. Later calls
        // only change the count, since posting again would make the timer tick twice per second.
        if (!timerStarted) {
            timerHandler = new Handler();
            timerHandler.post(timerRunnable);
            timerStarted = true;
        }

    }

    @OnClick(R.id.call_button)
    protected void call() {

        // Without CALL_PHONE only a non-cancelable notice is shown, and no call panel opens.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_DENIED) {
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(getActivity());
            builder.setTitle(R.string.info);
            builder.setMessage(getString(R.string.permissions_missed, "拨打电话"));
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new DismissDialogListener(this));
            builder.setCancelable(false);
            builder.create().show();
            return;
        }

        if (orderInfo != null) {
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_1400);
            bean.setContentData(orderInfo.getPassengerPhone());
            MultistagePopupWindowActivity.launch(getActivity(), bean);
        }

    }

    @OnClick(R.id.container_message)
    protected void enterChatRoom() {
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.getImPassengerId())) {
            return;
        }
        ChatActivity.start(getActivity(), orderInfo.getImPassengerId(),orderInfo.getOrderId());
    }

    @OnClick(R.id.remark_button)
    protected void showRemarksInfo() {
        // The new state is applied first, then the flag is flipped to match it.
        setRemarksVisible(!remarksExpanded);
        remarksExpanded = !remarksExpanded;
    }

    /**
     * The parameter shadows the field of the same name, so this method never changes the stored
     * state.
     */
    protected void setRemarksVisible(boolean remarksExpanded) {
        remarkArrowImageview.setImageResource(remarksExpanded ? R.mipmap.arrow_remark_up : R.mipmap.arrow_remark_down);
        remarkLayout.setVisibility(remarksExpanded ? View.VISIBLE : View.GONE);
    }

    /*
     * 将秒转换类似hh:mm:ss
     */
    protected String formatDuration(int elapsedSeconds) {
        // For example 3725 seconds gives "01:02:05". Hours are not wrapped, so 360000 gives
        // "100:00:00". Locale.ROOT keeps the digits ASCII.
        String hh = String.format(Locale.ROOT, "%02d", (elapsedSeconds / 3600));
        String mm = String.format(Locale.ROOT, "%02d", ((elapsedSeconds % 3600) / 60));
        String ss = String.format(Locale.ROOT, "%02d", (elapsedSeconds % 60));
        return hh + ":" + mm + ":" + ss;
    }

    /**
     * Returns nowTimeString minus pastTimeString in seconds, and 0 when either is empty or fails
     * to parse. It also updates bookTimeOffset from the order's booking and server times.
     */
    protected int calculateElapsedSeconds(String pastTimeString, String nowTimeString) {

        int elapsedSeconds = 0;

        if (pastTimeString == null || TextUtils.isEmpty(pastTimeString)) {
            return elapsedSeconds;
        }

        if (nowTimeString == null || TextUtils.isEmpty(nowTimeString)) {
            return elapsedSeconds;
        }

        Date pastTime;
        Date nowTime;

        try {
            pastTime = dateFormat.parse(pastTimeString);
            nowTime = dateFormat.parse(nowTimeString);
        } catch (ParseException e) {
            Logger.error(e.getMessage());
            return elapsedSeconds;
        }

        try {
            // A positive value means the booking time is still ahead. For example, booking
            // 10:10:00 with server 10:00:00 gives 600 after the division by 1000.
            bookTimeOffset = dateFormat.parse(orderInfo.getBookTime()).getTime() - dateFormat.parse(orderInfo.getServerTime()).getTime();
            bookTimeOffset = bookTimeOffset / 1000;
        } catch (ParseException e) {
            Logger.error(e.getMessage());
        }

        long pastTimeStamp = pastTime.getTime();
        long nowTimeStamp = nowTime.getTime();

        long elapsedTimeStamp = nowTimeStamp - pastTimeStamp;

        // Milliseconds are truncated toward zero, so 1999 ms counts as 1 second.
        elapsedSeconds = (int) (elapsedTimeStamp / 1000);

        return elapsedSeconds;
    }

    @OnClick(R.id.navigition_button)
    protected void navi() {

        // Navigation opens only in the depart and in-service statuses.
        if (ServiceStatus.isServiceStatusDepart(serviceStatus) || ServiceStatus.isServiceStatusInService(serviceStatus)) {
            OrderFlowActivity act = (OrderFlowActivity) getActivity();
            if (act == null)
                return;

            LatLonPoint destPoint = act.getDestPoint();
            if (destPoint == null) {
                ToastUtils.showShort("导航点异常");
                return;
            }
            Integer strategy = act.getStrategy();

            List<LatLng> midPoints = new ArrayList<>();

            // With no waypoints, null is passed on rather than an empty list.
            if (act.getWayPoints() != null) {
                midPoints.clear();
                midPoints.addAll(act.getWayPoints());
            } else {
                midPoints = null;
            }

            NaviActivity.start(getActivity(), String.valueOf(destPoint.getLatitude()),
                    String.valueOf(destPoint.getLongitude()),
                    orderInfo.getChannelId(), orderInfo.getOrderId(), strategy, midPoints);
        }
    }

    @SuppressLint("SetTextI18n")
    protected void showWaitTime() {
        // The free-wait minutes are stored per order under the order id, and "10" is shown when
        // nothing is stored.
        String waitTime = SpUtil.getString(orderInfo.getOrderId(), "");
        waitTimeFreeTextview.setText("免费等待" + (TextUtils.isEmpty(waitTime) ? "10" : waitTime) + "分钟");
    }

    /**
     * Updates the unread badge for the recent contact whose id equals the passenger's IM id. If
     * several match, the last one wins.
     */
    @Subscribe
    public void onUnreadNumberEvent(final IMUnreadNumberEvent recentContactEvent) {
        if(recentContactEvent==null)return;
        if(orderInfo==null||orderInfo.getChannelId()!=1||orderInfo.getOrderStatus() < 2 || orderInfo.getOrderStatus() > 6){
            containerMessage.setVisibility(View.GONE);
            return;
        }
        containerMessage.setVisibility(View.VISIBLE);
        if(TextUtils.isEmpty(orderInfo.getImPassengerId())||recentContactEvent.getRecentContacts()==null){
            return;
        }
        for (RecentContact recentContact:recentContactEvent.getRecentContacts()){
            if(recentContact.getContactId().equals(orderInfo.getImPassengerId())){
                updateUnreadNum(recentContact.getUnreadCount());
            }

        }


    }

    @Override
    public void onDestroy() {
        // The handler exists only once the timer has started, so callbacks are removed only in
        // that case.
        if (timerStarted) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        timerHandler = null;
        timerRunnable = null;
        super.onDestroy();
    }

    /**
     * Preference codes are 1-based indexes into two parallel resource arrays, so code n uses
     * element n-1 of each. Both arrays must share order and length.
     */
    static class UserPreferenceAdapter extends RecyclerView.Adapter<UserPreferenceAdapter.ViewHolder> {
        private List<Integer> preferences;
        private TypedArray preferenceIcons;
        private int[] preferenceIconIds;
        private String[] preferenceContents;

        public UserPreferenceAdapter(Context context, List<Integer> preferences) {
            this.preferences = preferences;
            preferenceIcons = context.getResources().obtainTypedArray(R.array.user_preference_icons);
            preferenceIconIds = new int[preferenceIcons.length()];
            for (int i = 0; i < preferenceIconIds.length; i++) {
                preferenceIconIds[i] = preferenceIcons.getResourceId(i, 0);
            }
            preferenceIcons.recycle();
            preferenceContents = context.getResources().getStringArray(R.array.user_preference_content);
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_user_preference)
            ImageView ivUserPreference;
            @BindView(R.id.tv_user_preference)
            TextView tvUserPreference;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, itemView);
            }
        }

        public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_preference, parent, false);
            return new ViewHolder(view);
        }

        public void bindItem(ViewHolder holder, int position) {
            Integer pos = preferences.get(position);
            // A code of 0, or one beyond the array length, fails here. If the entry is not a
            // resource, the icon id falls back to 0.
            holder.ivUserPreference.setImageResource(preferenceIconIds[pos - 1]);
            holder.tvUserPreference.setText(preferenceContents[pos - 1]);
        }

        @Override
        public int getItemCount() {
            return preferences == null ? 0 : preferences.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindItem(holder, position);
        }
    }
}
