/*
 * Collects a fare adjustment for one order: actual mileage, travel time, highway and parking
 * charges, a reason and an optional camera photo. submitReconciliation validates the form, stores
 * the trimmed values in fields and shows a confirmation dialog. submitSubmitData sends those
 * stored values as a type-7 change request, so it must run after a validation has passed.
 * uploadPhoto sends a type-4 request carrying the photo's digest and checksum. Compression, dialog
 * and network results go to helper objects that are given this activity.
 */
package com.quavivia.driver.activity.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.model.json.ReconciliationIconBean;
import com.quavivia.driver.model.json.ReconciliationSubmitBean;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.util.DecimalInputFilter;
import com.quavivia.driver.util.DensityUtil;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.media.MediaUtils;

import java.io.File;

public class ReconciliationSubmitAcitivity extends BaseActivity {
    /**
     * Inclusive limit for the highway and parking charges: 300 passes, 301 is rejected.
     */
    public static  final int    MAX_FEE = 300;
    /**
     * Dialog id shared by showDialog in submitReconciliation and by onCreateDialog.
     */
    public static final int     DIALOG_CONFIRM_SUBMIT = 400;
    private static  final int   REQUEST_CODE_PERMISSION = 100;
    /**
     * Matched in onActivityResult to pick up the photo written to photoFile.
     */
    private static  final int   REQUEST_CODE_CAMERA = 200;
    private static final String reconciliationUrl = "https://help.example/reconciliation-instructions";
    private static final String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * Set when the camera is launched and cleared on delete; photoFile is the file the camera
     * writes, which is later compressed.
     */
    Uri         photoUri;
    File        photoFile;
    private String  orderId;
    /**
     * Trimmed form values, captured by submitReconciliation and read later by submitSubmitData.
     */
    private String  actualMileageText;
    private String  actualTimeText;
    private String  highSpeedChargeText;
    private String  parkingFeeText;
    private String  reasonText;
    private PermissionChecker permissionChecker;
    private OrderApi          api = ApiRegistry.getApi(OrderApi.class);
    @BindView(R.id.delete_icon)
    ImageView         deleteIcon;
    @BindView(R.id.title_bar_text)
    TextView          titleBarText;
    @BindView(R.id.title_bar_right_text)
    TextView          titleBarRightText;
    @BindView(R.id.icon)
    ImageView         icon;
    @BindView(R.id.reason_number)
    TextView          reasonNumber;
    @BindView(R.id.content)
    TextView          content;
    @BindView(R.id.reason_title)
    TextView          reasonTitle;
    @BindView(R.id.reason)
    EditText          reason;
    @BindView(R.id.actual_mileage)
    EditText          actualMileage;
    @BindView(R.id.actual_time)
    EditText          actualTime;
    @BindView(R.id.high_speed_charge)
    EditText          highSpeedCharge;
    @BindView(R.id.parking_fee)
    EditText          parkingFee;

    /**
     * The order id travels under the "orderId" extra, which readExtras reads back.
     */
    public static void start(Activity activity, String orderId) {
        ActivityNavigator.from(activity)
                .to(ReconciliationSubmitAcitivity.class)
                .putExtra("orderId", orderId)
                .startForResult(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews needs only the bound views. readExtras then sets permissionChecker and
        // orderId, which the photo icon and submission both rely on.
        initViews();
        readExtras();
    }

    private void readExtras() {
        permissionChecker = new PermissionChecker(this);
        orderId = getIntent().getStringExtra("orderId");
    }

    @OnClick({
            R.id.title_bar_text,
            R.id.title_bar_right_text,
            R.id.delete_icon,
            R.id.icon,
            R.id.title_bar_back_icon
    })
    protected void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_bar_back_icon:
                ActivityNavigator.finishActivity(this);
                break;
            case R.id.title_bar_right_text:
                submitReconciliation();
                break;
            case R.id.title_bar_text:
                WebViewActivity.start(this,
                        getString(R.string.reconciliation_instructions), reconciliationUrl);
                break;
            case R.id.delete_icon:
                // Removing the photo deletes its file and restores the add icon.
                photoUri = null;
                MediaUtils.deleteFile(Uri.fromFile(photoFile));
                photoFile = null;
                deleteIcon.setVisibility(View.GONE);
                icon.setImageResource(R.mipmap.driver_add_icon);
                break;
            case R.id.icon:
                // Storage and camera permissions are all needed; if any is missing, the request
                // screen opens and nothing is captured on this tap.
                if (permissionChecker.isAnyPermissionDenied(permissions)) {
                    SnackbarUtil.showSnackbar(this,
                            findViewById(android.R.id.content),
                            "存储及相机权限说明：",
                            "用于拍照并存储图片");
                    PermissionActivity.start(this, REQUEST_CODE_PERMISSION, permissions);
                } else {
                    // Each capture gets a new file named by the current time in milliseconds, as
                    // temp/<millis>.jpg under external storage.
                    photoFile = new File(
                            Environment.getExternalStorageDirectory(),
                            "/temp/" + System.currentTimeMillis() + ".jpg");
                    photoUri = MediaUtils.takePhoto(this, REQUEST_CODE_CAMERA, photoFile);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera return is handled: the captured file is compressed, and
        // ReconciliationIconCallback receives the outcome.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) {
                MediaUtils.compressImage(photoFile, new ReconciliationIconCallback(this));
            }
        }
    }

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        switch (id) {
            case DIALOG_CONFIRM_SUBMIT:
                CommonAlertDialog.Builder builder = new CommonAlertDialog.Builder(this);
                builder.setTitle(R.string.confirm_submit);
                builder.setNegativeButton(R.string.cancel);
                builder.setPositiveButton(R.string.ok);
                // Button presses on the confirmation dialog go to
                // ReconciliationDialogClickListener, which is given this activity.
                builder.setOnClickListener(new ReconciliationDialogClickListener(this));
                return builder.create();
            default:
                return super.onCreateDialog(id, args);
        }
    }

    private void submitReconciliation() {
        actualMileageText = actualMileage.getText().toString().trim();
        actualTimeText = actualTime.getText().toString().trim();
        highSpeedChargeText = highSpeedCharge.getText().toString().trim();
        parkingFeeText = parkingFee.getText().toString().trim();
        reasonText = reason.getText().toString().trim();
        // At least one of the four numeric fields must be filled; the reason alone does not count.
        if (TextUtils.isEmpty(actualMileageText)
                && TextUtils.isEmpty(actualTimeText)
                && TextUtils.isEmpty(highSpeedChargeText)
                && TextUtils.isEmpty(parkingFeeText)
                ) {
            ToastUtils.showShort("请输入调账内容");
            return;
        }

        if (!TextUtils.isEmpty(actualMileageText)) {
            // A trailing decimal point is dropped before parsing, so "12." becomes "12".
            if ((actualMileageText.endsWith("."))) {
                actualMileageText = actualMileageText.substring(0, actualMileageText.length() - 1);
            }
        }

        // Checks run in order and stop at the first failure: mileage above 1000 (parsed as a
        // decimal), time above 5000, highway charge above MAX_FEE, then parking fee above MAX_FEE.
        if (!TextUtils.isEmpty(actualMileageText)) {
            if (Double.parseDouble(actualMileageText) > 1000) {
                ToastUtils.showShort(" 实际行驶里程超限，请重新输入");
                return;
            }
        }

        if (!TextUtils.isEmpty(actualTimeText)) {
            if (Integer.parseInt(actualTimeText) > 5000) {
                ToastUtils.showShort("实际行驶时间超限，请重新输入");
                return;
            }
        }

        if (!TextUtils.isEmpty(highSpeedChargeText)) {
            if (Integer.parseInt(highSpeedChargeText) > MAX_FEE) {
                ToastUtils.showShort("高速费超过限额，请重新输入");
                return;
            }
        }

        if (!TextUtils.isEmpty(parkingFeeText)) {
            if (Integer.parseInt(parkingFeeText) > MAX_FEE) {
                ToastUtils.showShort("停车费超过限额，请重新输入");
                return;
            }
        }

        // The reason is required even when the numbers pass, and it is checked last.
        if (TextUtils.isEmpty(reasonText)) {
            ToastUtils.showShort("请输入调账原因");
            return;
        }

        // Submission continues only through the confirmation dialog.
        showDialog(DIALOG_CONFIRM_SUBMIT);

    }

    void submitSubmitData(String pic) {
        ReconciliationSubmitBean bean = new ReconciliationSubmitBean();
        // Fields the user left blank are sent as empty strings.
        bean.setOrderId(orderId);
        bean.setPic(pic);
        bean.setActualMileage(actualMileageText);
        bean.setActualTravelTime(actualTimeText);
        bean.setContent(reasonText);
        bean.setHighSpeedCharge(highSpeedChargeText);
        bean.setParkCharge(parkingFeeText);
        // Change type 7 sends the serialized bean with an empty third argument, unlike the type-4
        // photo upload, which puts the digest there.
        api.applyChange(7,
                AppGlobals.GsonUtil.toJson(bean),
                "")
                .async(new ReconciliationSubmitCallback(this, this));
    }

    void uploadPhoto(File dest) {
        // If the digest can't be computed, nothing is uploaded or submitted.
        String digest = "";
        try {
            digest = MediaUtils.fileDigest(dest);
        } catch (Exception ignored) {
            ToastUtils.showShort("提交失败");
            return;
        }
        // The checksum is MediaUtils.md5 applied to the digest string.
        String md5 = MediaUtils.md5(digest);
        ReconciliationIconBean bean = new ReconciliationIconBean();
        bean.setOrderId(orderId);
        bean.setType("tz");
        bean.setSuffix(".jpg");
        bean.setCheckSum(md5);
        // Change type 4 passes the digest itself as the third argument; ReconciliationPicCallback
        // receives the outcome.
        api.applyChange(4,
                AppGlobals.GsonUtil.toJson(bean),
                digest)
                .async(new ReconciliationPicCallback(this, this));
    }

    private void initViews() {
        titleBarRightText.setText(R.string.submit);
        titleBarRightText.setTextColor(getResources().getColor(R.color.green_00c682));
        titleBarRightText.setVisibility(View.VISIBLE);
        Drawable drawable = getResources().getDrawable(R.mipmap.driver_reconciliation_title_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they must be set first or
        // the icon would have zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBarText.setCompoundDrawables(null, null, drawable, null);
        titleBarText.setCompoundDrawablePadding(DensityUtil.dpToPx(7.0F));
        // A colored asterisk prefix marks the section as required.
        String html = "<font color=\"#ff6540\">* </font>" + getString(R.string.reconciliation_content);
        content.setText(Html.fromHtml(html));
        html = "<font color=\"#ff6540\">* </font>" + getString(R.string.reconciliation_reason);
        reasonTitle.setText(Html.fromHtml(html));
        // Each numeric field gets a DecimalInputFilter; mileage is the only one built with 2
        // rather than 0 as the second argument.
        actualMileage.setFilters(new InputFilter[]{new DecimalInputFilter(10000, 2)});
        actualTime.setFilters(new InputFilter[]{new DecimalInputFilter(10000, 0)});
        highSpeedCharge.setFilters(new InputFilter[]{new DecimalInputFilter(10000, 0)});
        parkingFee.setFilters(new InputFilter[]{new DecimalInputFilter(10000, 0)});
        setHintSize(actualMileage, actualTime, highSpeedCharge, reason);
        reason.addTextChangedListener(new ReconciliationReasonWatcher(this));
        ReconciliationEmojiFilter emojiFilter = new ReconciliationEmojiFilter(this);
        // setFilters replaces any filters from the layout, so the 100-character limit is set here
        // together with the emoji filter.
        reason.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(100)});
        reason.setOnEditorActionListener(new ReconciliationEditorActionListener(this));
    }

    /**
     * Rewraps each given hint in a 14dp AbsoluteSizeSpan, so the hint keeps that size whatever the
     * field's text size.
     */
    private void setHintSize(EditText... editTexts) {
        for (EditText et : editTexts) {
            SpannableString ss = new SpannableString(et.getHint());
            AbsoluteSizeSpan aSpan = new AbsoluteSizeSpan(14, true);
            ss.setSpan(aSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            et.setHint(new SpannedString(ss));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.driver_reconciliation_submit_act;
    }

}
