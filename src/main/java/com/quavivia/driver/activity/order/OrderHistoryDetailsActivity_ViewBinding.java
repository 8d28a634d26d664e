/*
 * Binds the order-history detail screen's views from a layout into fields of
 * OrderHistoryDetailsActivity, using ButterKnife's Utils lookups, and clears them again on unbind.
 * One constructor finds each required view by resource id and writes it straight into the
 * activity's fields. It also hooks a click listener onto the title bar's right-hand text. unbind()
 * reverses this: it nulls every field set here, detaches the listener, then hands off to the base
 * binding. The activity therefore depends on the constructor having run before it touches these
 * fields, and on unbind() being called once.
 */
package com.quavivia.driver.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;
import com.quavivia.driver.activity.BaseActivity_ViewBinding;

/**
 * Extends the base activity binding, so the base class binds its own views in the same pass, both
 * when built and when cleared.
 */
public class OrderHistoryDetailsActivity_ViewBinding extends BaseActivity_ViewBinding
{

	/**
	 * Set in the constructor and nulled first in unbind(); a null value is how a second unbind()
	 * call is detected.
	 */
	private OrderHistoryDetailsActivity target;

	/**
	 * Holds the title bar text view beyond the constructor only so unbind() can remove the click
	 * listener that was set on it.
	 */
	private View						titleBarRightView;

	@UiThread
	public OrderHistoryDetailsActivity_ViewBinding(OrderHistoryDetailsActivity target)
	{
		// Uses the window's decor view as the search root, so every id below is looked up across
		// the whole window. The activity's content must already be set, or the required lookups
		// fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderHistoryDetailsActivity_ViewBinding(final OrderHistoryDetailsActivity target, View source)
	{
		// The super call comes first, so the base class's views are bound before this class binds
		// its own on the same source.
		super(target, source);

		this.target = target;

		View view;
		// The description string is only used to build the exception message if the id is absent.
		// In that case findRequiredView throws rather than returning null.
		view = Utils.findRequiredView(source, R.id.title_bar_right_text, "field 'titleBarRightText' and method 'onViewClicked'");
		// castView checks the found view against TextView and fails with the given description if
		// it is some other type. The raw view is kept for the listener below.
		target.titleBarRightText = Utils.castView(view, R.id.title_bar_right_text, "field 'titleBarRightText'", TextView.class);
		titleBarRightView = view;
		// The listener receives this binding and the activity, so it can reach both while the
		// bindings are live.
		view.setOnClickListener(new DetailsViewClickListener(this,target));
		// findRequiredViewAsType combines the lookup and the type check. Each binding from here on
		// fails fast if its id is missing from the layout or holds a view of a different class.
		target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_history_detail, "field 'orderIdTv'", TextView.class);
		target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.order_status_history_detail, "field 'orderStatusTv'", TextView.class);
		target.containerOnPriceInOrderDetail = Utils.findRequiredViewAsType(source, R.id.container_one_price_histoty_detail, "field 'containerOnPriceInOrderDetail'", LinearLayout.class);
		target.containerOnePrice = Utils.findRequiredViewAsType(source, R.id.ll_one_price_history_detail, "field 'containerOnePrice'", LinearLayout.class);
		target.containerCoastDetail = Utils.findRequiredViewAsType(source, R.id.ll_coast_detail_history_detail, "field 'containerCoastDetail'", LinearLayout.class);
		target.containerRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark_history_detail, "field 'containerRemark'", LinearLayout.class);
		target.containerCancelFee = Utils.findRequiredViewAsType(source, R.id.ll_cancel_fee_history_detail, "field 'containerCancelFee'", LinearLayout.class);
		target.serviceType = Utils.findRequiredViewAsType(source, R.id.service_type_history_detail, "field 'serviceType'", TextView.class);
		target.carType = Utils.findRequiredViewAsType(source, R.id.car_type_history_detail, "field 'carType'", TextView.class);
		target.facePayImg = Utils.findRequiredViewAsType(source, R.id.pay_type_img_history_detail, "field 'facePayImg'", ImageView.class);
		// This one uses plain findRequiredView, so the divider is accepted as any View subclass
		// and no type check is made.
		target.lineOnPrice = Utils.findRequiredView(source, R.id.line_history_retail, "field 'lineOnPrice'");
		target.onePrice = Utils.findRequiredViewAsType(source, R.id.one_price_history_detail, "field 'onePrice'", TextView.class);
		target.makeOrderTime = Utils.findRequiredViewAsType(source, R.id.make_order_time_history_retail, "field 'makeOrderTime'", TextView.class);
		target.usrCarTime = Utils.findRequiredViewAsType(source, R.id.use_car_time_history_retail, "field 'usrCarTime'", TextView.class);
		target.upCarAddressTop = Utils.findRequiredViewAsType(source, R.id.up_car_address_top, "field 'upCarAddressTop'", TextView.class);
		target.upCarAddressBottom = Utils.findRequiredViewAsType(source, R.id.up_car_address_bottom, "field 'upCarAddressBottom'", TextView.class);
		target.downCarAddressTop = Utils.findRequiredViewAsType(source, R.id.down_car_address_top, "field 'downCarAddressTop'", TextView.class);
		target.downCarAddressBottom = Utils.findRequiredViewAsType(source, R.id.down_car_address_bottom, "field 'downCarAddressBottom'", TextView.class);
		target.passengerName = Utils.findRequiredViewAsType(source, R.id.people_name_history_retail, "field 'passengerName'", TextView.class);
		// Several of these rows are containers rather than text views, bound as LinearLayout so
		// the activity can act on whole sections of the screen, not just their text.
		target.containerAirNumber = Utils.findRequiredViewAsType(source, R.id.container_air_number, "field 'containerAirNumber'", LinearLayout.class);
		target.airOrStation = Utils.findRequiredViewAsType(source, R.id.air_or_station_history_detail, "field 'airOrStation'", TextView.class);
		target.airOrStationNumber = Utils.findRequiredViewAsType(source, R.id.air_number_history_detail, "field 'airOrStationNumber'", TextView.class);
		target.containerRemarkUser = Utils.findRequiredViewAsType(source, R.id.container_remark_user, "field 'containerRemarkUser'", LinearLayout.class);
		target.remarkUser = Utils.findRequiredViewAsType(source, R.id.remark_history_retail, "field 'remarkUser'", TextView.class);
		target.containerMatterAndAttention = Utils.findRequiredViewAsType(source, R.id.container_matter_attention, "field 'containerMatterAndAttention'", LinearLayout.class);
		target.matterAttention = Utils.findRequiredViewAsType(source, R.id.matter_attention_history_retail, "field 'matterAttention'", TextView.class);
		target.orderTotalFeeCancel = Utils.findRequiredViewAsType(source, R.id.order_total_fee_cancel_history, "field 'orderTotalFeeCancel'", TextView.class);
		target.cancelFeeCancel = Utils.findRequiredViewAsType(source, R.id.cancel_fee_cancel_history, "field 'cancelFeeCancel'", TextView.class);
		target.onePriceComplete = Utils.findRequiredViewAsType(source, R.id.one_price_complete, "field 'onePriceComplete'", TextView.class);
		target.orderTotalFee = Utils.findRequiredViewAsType(source, R.id.order_total_price_history_detail, "field 'orderTotalFee'", TextView.class);
		target.aheadMoney = Utils.findRequiredViewAsType(source, R.id.ahead_money_history_detail, "field 'aheadMoney'", TextView.class);
		target.facePayMoney = Utils.findRequiredViewAsType(source, R.id.face_pay_money_history_detail, "field 'facePayMoney'", TextView.class);
		target.baseMoney = Utils.findRequiredViewAsType(source, R.id.base_money_history_detail, "field 'baseMoney'", TextView.class);
		target.mileage = Utils.findRequiredViewAsType(source, R.id.mileage_history_detail, "field 'mileage'", TextView.class);
		target.mileageFee = Utils.findRequiredViewAsType(source, R.id.mileage_fee_history_detail, "field 'mileageFee'", TextView.class);
		target.tripTime = Utils.findRequiredViewAsType(source, R.id.duration_history_detail, "field 'tripTime'", TextView.class);
		target.tripTimeFee = Utils.findRequiredViewAsType(source, R.id.duration_fee_history_detail, "field 'tripTimeFee'", TextView.class);
		target.fastSpeedFee = Utils.findRequiredViewAsType(source, R.id.fast_speed_fee_history_detail, "field 'fastSpeedFee'", TextView.class);
		target.parkFee = Utils.findRequiredViewAsType(source, R.id.park_fee_history_detail, "field 'parkFee'", TextView.class);
		target.nightServiceFee = Utils.findRequiredViewAsType(source, R.id.night_service_fee_history_detail, "field 'nightServiceFee'", TextView.class);
		target.longWayFee = Utils.findRequiredViewAsType(source, R.id.long_way_service_fee_history_detail, "field 'longWayFee'", TextView.class);
		target.makeDriverServiceFee = Utils.findRequiredViewAsType(source, R.id.make_driver_service_fee_history_detail, "field 'makeDriverServiceFee'", TextView.class);
		// The fee rows come in pairs: a container per charge plus the text view for its amount,
		// bound earlier. This allows a row to be handled separately from its value.
		target.containerAheadMoney = Utils.findRequiredViewAsType(source, R.id.container_ahead_money, "field 'containerAheadMoney'", LinearLayout.class);
		target.containerFacePayMoney = Utils.findRequiredViewAsType(source, R.id.container_face_pay_money, "field 'containerFacePayMoney'", LinearLayout.class);
		target.containerFastSpeedFee = Utils.findRequiredViewAsType(source, R.id.container_fast_speed_fee, "field 'containerFastSpeedFee'", LinearLayout.class);
		target.containerParkFee = Utils.findRequiredViewAsType(source, R.id.container_park_fee, "field 'containerParkFee'", LinearLayout.class);
		target.containerNightServiceFee = Utils.findRequiredViewAsType(source, R.id.container_night_service_fee, "field 'containerNightServiceFee'", LinearLayout.class);
		target.containerLongWayFee = Utils.findRequiredViewAsType(source, R.id.container_long_way_service_fee, "field 'containerLongWayFee'", LinearLayout.class);
		target.containerMakeDriverFee = Utils.findRequiredViewAsType(source, R.id.container_make_driver_service_fee, "field 'containerMakeDriverFee'", LinearLayout.class);
		target.defaultLayout = Utils.findRequiredViewAsType(source, R.id.default_layout, "field 'defaultLayout'", LinearLayout.class);
		target.containerUp = Utils.findRequiredViewAsType(source, R.id.container_up, "field 'containerUp'", LinearLayout.class);
		target.containerBttom = Utils.findRequiredViewAsType(source, R.id.container_bottom, "field 'containerBttom'", LinearLayout.class);
		// This is the last required lookup. If this id is missing, the exception comes after every
		// earlier field has already been assigned on the activity.
		target.channalName = Utils.findRequiredViewAsType(source,R.id.channal_name,"field 'channalName'",TextView.class);
	}

	@Override
	public void unbind()
	{
		// A local copy is taken so the field can be cleared before the activity's views are
		// released.
		OrderHistoryDetailsActivity target = this.target;
		// A second unbind(), or one after a failed clear, ends here with an exception instead of
		// silently working on a null activity.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling the field before anything else means that even if a later step throws, any later
		// call hits the check above.
		this.target = null;

		// Every field the constructor set is reset to null, so the activity keeps no references to
		// views from this layout once unbound. Code in the activity that reads these fields
		// afterwards sees null.
		target.titleBarRightText = null;
		target.orderIdTv = null;
		target.orderStatusTv = null;
		target.containerOnPriceInOrderDetail = null;
		target.containerOnePrice = null;
		target.containerCoastDetail = null;
		target.containerRemark = null;
		target.containerCancelFee = null;
		target.serviceType = null;
		target.carType = null;
		target.facePayImg = null;
		target.lineOnPrice = null;
		target.onePrice = null;
		target.makeOrderTime = null;
		target.usrCarTime = null;
		target.upCarAddressTop = null;
		target.upCarAddressBottom = null;
		target.downCarAddressTop = null;
		target.downCarAddressBottom = null;
		target.passengerName = null;
		target.containerAirNumber = null;
		target.airOrStation = null;
		target.airOrStationNumber = null;
		target.containerRemarkUser = null;
		target.remarkUser = null;
		target.containerMatterAndAttention = null;
		target.matterAttention = null;
		target.orderTotalFeeCancel = null;
		target.cancelFeeCancel = null;
		target.onePriceComplete = null;
		target.orderTotalFee = null;
		target.aheadMoney = null;
		target.facePayMoney = null;
		target.baseMoney = null;
		target.mileage = null;
		target.mileageFee = null;
		target.tripTime = null;
		target.tripTimeFee = null;
		target.fastSpeedFee = null;
		target.parkFee = null;
		target.nightServiceFee = null;
		target.longWayFee = null;
		target.makeDriverServiceFee = null;
		target.containerAheadMoney = null;
		target.containerFacePayMoney = null;
		target.containerFastSpeedFee = null;
		target.containerParkFee = null;
		target.containerNightServiceFee = null;
		target.containerLongWayFee = null;
		target.containerMakeDriverFee = null;
		target.defaultLayout = null;
		target.containerUp = null;
		target.containerBttom = null;
		target.channalName = null;

		// Removing the listener drops the view's reference to the listener object, which holds
		// this binding and the activity. Nulling the field afterwards means this cannot run twice.
		titleBarRightView.setOnClickListener(null);
		titleBarRightView = null;

		// The base class is cleared last, after this class's own fields and listener, the reverse
		// of the constructor's order.
		super.unbind();
	}
}
