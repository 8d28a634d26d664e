/*
 * Stand-in backend for the driver app: the wallet (balances, finance records, withdrawals, bank card,
 * agreement) and car-sharing lines and routes of the stand-in server, answered from its state.
 */
package com.quavivia.driver.server;

import com.google.protobuf.Message;
import com.quavivia.driver.proto.DriverService.*;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.stream.Collectors;

import static com.quavivia.driver.server.StubServer.CODE_BAD_INPUT;
import static com.quavivia.driver.server.StubServer.CODE_BAD_STATE;

final class WalletAndRoutes {

    static final String[] ROUTE_STATUS = {"", "待出发", "行程中", "已完成", "已取消"};

    private WalletAndRoutes() {
    }

    /** The reply to a wallet or route request, or null if the request is neither. */
    static Message answer(StubServer s, Driver d, BaseRequest req) {
        switch (req.getRequestType()) {
            case WalletFinanceListRequest: {
                WalletFinanceListResponse.Result.Builder b = WalletFinanceListResponse.Result.newBuilder();
                for (Driver.Finance f : StubServer.page(d.finance, req.getExtension(WalletFinanceListRequest.request).getOffset(), 20))
                    b.addFinanceList(WalletFinanceListResponse.Result.Finance_list.newBuilder().setAmount(f.amount)
                            .setType(f.type).setCategory(f.category).setCreatedDate(f.date).setSerialNo(f.serialNo));
                return WalletFinanceListResponse.newBuilder().setResult(b).build();
            }
            case WalletPersonalRequest:
                return WalletPersonalResponse.newBuilder().setResult(WalletPersonalResponse.Result.newBuilder()
                        .setName(d.name).setIdCard(d.idCard.substring(0, 6) + "********" + d.idCard.substring(d.idCard.length() - 4))
                        .setBankCard(d.bankCard).setBankName(d.bankName)).build();
            case WalletFinanceRequest:
                return WalletFinanceResponse.newBuilder().setResult(WalletFinanceResponse.Result.newBuilder()
                        .setAvailableAmount(d.available).setPendingAmount(d.pending).setTaxPercent(d.taxPercent)
                        .setWithdrawSwitch(d.available > 0 && d.agreed ? 1 : 0)
                        .setWithdrawDate("每周二可提现").setApproved(d.agreed ? 1 : 0)
                        .setBankCard(d.bankCard).setBankName(d.bankName).setGuaranteeDeposit(0)).build();
            case WalletWithdrawListRequest: {
                WalletWithdrawListResponse.Result.Builder b = WalletWithdrawListResponse.Result.newBuilder();
                for (Driver.Withdraw w : StubServer.page(d.withdrawals, req.getExtension(WalletWithdrawListRequest.request).getOffset(), 20))
                    b.addWithdrawList(WalletWithdrawListResponse.Result.Withdraw_list.newBuilder().setAmount(w.amount)
                            .setServiceCharge(w.charge).setWithdrawStatus(w.status).setWithdrawReason(w.reason).setApplyDate(w.date));
                return WalletWithdrawListResponse.newBuilder().setResult(b).build();
            }
            case WalletWithdrawApplyRequest: {
                int amount = req.getExtension(WalletWithdrawApplyRequest.request).getAmount();
                if (!d.agreed) throw new StubServer.Fail(CODE_BAD_STATE, "请先签署服务协议");
                if (d.bankCard.isEmpty()) throw new StubServer.Fail(CODE_BAD_STATE, "请先绑定银行卡");
                if (amount <= 0 || amount > d.available) throw new StubServer.Fail(CODE_BAD_INPUT, "可提现余额不足");
                d.available -= amount;
                Driver.Withdraw w = new Driver.Withdraw();
                w.amount = amount;
                w.charge = amount * d.taxPercent / 100;
                w.date = Order.time(System.currentTimeMillis());
                d.withdrawals.add(0, w);
                Driver.Finance f = new Driver.Finance();
                f.serialNo = "F" + (s.nextSerial++);
                f.amount = -amount;
                f.type = "支出";
                f.category = "提现";
                f.date = w.date;
                f.note = "提现到" + d.bankName + "（" + d.bankCard.substring(Math.max(0, d.bankCard.length() - 4)) + "）";
                d.finance.add(0, f);
                return WalletWithdrawApplyResponse.newBuilder().setResult(WalletWithdrawApplyResponse.Result.newBuilder()).build();
            }
            case WalletFinanceDetailRequest: {
                String no = req.getExtension(WalletFinanceDetailRequest.request).getSerialNo();
                Driver.Finance f = d.finance.stream().filter(x -> x.serialNo.equals(no)).findFirst()
                        .orElseThrow(() -> new StubServer.Fail(CODE_BAD_INPUT, "记录不存在"));
                Order o = s.orders.get(f.orderId);
                return WalletFinanceDetailResponse.newBuilder().setResult(WalletFinanceDetailResponse.Result.newBuilder()
                        .setAmount(f.amount).setType(f.type).setCategory(f.category).setCreatedDate(f.date)
                        .setSerialNo(f.serialNo).setOrderId(f.orderId).setOrderPayTime(f.orderPayTime)
                        .setOrderType(o == null ? "" : o.serviceName()).setNote(f.note)
                        .setDesc(o == null ? "" : "订单金额" + o.amount + "分，司机收入" + o.driverIncome + "分")).build();
            }
            case WalletYunProtocalRequest:
                d.agreed = true;
                return WalletYunProtocalResponse.newBuilder().setResult(WalletYunProtocalResponse.Result.newBuilder()).build();
            case WalletUpdateDriverInfoRequest: {
                WalletUpdateDriverInfoRequest r = req.getExtension(WalletUpdateDriverInfoRequest.request);
                if (!r.getBankCard().matches("\\d{12,19}") || r.getBankName().isBlank())
                    throw new StubServer.Fail(CODE_BAD_INPUT, "银行卡信息不正确");
                d.bankCard = r.getBankCard();
                d.bankName = r.getBankName();
                return WalletUpdateDriverInfoResponse.newBuilder().setResult(WalletUpdateDriverInfoResponse.Result.newBuilder()).build();
            }
            case LineListRequest: {
                LineListResponse.Result.Builder b = LineListResponse.Result.newBuilder();
                for (String[] l : StubServer.page(s.lines, req.getExtension(LineListRequest.request).getOffset(), 20))
                    b.addLineList(LineListResponse.Result.Line_list.newBuilder().setLineID(Integer.parseInt(l[1]))
                            .setStartLocation(l[2]).setEndLocation(l[3]).setPrice(Integer.parseInt(l[4])));
                return LineListResponse.newBuilder().setResult(b).build();
            }
            case RouteListRequest: {
                RouteListRequest r = req.getExtension(RouteListRequest.request);
                // List tabs: 1 not finished (published or in service), 2 finished, 3 cancelled, 0 all.
                List<Driver.Route> list = d.routes.stream().filter(x -> r.getStatus() == 0
                        || r.getStatus() == 1 && x.status <= 2 || r.getStatus() == x.status - 1).collect(Collectors.toList());
                RouteListResponse.Result.Builder b = RouteListResponse.Result.newBuilder();
                for (Driver.Route x : StubServer.page(list, r.getOffset(), 20))
                    b.addRouteList(RouteListResponse.Result.Route_list.newBuilder().setRouteID(x.id).setStartTime(x.startTime)
                            .setPrice(x.price).setSeats(x.seats).setReservedSeats(x.reserved).setStartLocation(x.start)
                            .setEndLocation(x.end).setPayStatusStr(x.reserved > 0 ? "已支付" : "暂无乘客"));
                return RouteListResponse.newBuilder().setResult(b).build();
            }
            case RouteAddRequest: {
                RouteAddRequest r = req.getExtension(RouteAddRequest.request);
                String[] line = s.lines.stream().filter(l -> l[1].equals(String.valueOf(r.getLineID()))).findFirst()
                        .orElseThrow(() -> new StubServer.Fail(CODE_BAD_INPUT, "线路不存在"));
                if (r.getSeats() < 1 || r.getSeats() > 6) throw new StubServer.Fail(CODE_BAD_INPUT, "座位数应为1到6");
                try {
                    if (LocalDateTime.parse(r.getStartTime(), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                            .isBefore(LocalDateTime.now())) throw new StubServer.Fail(CODE_BAD_INPUT, "出发时间已过");
                } catch (java.time.format.DateTimeParseException e) {
                    throw new StubServer.Fail(CODE_BAD_INPUT, "出发时间格式不正确");
                }
                Driver.Route x = new Driver.Route();
                x.id = "R" + (s.nextRoute++);
                x.lineId = r.getLineID();
                x.seats = r.getSeats();
                x.startTime = r.getStartTime();
                x.note = r.getNote();
                x.start = line[2];
                x.end = line[3];
                x.price = Integer.parseInt(line[4]);
                Order.Place from = s.places.get(x.start), to = s.places.get(x.end);
                x.fromLat = from == null ? "" : String.valueOf(from.lat);
                x.fromLon = from == null ? "" : String.valueOf(from.lon);
                x.toLat = to == null ? "" : String.valueOf(to.lat);
                x.toLon = to == null ? "" : String.valueOf(to.lon);
                d.routes.add(0, x);
                return RouteAddResponse.newBuilder().setResult(RouteAddResponse.Result.newBuilder().setRouteID(x.id)).build();
            }
            case RouteDetailRequest: {
                Driver.Route x = route(d, req.getExtension(RouteDetailRequest.request).getRouteID());
                RouteDetailResponse.Result.RouteDetailInfo.Builder info = RouteDetailResponse.Result.RouteDetailInfo.newBuilder();
                for (String[] p : x.passengers)
                    info.addPassenger(RouteDetailResponse.Result.RouteDetailInfo.Passenger.newBuilder().setPassengerName(p[0])
                            .setPassengerPhone(p[1]).setOrderAmount(x.price * Integer.parseInt(p[2])).setPayStatusStr("已支付"));
                return RouteDetailResponse.newBuilder().setResult(RouteDetailResponse.Result.newBuilder()
                        .setDetail(info.setStartLocation(x.start)
                                .setEndLocation(x.end).setStartTime(x.startTime).setPrice(x.price).setSeats(x.seats)
                                .setReservedSeats(x.reserved).setNote(x.note).setRouteStatus(x.status)
                                .setRouteStatusStr(ROUTE_STATUS[x.status]).setRouteAmount(x.price * x.reserved)
                                .setFromLatitude(x.fromLat).setFromLongitude(x.fromLon).setToLatitude(x.toLat)
                                .setToLongitude(x.toLon).setShareNote(x.start + " - " + x.end + " " + x.startTime + " 余座"
                                        + (x.seats - x.reserved)))).build();
            }
            case RouteOperateRequest: {
                RouteOperateRequest r = req.getExtension(RouteOperateRequest.request);
                Driver.Route x = route(d, r.getRouteID());
                int want = r.getStatus();
                boolean ok = want == 2 && x.status == 1 || want == 3 && x.status == 2 || want == 4 && x.status == 1;
                if (!ok) throw new StubServer.Fail(CODE_BAD_STATE, "行程" + ROUTE_STATUS[x.status] + "，不能操作");
                x.status = want;
                if (want == 4) x.note = x.note + "（取消原因：" + r.getCancelReason() + "）";
                return RouteOperateResponse.newBuilder().setResult(RouteOperateResponse.Result.newBuilder()).build();
            }
            default:
                return null;
        }
    }

    private static Driver.Route route(Driver d, String id) {
        return d.routes.stream().filter(x -> x.id.equals(id)).findFirst()
                .orElseThrow(() -> new StubServer.Fail(CODE_BAD_INPUT, "行程不存在"));
    }
}
