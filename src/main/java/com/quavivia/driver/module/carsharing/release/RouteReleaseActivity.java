/*
 * Screen where a route is published: the chosen line's id, endpoints and price arrive as intent
 * extras, and seat count, departure time and an optional note are filled in through dialogs.
 * Listeners bound by RouteReleaseActivity_ViewBinding call onClick, rules and routeRelease. The
 * dialog callbacks SeatSelectListener, TimeChooseListener and RouteNoteListener write seatCount,
 * startTime and note straight into package-private fields and then update the view. routeRelease
 * sends the collected values through RouteApi and RouteAddCallback handles the reply. A newly
 * picked line comes back through onActivityResult, which replaces the line data and redraws the
 * address views.
 */
package com.quavivia.driver.module.carsharing.release;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.RouteApi;
import com.quavivia.driver.module.carsharing.linelist.RouteLineListActivity;
import com.quavivia.driver.module.carsharing.view.NoteInputDialog;
import com.quavivia.driver.module.carsharing.view.SeatPickerDialog;
import com.quavivia.driver.module.carsharing.view.TimePickerDialog;
import com.quavivia.driver.util.BankCardFormatter;
import com.quavivia.driver.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布拼车
 */

public class RouteReleaseActivity extends BaseActivity {
    /**
     * onActivityResult accepts line data only under this code and reads the same extra keys that
     * start writes.
     */
    public static final int REQUEST_CODE_EDIT = 100;

    @BindView(R.id.ll_route_release)
    LinearLayout llRouteRelease;

    //顶部规则
    @BindView(R.id.title_bar_right_text)
    TextView tvRules;

    //出发地
    @BindView(R.id.tv_from_address)
    TextView tvFromAddress;

    //目的地
    @BindView(R.id.tv_to_address)
    TextView tvToAddress;

    //座价格
    @BindView(R.id.tv_seat_price)
    TextView tvSeatPrice;

    //座位数
    @BindView(R.id.tv_route_seats)
    TextView tvSeats;

    //发车时间
    @BindView(R.id.tv_route_start_time)
    TextView tvStartTime;

    //备注
    @BindView(R.id.tv_route_note)
    TextView tvNotes;

    // 发布拼车
    @BindView(R.id.btn_route_release)
    Button btnRelease;
    /**
     * Built once in initSeats, and the same list is handed to SeatPickerDialog every time it
     * opens.
     */
    private List<Seat> seats;
    //线路id
    private int lineId;
    private String fromAddress;
    private String toAddress;
    private int price;
    private RouteApi routeService;
    /**
     * seatCount and startTime stay 0 until the user picks them, and updateReleaseButton treats 0
     * as unset. They are package-private so the listener classes can write them.
     */
    int seatCount;
    long startTime;
    /**
     * Starts empty rather than null, so both the add request and the note dialog get a string.
     */
    String note = "";

    /**
     * Extra keys here must match those read in initViews and onActivityResult.
     */
    public static void start(Activity activity, int lineId, String fromAddress,
                             String toAddress, int price) {
        ActivityNavigator.from(activity)
            .to(RouteReleaseActivity.class).putExtra("lineID", lineId)
            .putExtra("fromAddress", fromAddress).putExtra("toAddress", toAddress)
            .putExtra("price", price).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        routeService = ApiRegistry.getApi(RouteApi.class);
        // If an int extra is missing, lineId and price both become -1.
        lineId = getIntent().getIntExtra("lineID", -1);
        fromAddress = getIntent().getStringExtra("fromAddress");
        toAddress = getIntent().getStringExtra("toAddress");
        price = getIntent().getIntExtra("price", -1);
        tvRules.setText(getResources().getString(R.string.car_sharing_rules));
        tvRules.setTextSize(16);
        tvRules.setTextColor(ContextCompat.getColor(this, R.color.gray_666666));
        // The rules label is styled but hidden. INVISIBLE keeps its layout space.
        tvRules.setVisibility(View.INVISIBLE);
        refreshAddressViews();
        initSeats();
    }

    private void initSeats() {
        seats = new ArrayList<>();
        // Seat ids run from 1 to 15 and equal the seat count. For example, index 2 gives id 3 with
        // label "3座".
        int maxSeatCount = 15;
        boolean isSelect = false;
        for (int i = 0; i < maxSeatCount; i++){
            seats.add(new Seat(i + 1, (i + 1) + "座", isSelect));
        }
    }

    private void refreshAddressViews() {
        tvFromAddress.setText(fromAddress);
        tvToAddress.setText(toAddress);
        tvSeatPrice.setText(BankCardFormatter.formatPrice(price));
    }

    private void showSeatDialog() {
        new SeatPickerDialog.Builder(this)
                .setSeats(seats)
                .setListener(new SeatSelectListener(this))
                .build()
                .show(getSupportFragmentManager(), "seats");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_release;
    }

    @OnClick({
        R.id.ll_route_line_info,
        R.id.ll_route_seats,
        R.id.ll_route_start_time,
        R.id.ll_route_note
    })
    protected void onClick(View view) {
        // Each case returns. The default case ignores any id not listed in the annotation.
        switch (view.getId()) {
            case R.id.ll_route_line_info:
                RouteLineListActivity.startForResult(this, true);
                return;
            //座位布局
            case R.id.ll_route_seats:
                showSeatDialog();
                return;
            case R.id.ll_route_start_time:
                showTimePicker();
                return;
            case R.id.ll_route_note:
                showNoteDialog();
                return;
            default:
                return;
        }
    }

    private void showTimePicker() {
        new TimePickerDialog.Builder(this)
                .setListener(new TimeChooseListener(this))
                .setMinOffset(0)
                .setMaxOffset(7 * 24 * 60) //7天
                .setInitialTime(startTime)
                .build()
                .show(getSupportFragmentManager(), "TimeChoose");
    }

    private void showNoteDialog() {
        new NoteInputDialog.Builder(this)
                .setNote(note)
                .setListener(new RouteNoteListener(this))
                .build()
                .show(getSupportFragmentManager(), "routeNote");
    }

    final void updateReleaseButton() {
        // Both seat count and start time must be set, and either one still at 0 disables the
        // button. The note is optional.
        if (seatCount != 0 && startTime != 0) {
            btnRelease.setEnabled(true);
        } else {
            btnRelease.setEnabled(false);
        }
    }

    //顶部规则
    @OnClick(R.id.title_bar_right_text)
    protected void rules() {
        ToastUtils.showShort("小姐姐还在马不停蹄的开发中～");

    }

    // 发布拼车
    @OnClick(R.id.btn_route_release)
    protected void routeRelease() {
        // The time is checked again here because it can lapse between picking and tapping. A past
        // time stops the request before anything is sent.
        if (startTime < System.currentTimeMillis()){
            ToastUtils.showShort("时间已过期，请重新选择出发时间");
            return;
        }
        // startTime is sent as a formatted date-time string. The activity itself is also passed as
        // the dialog host for the callback.
        routeService.addRoute(lineId, seatCount, DateUtil.formatDateTimeSeconds(startTime), note)
                .async(new RouteAddCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data returns before the request code is checked, as when the line pick is left
        // without a result.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_EDIT) {
            lineId = data.getIntExtra("lineID", -1);
            fromAddress = data.getStringExtra("fromAddress");
            toAddress = data.getStringExtra("toAddress");
            price = data.getIntExtra("price", -1);
            refreshAddressViews();
        }
    }
}
