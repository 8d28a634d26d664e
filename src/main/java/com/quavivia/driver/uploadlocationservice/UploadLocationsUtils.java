/*
 * Gives the rest of the app one static entry point to the upload-location process. It writes the
 * SpHelper keys that UploadLocationConfig.loadFromPreferences reads, forwards start, stop and
 * order-uploaded commands to UploadLocationsService, and sends websocket and order-finish
 * broadcasts through the application from UploadProcessDelegate. stopAndDisableDuty clears the
 * stored duty flag before it sends the stop intent.
 */
package com.quavivia.driver.uploadlocationservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.model.event.WebSocketOpenEvent;
import com.quavivia.driver.uploadlocationservice.contentprovider.sphelper.SpHelper;

public class UploadLocationsUtils {
    public static void startService(Context context) {
        Log.d("UploadLocationsUtils", "start");
        UploadLocationsService.start(context);
    }
    /**
     * The keys must match those read in loadFromPreferences. Order fields are left untouched here
     * and are written by saveOrderInfo.
     */
    public static void saveUploadConfig(String token, String username,
                                        String carType,int driverFreeInterval, boolean dutyOn) {
        SpHelper.save("uploadlocationservice_token",token);
        SpHelper.save("uploadlocationservice_usrName",username);
        SpHelper.save("uploadlocationservice_cartype",carType);
        SpHelper.save("uploadlocationservice_driverfreeinterval",Integer.valueOf(driverFreeInterval));
        SpHelper.save("uploadlocationservice_isdutyon",Boolean.valueOf(dutyOn));
    }
    /**
     * A null orderInfo writes "", 0 and "0", the same defaults loadFromPreferences uses when a key
     * is absent. So a cleared order reads back as if nothing had been saved.
     */
    public static void saveOrderInfo(OrderInfo orderInfo) {
        String sOrderId = "";
        int orderState = 0;
        String serverType = "0";
        if (orderInfo !=null) {
            sOrderId = orderInfo.getOrderId();
            orderState = orderInfo.getStatus();
            // The service type is stored as text, so a type of 2 is saved as "2".
            serverType = String.valueOf(orderInfo.getServiceType());
        }
        SpHelper.save("uploadlocationservice_orderid",sOrderId);
        SpHelper.save("uploadlocationservice_orderState",Integer.valueOf(orderState));
        SpHelper.save("uploadlocationservice_servertype",serverType);
    }
    public static void enableDuty() {
        SpHelper.save("uploadlocationservice_isdutyon",Boolean.valueOf(true));
    }
    /**
     * Stopping through this helper always clears the stored duty flag as well.
     */
    public static void  stop(Context context) {
        stopAndDisableDuty(context);
    }
    public static void saveToken(String token) {
        SpHelper.save("uploadlocationservice_token",token);
    }
    public static void stopAndDisableDuty(Context context) {
        SpHelper.save("uploadlocationservice_isdutyon",Boolean.valueOf(false));
        UploadLocationsService.stop(context);
    }
    public static void notifyOrderUploaded(Context context, String orderId) {
        UploadLocationsService.notifyOrderUploaded(context,orderId);
    }
    public static void setWebSocketOpened(boolean isOpen) {
        SpHelper.save("uploadlocationservice_iswebsocketopene",Boolean.valueOf(isOpen));
    }
    public static boolean isWebSocketOpened() {
        // Returns false when setWebSocketOpened has never been called.
        return SpHelper.getBoolean("uploadlocationservice_iswebsocketopene",false);
    }
    public static void saveLastUploadTime(long lastTime) {
        SpHelper.save("uploadlocationservice_lastuploadlocationbuildtime",Long.valueOf(lastTime));
    }
    public static long getLastUploadTime() {
        // Returns 0 when saveLastUploadTime has never been called.
        return SpHelper.getLong("uploadlocationservice_lastuploadlocationbuildtime",0L);
    }
    public static void sendWebSocketBroadcast(Object object) {
        // Any object that is neither event type, null included, is reported as "websocket_open".
        String messageType = "websocket_open";
        if (object instanceof WebSocketOpenEvent) {
            messageType = "websocket_open";
        } else if (object instanceof WebSocketCloseEvent) {
            messageType = "websocket_close";
        }
        Intent intent = new Intent();
        intent.setAction("com.quavivia.driver.uploadlocation.broadcaster");
        intent.putExtra("type",messageType);
        intent.putExtra("data","websocket");
        // The explicit component delivers the broadcast only to this receiver in the
        // com.quavivia.driver package.
        ComponentName comp = new ComponentName("com.quavivia.driver", "com.quavivia.driver.uploadlocationservice.broadcast.UploadLocationBroadcastReceiver");
        intent.setComponent(comp);

        UploadProcessDelegate.getInstance().getApplication().sendBroadcast(intent);
    }
    /**
     * With no component set, any receiver registered for this action gets the broadcast; "data" is
     * true when the order's stored queue is empty.
     */
    public static void sendOrderFinishBroadcast(Boolean isQueueEmpty) {
        Intent intent = new Intent();
        intent.setAction("com.quavivia.driver.uploadlocation.orderfinish");
        intent.putExtra("data",isQueueEmpty);

        UploadProcessDelegate.getInstance().getApplication().sendBroadcast(intent);
    }
}
