/*
 * Stand-in backend for the driver app: the statistics that StatisticsRequest asks for, computed
 * from the stand-in server's orders and the driver's duty periods (JSON strings, as the app reads).
 */
package com.quavivia.driver.server;

import com.google.gson.Gson;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Statistics {

    static final int[][] PEAK_HOURS = {{7, 9}, {17, 19}};

    private Statistics() {
    }

    /** 1 this month's completion rate, 2 this and last month day by day, 3 online time per day, 41/43 rules pages. */
    static String data(StubServer s, Driver d, int type) {
        switch (type) {
            case 1: {
                Map<String, Object> m = month(s, d, YearMonth.now());
                m.remove("singleRates");
                m.remove("monthName");
                return new Gson().toJson(m);
            }
            case 2: {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("curMonth", month(s, d, YearMonth.now()));
                m.put("preMonth", month(s, d, YearMonth.now().minusMonths(1)));
                return new Gson().toJson(m);
            }
            case 3:
                return new Gson().toJson(Map.of("online_time_list", online(d)));
            case 41:
                return "http://localhost:" + s.getPort() + "/rules/order-rate";
            case 43:
                return "http://localhost:" + s.getPort() + "/rules/online-time";
            default:
                throw new StubServer.Fail(StubServer.CODE_UNSUPPORTED, "不支持的统计类型 " + type);
        }
    }

    private static LocalDate day(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).toLocalDate();
    }

    private static String rate(int finished, int total) {
        return total == 0 ? "0.00%" : String.format("%.2f%%", 100.0 * finished / total);
    }

    /** Orders the driver took per day: total, finished (paid) and the rate. */
    private static Map<String, Object> month(StubServer s, Driver d, YearMonth ym) {
        List<Map<String, String>> days = new ArrayList<>();
        int total = 0, finished = 0;
        LocalDate last = ym.equals(YearMonth.now()) ? LocalDate.now() : ym.atEndOfMonth();
        for (LocalDate day = ym.atDay(1); !day.isAfter(last); day = day.plusDays(1)) {
            final LocalDate dd = day;
            List<Order> taken = s.mine(d, o -> day(o.createdAt).equals(dd));
            int t = taken.size(), f = (int) taken.stream().filter(o -> o.status == 9).count();
            total += t;
            finished += f;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("date", day.toString());
            m.put("dayHaveData", t > 0 ? "1" : "0");
            m.put("finishedOrders", String.valueOf(f));
            m.put("singleRate", rate(f, t));
            m.put("totalOrders", String.valueOf(t));
            days.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("monthName", ym.getYear() + "年" + ym.getMonthValue() + "月");
        m.put("monthHaveData", total > 0 ? "1" : "0");
        m.put("monthSingleRate", rate(finished, total));
        m.put("singleRates", days);
        return m;
    }

    /** Seconds on duty per day, and the part of them in peak hours, newest day first. */
    private static List<Map<String, String>> online(Driver d) {
        Map<LocalDate, long[]> byDay = new LinkedHashMap<>();
        for (long[] p : d.periods()) {
            for (long t = p[0]; t < p[1]; t += 60000) {
                LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(t), ZoneId.systemDefault());
                long[] v = byDay.computeIfAbsent(at.toLocalDate(), k -> new long[2]);
                long ms = Math.min(60000, p[1] - t);
                v[0] += ms;
                for (int[] h : PEAK_HOURS) if (at.getHour() >= h[0] && at.getHour() < h[1]) v[1] += ms;
            }
        }
        List<Map<String, String>> list = new ArrayList<>();
        byDay.forEach((day, v) -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("time", day.toString());
            m.put("total_time", String.valueOf(v[0] / 1000));
            m.put("peak_time", String.valueOf(v[1] / 1000));
            list.add(0, m);
        });
        return list;
    }
}
