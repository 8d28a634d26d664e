/*
 * Shows one order's reconciliation request. start passes the order id as the orderId extra;
 * onCreate sets up the headings and sends the request, whose result goes to
 * LookReconciliationCallback. bindReconciliation fills the views from a LookReconciliationBean. It
 * shows fee, time and mileage rows only for non-empty values and places dividers according to the
 * rows already visible above them. It also sets a pending or processed status and lists the
 * recorded timestamps. Tapping the title opens a help page in a web view, and the back icon
 * finishes the screen.
 */
package com.quavivia.driver.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.model.json.LookReconciliationBean;
import com.quavivia.driver.util.DensityUtil;
import com.quavivia.driver.util.UrlUtil;

import org.json.JSONObject;

public class LookReconciliationActivity extends BaseActivity {

  private static final String HELP_URL = "https://open.work.weixin.qq.com/wwopen/mpnews?mixuin=jNTSEQAABwBGYtkcAAAUAA&mfid=WW0326-By7TQAAABwCPZfhxfZq5Kwtfsu41c&idx=0&sn=20406cbe16768c3d9a3c511ce4203956";
  /**
   * Every timestamp check in bindReconciliation treats this value the same as an empty string.
   */
  private static final String ZERO_DATE_TIME = "0000-00-00 00:00:00";
  @BindView(R.id.sv_look_reconciliation)
  ScrollView svReconciliation;
  @BindView(R.id.ll_actual_mileage)
  LinearLayout llMileage;
  @BindView(R.id.ll_actual_time)
  LinearLayout llTime;
  @BindView(R.id.ll_high_speed_charge)
  LinearLayout llCharge;
  @BindView(R.id.ll_parking_fee)
  LinearLayout llParkingFee;
  @BindView(R.id.line_actual_mileage)
  View lineMileage;
  @BindView(R.id.line_actual_time)
  View lineTime;
  @BindView(R.id.line_high_speed_charge)
  View lineCharge;
  @BindView(R.id.title_bar_back_icon)
  ImageView titleBarBackIcon;
  @BindView(R.id.title_bar_text)
  TextView titleBarText;
  @BindView(R.id.title_bar_right_text)
  TextView titleBarRightText;
  @BindView(R.id.content)
  TextView content;
  @BindView(R.id.actual_mileage)
  TextView actualMileage;
  @BindView(R.id.actual_time)
  TextView actualTime;
  @BindView(R.id.high_speed_charge)
  TextView highSpeedCharge;
  @BindView(R.id.parking_fee)
  TextView parkingFee;
  @BindView(R.id.reason_title)
  TextView reasonTitle;
  @BindView(R.id.reason)
  TextView reason;
  @BindView(R.id.reason_number)
  TextView reasonNumber;
  @BindView(R.id.icon)
  ImageView icon;
  @BindView(R.id.icon_layout)
  LinearLayout iconLayout;
  @BindView(R.id.processing_progress)
  TextView processingProgress;
  private OrderApi reconciliationApi;

  public LookReconciliationActivity() {
    // The API is fetched once per instance, before onCreate runs.
    reconciliationApi = ApiRegistry.getApi(OrderApi.class);
  }

  public static void start(Activity activity, String orderId) {
    // The extra key orderId must stay identical to the one onCreate reads.
    ActivityNavigator.from(activity)
      .to(LookReconciliationActivity.class)
      .putExtra("orderId", orderId)
      .start();
  }

  @Override
  public int getLayoutId() {
    return R.layout.driver_look_reconciliation_act;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHeadings();
    // A missing or empty id leaves the screen unfilled, because loadReconciliation returns without
    // sending a request.
    loadReconciliation(getIntent().getStringExtra("orderId"));
  }

  @OnClick({R.id.title_bar_back_icon, R.id.title_bar_text})
  public void onViewClicked(View view) {
    // Only the title text falls through to the help page; back finishes through ActivityNavigator,
    // and any other id returns with no effect.
    switch (view.getId()) {
      default:
        return;
      case R.id.title_bar_back_icon:
        ActivityNavigator.finishActivity(this);
        return;
      case R.id.title_bar_text:
        break;
    }
     WebViewActivity.start(this, getString(R.string.reconciliation_instructions), HELP_URL);
  }

  private void initHeadings() {
    Drawable drawable = getResources().getDrawable(R.mipmap.driver_reconciliation_title_icon);
      // setCompoundDrawables draws only drawables whose bounds are already set, so the bounds are
      // set to the drawable's minimum size first.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      titleBarText.setCompoundDrawables(null, null, drawable, null);
      // Leaves a 7 dp gap, converted to pixels, between the title text and the icon.
      titleBarText.setCompoundDrawablePadding(DensityUtil.dpToPx(7.0F));

    // Prefixes the hint with a coloured asterisk through Html.fromHtml; the string resource is
    // appended as is, so any markup in it is interpreted too.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("<font color=\"#ff6540\">");
    stringBuilder.append("* ");
    stringBuilder.append("</font>");
    stringBuilder.append(getString(R.string.reconciliation_content));
    this.content.setText(Html.fromHtml(stringBuilder.toString()));

    stringBuilder = new StringBuilder();
    stringBuilder.append("<font color=\"#ff6540\">");
    stringBuilder.append("* ");
    stringBuilder.append("</font>");
    stringBuilder.append(getString(R.string.reconciliation_reason));
    this.reasonTitle.setText(Html.fromHtml(stringBuilder.toString()));
  }

  public void loadReconciliation(String orderId) {

    if (TextUtils.isEmpty(orderId)) {
      return;
    }
    // For example, the order id 123 produces the body {"orderId":"123"}.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("{\"orderId\":");
    // quote() escapes the id so it cannot break out of the JSON string
    stringBuilder.append(JSONObject.quote(orderId));
    stringBuilder.append("}");
    String requestBody = stringBuilder.toString();
    // The call is asynchronous, so this method returns before any data is shown.
    reconciliationApi.applyChange(8, requestBody, "").async(new LookReconciliationCallback(this, this));
  }

  @SuppressLint("SetTextI18n")
  void bindReconciliation(LookReconciliationBean bean) {

    svReconciliation.setVisibility(View.VISIBLE);
    // These blocks only ever show rows and never hide them, so an empty value keeps whatever
    // visibility the layout gave that row.
    if (!TextUtils.isEmpty(bean.getParkCharge())) {
      llParkingFee.setVisibility(View.VISIBLE);
      parkingFee.setText(bean.getParkCharge());
    }

    if (!TextUtils.isEmpty(bean.getHighSpeedCharge())) {
      llCharge.setVisibility(View.VISIBLE);

      highSpeedCharge.setText(bean.getHighSpeedCharge());
      // Each divider reads the visibility set by the blocks above it, so the order parking,
      // charge, time, mileage matters. For example, with only time and mileage present, lineTime
      // is GONE and lineMileage is shown because llTime is visible.
      if(llParkingFee.getVisibility() == View.VISIBLE){
        lineCharge.setVisibility(View.VISIBLE);
      }else{
        lineCharge.setVisibility(View.GONE);
      }
    }

    if (!TextUtils.isEmpty(bean.getActualTravelTime())) {
      llTime.setVisibility(View.VISIBLE);

      actualTime.setText(bean.getActualTravelTime());

      if (llParkingFee.getVisibility() == View.VISIBLE || llCharge.getVisibility() == View.VISIBLE ) {
        lineTime.setVisibility(View.VISIBLE);
      }else{
        lineTime.setVisibility(View.GONE);
      }
    }
    if (!TextUtils.isEmpty(bean.getActualMileage())) {
      llMileage.setVisibility(View.VISIBLE);

      actualMileage.setText(bean.getActualMileage());
      if (llParkingFee.getVisibility() == View.VISIBLE || 
        llTime.getVisibility() == View.VISIBLE ||
        llCharge.getVisibility() == View.VISIBLE) {
        lineMileage.setVisibility(View.VISIBLE);
      }else{
        lineMileage.setVisibility(View.GONE);
      }
    }

    String content =bean.getContent();
    reason.setText(content);
    // The counter shows the reason length against 100; for example, 37 characters give 37/100. The
    // limit is not enforced here.
    reasonNumber.setText(content.length() + "/100");

    String pic = bean.getPic();
    // The picture area is shown only for a non-empty string that UrlUtil accepts as a URL, and
    // Glide loads it with this activity's listener; otherwise the area is hidden.
    if (!TextUtils.isEmpty(pic) && UrlUtil.isUrl(pic)) {
      iconLayout.setVisibility(View.VISIBLE);
      Glide.with(this).load(pic).listener(new LookReconciliationGlideListener(this)).into(icon);
    }else{
      iconLayout.setVisibility(View.GONE);
    }
    // The status text is shown whenever a bean is bound, whatever its fields hold.
    titleBarRightText.setVisibility(View.VISIBLE);
    StringBuilder builder = new StringBuilder();
    String createdAt = bean.getCreatedAt();
    // Each usable timestamp (createdAt, claimAt, later feedbackAt) adds one labelled line that
    // ends in a newline.
    if (!TextUtils.isEmpty(createdAt) && !ZERO_DATE_TIME.equals(createdAt)) {
      builder.append("申请提交时间：");
      builder.append(createdAt);
      builder.append("\n");
    }
    String claimAt = bean.getClaimAt();
    if (!TextUtils.isEmpty(claimAt) && !ZERO_DATE_TIME.equals(claimAt)) {
      builder.append("客服受理时间：");
      builder.append(claimAt);
      builder.append("\n");
    }
    String feedbackAt = bean.getFeedbackAt();
    String feedbackContent = bean.getFeedbackContent();
    // With no feedback time, or the zero time, the status reads pending in gray_999999; otherwise
    // it reads processed in gray_333333.
    if (TextUtils.isEmpty(feedbackAt) || ZERO_DATE_TIME.equals(feedbackAt)) {
      titleBarRightText.setText(R.string.pending);
      titleBarRightText.setTextColor(getResources().getColor(R.color.gray_999999));
    }else if (!TextUtils.isEmpty(feedbackAt) && !ZERO_DATE_TIME.equals(feedbackAt)) {
      titleBarRightText.setText(R.string.processed);
      titleBarRightText.setTextColor(getResources().getColor(R.color.gray_333333));
    }
    if (!TextUtils.isEmpty(feedbackAt)  && !ZERO_DATE_TIME.equals(feedbackAt)) {
      builder.append("客服处理时间：");
      builder.append(feedbackAt);
      builder.append("\n");
    }
    // Feedback content is appended last, with no newline after it, whether or not a feedback time
    // exists.
    if (!TextUtils.isEmpty(feedbackContent)) {
      builder.append("客服处理反馈：");
      builder.append(feedbackContent);
    }
    // trim drops a trailing newline; for example, a bean with only createdAt yields a single line.
    // With no data at all the text is empty.
    processingProgress.setText(builder.toString().trim());
  }

}
