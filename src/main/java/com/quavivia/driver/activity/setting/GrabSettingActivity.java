/*
 * Settings screen for order taking with two parts: an auto-accept switch and a list of car types
 * the driver accepts. On creation it asks the server for the current switch state through
 * SwitchBusinessCallback, and it shows or hides each part based on the driver's city flag and the
 * stored car types. A tap on the switch restores the last saved state and then opens a confirm
 * dialog whose listener makes the change. Car-type rows toggle in memory on tap, and the submit
 * button hands them to SaveAcceptOrderClickListener.
 */
package com.quavivia.driver.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.order.OrderItem;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.widget.SwitchButton;

import java.util.List;

public class GrabSettingActivity extends BaseActivity {
    @BindView(R.id.grab_setting_switch)
    SwitchButton aSwitch;// 接单界面 自动接单的开关
    @BindView(R.id.grab_order_setting_group)
    Group grabOrderGroup; //  自动接单功能关闭时，此控件隐藏，表明没有自动接单功能的城市不显示该控件
    @BindView(R.id.take_order_setting_group)
    Group takeOrderGroup;
    @BindView(R.id.rv_take_order_setting)
    RecyclerView rvTakeOrderSetting;
    /**
     * Created only when stored car types are non-empty; it stays null otherwise, together with the
     * list's click handling.
     */
    TakeOrderSettingAdapter takeOrderAdapter;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Dialog ids passed to showDialog and matched in onCreateDialog: the open dialog is offered
     * when the switch is off, the close dialog when it is on.
     */
    private static final int OPEN_DIALOG = 0;
    private static final int CLOSE_DIALOG = 1;
    UserApi driverApi = ApiRegistry.getApi(UserApi.class);
    /**
     * Last value passed to updateSwitch, where "1" means enabled; it stays null until updateSwitch
     * is first called.
     */
    private String switchState;

    public static void start(Activity from) {
        ActivityNavigator.from(from).to(GrabSettingActivity.class).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load is asynchronous, so its reply can arrive after initGrabSettings has already
        // configured the views; 3 and -1 are passed unchanged to switchBusiness and to the
        // callback.
        loadSettings(3, -1);
        initGrabSettings();
    }

    @OnClick(R.id.grab_setting_switch)
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.grab_setting_switch:
                updateSwitch(switchState);// 因为开关被点击就变化了，这里要先更新到上次保存的状态
                // After the restore, isChecked reflects the saved state: "1" leaves it checked and
                // offers the close dialog, while null, "0" or any other value leaves it unchecked
                // and offers the open dialog.
                if (aSwitch.isChecked()) {
                    showDialog(CLOSE_DIALOG);
                } else {
                    showDialog(OPEN_DIALOG);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sends the request with an empty third argument, and the callback receives this activity
     * twice along with the same type and execute values so it can act on the reply.
     */
    final void loadSettings(int type, int execute) {
        driverApi.switchBusiness(type, execute, "").async(new SwitchBusinessCallback(this, this,
                type, execute));


    }

    /**
     * Uses "1".equals so that a null state simply unchecks the switch instead of throwing.
     */
    void updateSwitch(String switchState) {
        this.switchState = switchState;
        if ("1".equals(switchState)) {// 开启自动接单
            aSwitch.setChecked(true);
        } else {// 关闭自动接单
            aSwitch.setChecked(false);
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int code, Bundle args) {
        if (code == OPEN_DIALOG) {// 开启自动接单
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.grab_order_open_dialog_title);
            builder.setMessage(R.string.grab_order_open_dialog_content);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new EnableGrabOrderListener(this));
            return builder.create();
        } else if (code == CLOSE_DIALOG) {// 关闭自动接单
            CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
            builder.setTitle(R.string.grab_order_close_dialog_title);
            builder.setMessage(R.string.grab_order_close_dialog_content);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.ok);
            builder.setOnClickListener(new DisableGrabOrderListener(this));
            return builder.create();
        } else {
            // Any other id is left to the superclass.
            return super.onCreateDialog(code, args);
        }
    }

    private void initGrabSettings() {
//        获取到城市是否需要显示自动接单,根据条件决定是否显示切换開啟自動接單的控件

        DriverService.LoginResponse.Result.Driver_info driverInfo = driverApi.getDriverInfo();
        // Only a city flag of exactly 1 shows the auto-accept controls; a null driver info or any
        // other value hides them with GONE, so they take no space.
        if (driverInfo != null && driverInfo.getCityAutoTakeEnable() == 1) {
            grabOrderGroup.setVisibility(View.VISIBLE);
        } else {
            grabOrderGroup.setVisibility(View.GONE);
        }

        CarModelParser carModelParser = new CarModelParser();
        String carTypes = OrderLevelSetting.getInstance().getCarTypes();
        String carTypesName = OrderLevelSetting.getInstance().getCarTypeNames();
        // A null or empty car-type string hides the whole list section and leaves both the adapter
        // and the submit listener unset.
        if (TextUtils.isEmpty(carTypes)) {
            takeOrderGroup.setVisibility(View.GONE);
        } else {
            // This parser has parsed the strings before it is handed to
            // SaveAcceptOrderClickListener, while the adapter's list comes from a second parse.
            carModelParser.parseCarModels(carTypes, carTypesName);
            takeOrderAdapter = new TakeOrderSettingAdapter(this, new CarModelParser()
                    .parseCarModels(carTypes, carTypesName));
            rvTakeOrderSetting.setLayoutManager(new LinearLayoutManager(GrabSettingActivity.this));
            rvTakeOrderSetting.setAdapter(takeOrderAdapter);
            // Row taps only flip the matching item's checked flag in memory; nothing is sent from
            // here.
            takeOrderAdapter.setOnItemClickListener(position -> {
                toggleItem(position);
            });
            btnSubmit.setOnClickListener(new SaveAcceptOrderClickListener(this, carModelParser));

        }

    }


    /**
     * 切换当前recycleview item的选中状态
     */
    private void toggleItem(int position) {
        // Edits the adapter's list in place and refreshes only that row. For example, tapping
        // position 2 whose item is unchecked sets it checked and rebinds row 2 alone. The position
        // must be a valid index into the list.
        List<OrderItem> list = takeOrderAdapter.getItems();
        boolean checked = !list.get(position).isChecked();
        list.get(position).setChecked(checked);
        takeOrderAdapter.notifyItemChanged(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grab_setting;
    }


    /**
     * Plain RecyclerView.Adapter over OrderItem rows that casts holders to its own ViewHolder and
     * forwards row clicks by position to a BaseRecyclerAdapter.OnItemClickListener.
     */
    public static class TakeOrderSettingAdapter extends RecyclerView.Adapter {
        private Context context;
        private List<OrderItem> items;
        private BaseRecyclerAdapter.OnItemClickListener itemClickListener;

        public TakeOrderSettingAdapter(Context context, List<OrderItem> items) {
            this.context = context;
            this.items = items;

        }

        public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Replaces the list reference and redraws every row. getItems returns that same reference,
         * so callers change the adapter's data directly.
         */
        public void setItems(List<OrderItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        public List<OrderItem> getItems() {
            return this.items;
        }

        public ViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.take_order_setting_item, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return newViewHolder(parent, viewType);
        }

        /**
         * The click lambda captures the position given at bind time, so rows that move must be
         * rebound through notify calls for clicks to reach the right item.
         */
        public void bindItem(ViewHolder holder, int position) {
            OrderItem item = items.get(position);


            holder.clTakeorderSetting.setOnClickListener(v ->
            {
                onItemClicked(position, v);
            });

            // The separator is hidden on row 0 only, so a list of three rows shows two separators.
            holder.topLine.setVisibility(isFirstItem(position) ? View.GONE : View.VISIBLE);
            holder.tvTypeNameText.setText(item.getValue());
            // The check state is set on every bind, so a recycled row never keeps a previous
            // item's check.
            holder.cbTypeName.setChecked(item.isChecked());

        }

        private void onItemClicked(int position, View itemView) {
            // Clicks are dropped while no listener is set.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        public boolean isFirstItem(int position) {
            return position == 0;
        }

        /**
         * A non-static inner class, so each holder keeps a reference to its adapter.
         * ButterKnife.bind fills its four fields through the generated ViewHolder binding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.cl_take_order_setting)
            ConstraintLayout clTakeorderSetting;
            @BindView(R.id.cb_take_order)
            CheckBox cbTypeName;
            @BindView(R.id.tv_take_order_type)
            TextView tvTypeNameText;
            @BindView(R.id.top_line)
            View topLine;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
