/*
 * Shows one pushed new order inside the multistage popup activity and drives its countdown,
 * route-time estimate and grab, decline, discard and details actions. bindViewHolder reads the
 * OrderNewPushMsg from the popup bean and fills the texts. It then hides the ETA row and both
 * overlays and attaches one listener object per button, each holding this panel, the order params
 * and the popup position. The holder registers itself on the event bus, so each
 * NewOrderInvalidEvent is passed to OrderStatusCallback. onViewRecycled undoes that registration
 * and also clears both countdowns and the route callback. The orderId field is overwritten on
 * every bind, and Back uses it to cancel the order's sound.
 */
package com.quavivia.driver.popups.panel;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.GrapOrderScreenInfo;
import com.quavivia.driver.model.event.NewOrderInvalidEvent;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.util.DateFormatUtil;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.util.map.AMapNaviHelper;
import com.quavivia.driver.widget.CountDownButton;
import com.quavivia.driver.widget.GrapOrderButton;
import com.weltario.AppGlobals;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 推送订单弹出框: the pushed order with its addresses, book time and the driver's ETA to the pickup,
 * a countdown that closes it, and grab, decline, discard and details buttons.
 */
public class OrderReceivedPanel extends BasePanel {

    /**
     * Start value of the main countdown; its idle text is built from it, so 30 reads "30s".
     */
    private static final int COUNT_DOWN_SECONDS = 30;

    /**
     * Id of the most recently bound order, shared by onLastItemClick and the retry listener; when
     * one panel instance binds several popups, it holds whichever was bound last.
     */
    String orderId;

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_panel_order_received, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean at this position must carry an OrderNewPushMsg; any other content type throws
        // ClassCastException here.
        OrderNewPushMsg msg = (OrderNewPushMsg) windowBeans.get(position).getContentData();
        OrderNewPushMsg.CustomParams params = msg.getCustomParams();
        orderId = params.getOrderId();

        viewHolder.title.setText(msg.getTitle());
        // Each text falls back when the preferred field is empty: with no service name it shows
        // the service type name, and with no place name it shows the raw address.
        viewHolder.serviceName.setText(TextUtils.isEmpty(params.getServiceName()) ? params.getServiceTypeName() : params.getServiceName());
        viewHolder.fromAddress.setText(TextUtils.isEmpty(params.getFromName()) ? params.getFromAddress() : params.getFromName());
        viewHolder.toAddress.setText(TextUtils.isEmpty(params.getToName()) ? params.getToAddress() : params.getToName());
        viewHolder.bookTime.setText(DateFormatUtil.toShortTime(params.getBookTime()));
        // Visibility is reset on every bind, because a recycled holder may still show the ETA row,
        // the confirm overlay or the invalid notice from an earlier order; calculateDistance hands
        // the holder to NaviPathCallback for the route result.
        viewHolder.bookTime.setVisibility(View.VISIBLE);
        viewHolder.distanceTime.setVisibility(View.GONE);
        viewHolder.panelDialogLayout.setVisibility(View.GONE);
        viewHolder.orderInvalidLayout.setVisibility(View.GONE);

        // Each listener captures this bind's params and position; setOnClickListener replaces the
        // previous ones, so no button keeps acting on an earlier order.
        viewHolder.accept.setOnClickListener(new AcceptOrderClickListener(this, viewHolder, params, position, activity));
        viewHolder.decline.setOnClickListener(new DeclineClickListener(this, activity, position));
        viewHolder.discard.setOnClickListener(new ViewDetailsClickListener(this, viewHolder, params, position, activity));
        viewHolder.details.setOnClickListener(new OrderReceivedDetailsClick(this, activity, params, position));
        // Gets the orderId field as it is at this moment, which equals the params.getOrderId()
        // value assigned above.
        viewHolder.dialogConfirm.setOnClickListener(new RetryOrderClickListener(this, orderId, position, activity));
        viewHolder.dialogCancel.setOnClickListener(new OrderReceivedHideClick(this, viewHolder));
        viewHolder.panelDialogLayout.setOnClickListener(new OrderReceivedCloseClick(this));
        viewHolder.orderInvalidLayout.setOnClickListener(new OrderReceivedIgnoreClick(this));

        // The holder, not the panel, is registered, so each popup gets its own
        // NewOrderInvalidEvent callback; the matching unregister is in onViewRecycled.
        EventBus.getDefault().register(viewHolder);
        // Set after registering; onOrderInvalid checks for null, so an event that arrives before
        // this line is ignored.
        viewHolder.setOrderInvalidListener(new OrderStatusCallback(this, params, viewHolder, position, activity));

        // All countdown settings are applied again on each bind, because onViewRecycled resets the
        // button to idle and drops its finish listener.
        viewHolder.countDown.setStartCount(COUNT_DOWN_SECONDS);
        viewHolder.countDown.setIdleText(COUNT_DOWN_SECONDS + "s");
        viewHolder.countDown.setCountdownFormat("%ds");
        viewHolder.countDown.setOnFinishListener(new CountDownFinishListener(this, viewHolder, activity, position));
        viewHolder.countDown.startCountdown();

        // Runs last and may return without starting a route, leaving the ETA row hidden.
        calculateDistance(viewHolder, params, activity);
    }

    /**
     * The ETA row: a drive route from the driver's last fix to the pickup point.
     */
    private void calculateDistance(ViewHolder holder, OrderNewPushMsg.CustomParams params, MultistagePopupWindowActivity activity) {
        AMapLocation location = LocationManager2.getInstance().getLastLocation();
        // The route is skipped when there is no last fix or a pickup coordinate is empty; a
        // coordinate that is not a number makes parseDouble throw NumberFormatException below.
        if (location == null || TextUtils.isEmpty(params.getFromLatitude()) || TextUtils.isEmpty(params.getFromLongitude())) {
            return;
        }
        NaviLatLng from = new NaviLatLng(location.getLatitude(), location.getLongitude());
        NaviLatLng to = new NaviLatLng(Double.parseDouble(params.getFromLatitude()), Double.parseDouble(params.getFromLongitude()));
        // Stored on the holder so onViewRecycled can detach its callback; each bind that has a fix
        // creates a new helper.
        holder.naviHelper = new AMapNaviHelper(activity);
        holder.naviHelper.setCallback(new NaviPathCallback(this, activity, holder));
        holder.naviHelper.calculateRoute(Collections.singletonList(from), Collections.singletonList(to), 0);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Unregisters from the event bus and detaches both finish listeners before resetting, so a
        // recycled holder cannot fire CountDownFinishListener or OrderReceivedCountDownListener
        // for an old position.
        EventBus.getDefault().unregister(viewHolder);
        viewHolder.countDown.setOnFinishListener(null);
        viewHolder.countDown.resetToIdle();
        viewHolder.orderInvalidCountDown.setOnFinishListener(null);
        viewHolder.orderInvalidCountDown.resetToIdle();
        // Once the callback is cleared, a route result that comes back after recycling can no
        // longer reach NaviPathCallback and write into a holder that now shows another order.
        if (viewHolder.naviHelper != null) {
            viewHolder.naviHelper.setCallback(null);
            viewHolder.naviHelper = null;
        }
    }

    /**
     * Back closes the popup and stops its sound.
     */
    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        // Uses the orderId field, so it cancels the sound of the last bound order.
        MediaQueuePlayer.getInstance().cancelOrder(orderId);
        activity.removePopupAt(position);
    }

    /**
     * 抢单: records where the driver touched, then asks to take the order.
     */
    void grabOrder(OrderNewPushMsg.CustomParams params, int position, MultistagePopupWindowActivity activity, int x, int y) {
        // The touch point x, y goes to the server as JSON inside the taken-record request.
        GrapOrderScreenInfo screenInfo = new GrapOrderScreenInfo();
        screenInfo.setScreenX(x);
        screenInfo.setScreenY(y);
        // The phone's local time at the tap, formatted with the default locale and time zone.
        String phoneTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
        // Nothing here closes the popup or changes the holder; the response goes to
        // OrderTakenRecordCallback, which receives the position and the order id.
        ApiRegistry.getApi(OrderApi.class)
                .getOrderTakenRecord(params.getOrderId(), phoneTime, AppGlobals.gson.toJson(screenInfo))
                .async(new OrderTakenRecordCallback(this, activity, params, position, activity, params.getOrderId()));
    }

    /**
     * Asks the server for the order's taken status; TakenResponseCallback gets the popup bean
     * rather than a position.
     */
    void queryOrderStatus(OrderNewPushMsg.CustomParams params, PopupWindowBean bean, MultistagePopupWindowActivity activity, String orderId) {
        ApiRegistry.getApi(OrderApi.class).getTaken(orderId)
                .async(new TakenResponseCallback(this, activity, params, activity, orderId, bean));
    }

    /**
     * 放弃订单: tells the server that the driver declines it.
     */
    void discardOrder(String orderId, int position, MultistagePopupWindowActivity activity) {
        // Sends the decline for the given id and passes the position on to DeclineOrderCallback;
        // this method itself does not remove the popup.
        ApiRegistry.getApi(OrderApi.class).decline(orderId)
                .async(new DeclineOrderCallback(this, activity, orderId, activity, position));
    }

    /**
     * Only reveals the confirm overlay; its buttons were attached in bindViewHolder, dialogConfirm
     * to RetryOrderClickListener and dialogCancel to OrderReceivedHideClick.
     */
    void showDiscardConfirm(ViewHolder holder, String orderId, int position, MultistagePopupWindowActivity activity) {
        holder.panelDialogLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The order is gone: its notice shows for 3 s over the popup, which then closes.
     */
    void showOrderInvalid(ViewHolder holder, int position, MultistagePopupWindowActivity activity, String remark) {
        // A null remark shows as empty text.
        holder.tvOrderStatusHint.setText(remark == null ? "" : remark);
        holder.orderInvalidLayout.setVisibility(View.VISIBLE);
        // This second countdown runs from 3 with the same "%ds" format, while the main countdown
        // is left running.
        holder.orderInvalidCountDown.setStartCount(3);
        holder.orderInvalidCountDown.setIdleText("3s");
        holder.orderInvalidCountDown.setCountdownFormat("%ds");
        holder.orderInvalidCountDown.setOnFinishListener(new OrderReceivedCountDownListener(this, holder, activity, position));
        holder.orderInvalidCountDown.startCountdown();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.service_name)
        TextView serviceName;
        @BindView(R.id.book_time)
        TextView bookTime;
        @BindView(R.id.distance_time)
        TextView distanceTime;
        @BindView(R.id.from_address)
        TextView fromAddress;
        @BindView(R.id.to_address)
        TextView toAddress;
        @BindView(R.id.count_down)
        CountDownButton countDown;
        @BindView(R.id.accept)
        GrapOrderButton accept;
        @BindView(R.id.decline)
        Button decline;
        @BindView(R.id.discard)
        Button discard;
        @BindView(R.id.details)
        Button details;
        @BindView(R.id.panel_dialog_layout)
        LinearLayout panelDialogLayout;
        @BindView(R.id.dialog_confirm)
        Button dialogConfirm;
        @BindView(R.id.dialog_cancel)
        Button dialogCancel;
        @BindView(R.id.order_invalid_layout)
        FrameLayout orderInvalidLayout;
        @BindView(R.id.tv_order_status_hint)
        TextView tvOrderStatusHint;
        @BindView(R.id.order_invalid_count_down)
        CountDownButton orderInvalidCountDown;

        /**
         * Non-null only after calculateDistance has started a route, and null again once the
         * holder is recycled.
         */
        AMapNaviHelper naviHelper;
        /**
         * Replaced on every bind; every NewOrderInvalidEvent is forwarded to it with its id and
         * content, and no order-id check happens here.
         */
        private OrderInvalidListener orderInvalidListener;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        void setOrderInvalidListener(OrderInvalidListener listener) {
            orderInvalidListener = listener;
        }

        /**
         * Called for each NewOrderInvalidEvent posted while the holder is registered, which is
         * between bindViewHolder and onViewRecycled.
         */
        @Subscribe
        public void onOrderInvalid(NewOrderInvalidEvent event) {
            if (orderInvalidListener != null) {
                orderInvalidListener.onInvalid(event.getOrderid(), event.getContent());
            }
        }

        interface OrderInvalidListener {
            void onInvalid(String orderId, String remark);
        }
    }
}
