/*
 * Stand-in backend for the driver app: one driver account of the stand-in server (from the data
 * file) and what the server keeps for it: session, duty, online time, settings, addresses, wallet
 * and car-sharing routes.
 */
package com.quavivia.driver.server;

import org.java_websocket.WebSocket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Driver {

    /** A wallet movement: income from an order or a withdrawal. */
    static final class Finance {
        String serialNo, type, category, date, orderId = "", orderPayTime = "", note = "";
        int amount;
    }

    static final class Withdraw {
        int amount, charge;
        String status = "审核中", reason = "", date;
    }

    static final class Address {
        int typeId;
        String poiName, poiAddress, lat, lon;
    }

    static final class Route {
        String id, startTime, note, start, end, fromLat, fromLon, toLat, toLon;
        int lineId, price, seats, reserved, status = 1;     // 1 published, 2 started, 3 ended, 4 cancelled
        final List<String[]> passengers = new ArrayList<>();   // name, phone, seats: booked by CarPoolHttp
    }

    final String phone, name, carNo, carLevel, idCard;
    String password;
    String token, smsCode;
    boolean pwdResetVerified;
    int duty = 2;                   // 1 on duty, 2 off duty
    long onSince;                   // start of the current duty
    final List<long[]> sessions = new ArrayList<>();   // past duty periods: start, end (ms)
    String currentOrder = "";
    String downLevel = "";
    final Map<Integer, String> switches = new HashMap<>();
    final List<Address> addresses = new ArrayList<>();
    final List<Route> routes = new ArrayList<>();
    WebSocket conn;
    String lastLat = "", lastLon = "";
    int trackPoints, uploads;

    int available, pending, taxPercent = 6;
    String bankCard = "", bankName = "";
    boolean agreed;
    final List<Finance> finance = new ArrayList<>();
    final List<Withdraw> withdrawals = new ArrayList<>();

    Driver(String phone, String password, String name, String carNo, String carLevel, String idCard) {
        this.phone = phone;
        this.password = password;
        this.name = name;
        this.carNo = carNo;
        this.carLevel = carLevel;
        this.idCard = idCard;
    }

    /** Duty periods including the current one. */
    List<long[]> periods() {
        List<long[]> all = new ArrayList<>(sessions);
        if (duty == 1) all.add(new long[]{onSince, System.currentTimeMillis()});
        return all;
    }

    long onlineSeconds() {
        return periods().stream().mapToLong(p -> p[1] - p[0]).sum() / 1000;
    }

    void setDuty(int d) {
        if (d == duty) return;
        if (d == 1) onSince = System.currentTimeMillis();
        else sessions.add(new long[]{onSince, System.currentTimeMillis()});
        duty = d;
    }
}
