/*
 * Stand-in backend for the driver app: one order of the stand-in server, with its status flow and
 * the fees computed from distance and time.
 */
package com.quavivia.driver.server;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Set;

final class Order {

    /** A named place: name, address, latitude, longitude. */
    static final class Place {
        final String name, address;
        final double lat, lon;

        Place(String name, String address, double lat, double lon) {
            this.name = name;
            this.address = address;
            this.lat = lat;
            this.lon = lon;
        }
    }

    static final String[] STATUS_NAMES = {"", "待接单", "已接单", "司机已出发", "司机已到达", "乘客已上车", "服务中",
            "服务结束", "待支付", "已支付", "支付失败", "乘客取消", "客服取消", "客服改派", "系统取消", "超时取消"};
    static final int BASE_PRICE = 1300, BASE_KM = 3, BASE_MIN = 10, KM_FEE = 230, MIN_FEE = 50,
            KONGSHI_KM = 15, KONGSHI_FEE = 115, SPECIFY_FEE = 500, FREE_WAIT_S = 300, BILL_S = 180, SPEED_KMH = 30;

    final String id;
    final Place from, to;
    final int serviceType;          // 5 immediate, 4 reservation
    final long createdAt, bookAt;
    final String passengerName, passengerPhone;
    int status = 1;
    String carLevel = "经济型";
    String owner;                   // driver phone once taken or assigned
    String offeredTo;               // one driver's phone, or null for every driver on duty
    int dispatchType = 1;           // 1 grab, 2 assigned, 3 system-assigned, 4 forced
    final Set<String> declinedBy = new HashSet<>();
    long setOffAt, arriveAt, startAt, completeAt, paidAt, cancelAt;
    double startLat, startLon, endLat, endLon;
    int mileage, travelTime, exceedKmFee, exceedTimeFee, kongshiFee, nightFee, highSpeed, park, specifyFee,
            amount, advance, driverIncome, cancelType, payMode = 1;
    String payChannel = "";
    String reconcile = "", reconcileStatus = "3", reportNote = "", reportImages = "";
    int reportItem;

    Order(String id, Place from, Place to, int serviceType, long bookAt, String passengerName,
          String passengerPhone) {
        this.id = id;
        this.from = from;
        this.to = to;
        this.serviceType = serviceType;
        this.createdAt = System.currentTimeMillis();
        this.bookAt = bookAt;
        this.passengerName = passengerName;
        this.passengerPhone = passengerPhone;
    }

    String statusName() {
        return status < STATUS_NAMES.length ? STATUS_NAMES[status] : "";
    }

    String serviceName() {
        return serviceType == 4 ? "预约用车" : "随叫随到";
    }

    boolean running() {
        return status >= 2 && status <= 8;
    }

    boolean finished() {
        return status >= 9;
    }

    /** Seconds of free waiting left after arrival; at 7 and 8, seconds left after completion to enter the fees and confirm the bill. */
    int countDown() {
        boolean bill = status == 7 || status == 8;
        long since = bill ? completeAt : arriveAt;
        int window = bill ? BILL_S : FREE_WAIT_S;
        if (since == 0) return window;
        return (int) Math.max(0, window - (System.currentTimeMillis() - since) / 1000);
    }

    /**
     * Fees from the trip: the distance between the start and end fixes that the driver sent, or the
     * planned distance between the two places when the fixes are missing; the time is the longer of
     * the measured service time and the distance at a set speed. Money in fen.
     */
    void computeFees() {
        double km = distanceKm(startLat, startLon, endLat, endLon);
        if (startLat == 0 || endLat == 0 || km < 0.1) km = distanceKm(from.lat, from.lon, to.lat, to.lon);
        long measured = startAt > 0 && completeAt > startAt ? completeAt - startAt : 0;
        int minutes = (int) Math.ceil(Math.max(measured / 60000.0, km / SPEED_KMH * 60));
        mileage = (int) Math.round(km * 1000);
        travelTime = minutes;
        exceedKmFee = (int) Math.round(Math.max(0, km - BASE_KM) * KM_FEE);
        exceedTimeFee = Math.max(0, minutes - BASE_MIN) * MIN_FEE;
        kongshiFee = (int) Math.round(Math.max(0, km - KONGSHI_KM) * KONGSHI_FEE);
        int hour = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(startAt > 0 ? startAt : completeAt), ZoneId.systemDefault()).getHour();
        nightFee = (hour >= 23 || hour < 5) ? (BASE_PRICE + exceedKmFee) / 5 : 0;
        specifyFee = dispatchType == 2 || dispatchType == 4 ? SPECIFY_FEE : 0;
        total();
    }

    /** Sums the fees and the extra charges into the amount, the driver's part and the part still due. */
    void total() {
        amount = BASE_PRICE + exceedKmFee + exceedTimeFee + kongshiFee + nightFee + specifyFee + highSpeed + park;
        driverIncome = amount * 80 / 100;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0088, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static String time(long ms) {
        if (ms == 0) return "";
        return FULL.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), ZoneId.systemDefault()));
    }
}
