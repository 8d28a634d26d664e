/*
 * Screen for applying to reassign an order. The user picks a reassignment type, optionally a
 * conflicting order and a preset reason, types a reason and attaches photos, then submits. Each
 * server call goes through OrderApi.applyChange with a numeric selector and JSON built here, and
 * its reply goes to a callback that is given this activity. Types and conflict orders are fetched
 * the first time their selector is opened and shown in a bottom PopupWindow. submit validates the
 * choices and opens a confirm dialog, submitReassignment sends the request, and onActivityResult
 * runs the permission, camera and compression steps for photos.
 */
package com.quavivia.driver.module.order.reassignment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.quavivia.driver.activity.PermissionActivity;
import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.WebViewActivity;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.app.CommonAlertDialog;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.json.ReconciliationIconBean;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.util.DensityUtil;
import com.quavivia.driver.util.KeyboardUtil;
import com.quavivia.driver.util.media.MediaUtils;
import com.quavivia.driver.widget.ListDividerDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OrderReassignmentActivity extends BaseActivity {

    @BindView(R.id.title_bar_right_text)
    TextView titleBarRightText;
    @BindView(R.id.tv_order_reassignment_type_content)
    TextView tvOrderReassignTypeContent;
    @BindView(R.id.ll_order_reassignment_types)
    LinearLayout llOrderReassignTypes;
    @BindView(R.id.ll_order_cconflict_box)
    LinearLayout llOrderConflict;
    @BindView(R.id.tv_order_conflict_content)
    TextView tvOrderConflictContent;
    @BindView(R.id.et_order_reassignment_reason_content)
    EditText etReasonContent;
    @BindView(R.id.rv_order_reassignment_photos)
    RecyclerView rvOrderPhotos;
    @BindView(R.id.tv_order_reassignment_photos_number)
    TextView tvPhotoNumbers;
    @BindView(R.id.tv_order_reassignment_reason_content_number)
    TextView tvReasonNumber;
    @BindView(R.id.default_layout)
    LinearLayout llDefLayout;
    @BindView(R.id.tv_order_reassignment_photos_required)
    TextView tvRequired;
    @BindView(R.id.title_bar_text)
    TextView titleBarText;

    @BindView(R.id.ll_order_conflict_reasons_input)
    LinearLayout llOrderConflictReasonsInput;
    @BindView(R.id.rv_order_conflict_reason)
    RecyclerView rvOrderConflictReasons;

    @BindView(R.id.ll_order_reassignment_box)
    LinearLayout llOrderReassignBox;
    @BindView(R.id.tv_order_conflict_reason_choose)
    TextView tvChooseReasonHint;
    @BindView(R.id.order_conflict_reason_line)
    View orderConflictReasonsLine;

    @BindView(R.id.icon)
    ImageView ivDefIcon;
    @BindView(R.id.content)
    TextView tvDefContent;

    ReassignmentReasonAdapter reasonAdapter;
    UploadImageAdapter photoAdapter;

    PermissionChecker uploadHelper;

    static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * The two codes chain: a REQUEST_CODE_TAKE_PHOTO result with granted permissions starts the
     * camera under REQUEST_CODE_CAPTURE, and an OK result for that code compresses the captured
     * file.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 100;
    private static final int REQUEST_CODE_CAPTURE = 200;


    /**
     * Request code start uses, so the caller can match this screen's result in its own
     * onActivityResult.
     */
    public static final int REQUEST_CODE_REASSIGNMENT = 401;

    /**
     * The selectors fetch only while these lists are empty; once filled, later opens show the
     * cached entries.
     */
    List<ReassignmentType> reassignTypes;
    List<OrderConflictItem> conflictOrders;
    /**
     * Photo slots shown in the grid; only entries of type 1 count as attached photos in submit and
     * submitReassignment.
     */
    List<PhotoItem> photos;

    /**
     * Gate submit's checks: photoRequired demands at least one type-1 photo, and conflictMode
     * demands a conflict order and a preset reason.
     */
    boolean photoRequired, conflictMode;

    /**
     * Null or empty means not chosen yet; submit tests each one with TextUtils.isEmpty.
     */
    String reassignType, conflictOrderId, selectedReason;

    /**
     * Final reason text, written by submit before the confirm dialog and read by
     * submitReassignment.
     */
    private String reason;

    private String orderId;

    /**
     * Puts the order id under the key that initViews reads back.
     */
    public static void start(Activity activity, String orderId) {
        ActivityNavigator.from(activity).putExtra("ORDER_ID", orderId).to(OrderReassignmentActivity.class).startForResult(REQUEST_CODE_REASSIGNMENT);
    }


    public final String helpUrl = "https://open.work.weixin.qq.com/wwopen/mpnews?mixuin=jNTSEQAABwBGYtkcAAAUAA&mfid=WW0326-jfggTQAABwAFswt8ArNJJgbq0sO1c&idx=0&sn=f4de7f18acf9cee1bb7ad405fcd5fda5";

    /**
     * Must run before any request, because it sets requestService and orderId and creates the
     * three lists the rest of the class reads.
     */
    private void initViews() {
        requestService = ApiRegistry.getApi(OrderApi.class);
        orderId = getIntent().getStringExtra("ORDER_ID");
        reassignTypes = new ArrayList<>();
        conflictOrders = new ArrayList<>();
        photos = new ArrayList<>();
        titleBarRightText.setText(R.string.submit);
        titleBarRightText.setTextColor(getResources().getColor(R.color.green_00c682));

        // setCompoundDrawables draws nothing without bounds, so the icon is given its natural size
        // first.
        Drawable drawable = getResources().getDrawable(R.mipmap.driver_reconciliation_title_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleBarText.setCompoundDrawables(null, null, drawable, null);
        titleBarText.setCompoundDrawablePadding(DensityUtil.dpToPx(7.0F));

        uploadHelper = new PermissionChecker(this);
        etReasonContent.addTextChangedListener(new ReasonTextWatcher(this));
        InputFilter emotionFilter = new EmojiInputFilter(this);
        // Filters run in array order, so text passes the emoji filter first and is then capped at
        // 100 characters; this replaces any filters set earlier.
        etReasonContent.setFilters(new InputFilter[] {emotionFilter, new InputFilter.LengthFilter(100)});
        etReasonContent.setOnEditorActionListener(new ReasonEditorActionListener(this));

        // Seeds the grid with one type-0 entry, which the type-1 photo counts never include.
        photos.add(new PhotoItem(0));
        // Three photo columns, filled row by row from top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvOrderPhotos.setLayoutManager(layoutManager);
        photoAdapter = new UploadImageAdapter(this, photos);
        photoAdapter.setActionListener(new UploadImageActionListener(this));
        rvOrderPhotos.setAdapter(photoAdapter);



    }
    /**
     * The four presets are fixed here. The last one's literal is the same string submit compares
     * against when it requires typed text.
     */
    private void initReasons() {
        List<ReasonItem> reasons = new ArrayList<>();
        reasons.add(new ReasonItem("航班延误", false));
        reasons.add(new ReasonItem("火车晚点", false));
        reasons.add(new ReasonItem("用车服务延长", false));
        reasons.add(new ReasonItem("其他", false));

        ChipsLayoutManager.newBuilder(this)
                .build();
        rvOrderConflictReasons.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new ReassignmentReasonAdapter(this, reasons);
        reasonAdapter.setOnItemClickListener(new ConflictReasonSelectListener(this, reasons));
        rvOrderConflictReasons.setAdapter(reasonAdapter);

    }

    private OrderApi requestService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must come first, since requestDetail uses requestService and orderId.
        initViews();
        requestDetail();
        initReasons();
    }

    private void requestDetail() {
        // JSON is built by concatenation, so orderId A1 gives {"orderId":"A1"}.
        String params = "{\"orderId\":\"" + orderId + "\"" +
                "}";
        // Selector 1 with the order id; the reply goes to ApplyCheckCallback.
        requestService.applyChange(1, params, "").async(new ApplyCheckCallback(this, this));
    }

    private void showTypeSelector() {
        // Selector 2 with empty JSON when nothing is cached; otherwise the cached list is shown at
        // once.
        if(reassignTypes.isEmpty()) {
            requestService.applyChange(2, "", "").async(new ReassignmentTypesCallback(this, this));
        } else {
            showTypePopup();
        }
    }

    /**
     * Builds a new popup on each call, listing reassignTypes. A type click goes to
     * ReassignmentTypeSelectListener, which is given the popup and the adapter.
     */
    final void showTypePopup() {

        // The keyboard is hidden first so it does not stay over the bottom-anchored popup.
        if(KeyboardUtil.isKeyboardShowing(this)) {
            KeyboardUtil.hideKeyboard(etReasonContent);
        }

        final View rootView = LayoutInflater.from(this).inflate(R.layout.ppw_order_reassignment, null);
        // Full-screen and focusable, so touches and the back key go to the popup while it is
        // shown.
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView rvReassignmentPopup = rootView.findViewById(R.id.rv_order_reassignment);
        rvReassignmentPopup.setLayoutManager(new LinearLayoutManager(this));

        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.recycleview_divider);
        dividerItemDecoration.setDrawable(drawable);

        rvReassignmentPopup.addItemDecoration(dividerItemDecoration);
        ReassignmentTypeAdapter adapter = new ReassignmentTypeAdapter(this, reassignTypes);
        adapter.setOnItemClickListener(new ReassignmentTypeSelectListener(this, popup, adapter));
        rvReassignmentPopup.setAdapter(adapter);

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new TypePopupCancelClickListener(this, popup));
        // A non-null background is needed for outside touches to dismiss a PopupWindow. A
        // transparent one keeps it unseen.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        // 设置显示的位置

        popup.showAtLocation(llOrderReassignBox, Gravity.BOTTOM, 0, 0);

    }

    private void showConflictSelector() {
        // Fetches conflict orders only while the list is empty, using selector 3 and the same JSON
        // shape as requestDetail.
        if(conflictOrders.isEmpty()) {
            String content = "{\"orderId\":\"" + orderId + "\"" +
                    "}";
            requestService.applyChange(3, content, "").async(new ConflictOrdersCallback(this, this));
        } else {
            showConflictPopup();
        }
    }
    /**
     * Same popup setup as showTypePopup, but it lists conflictOrders through an
     * OrderConflictAdapter and sends selection to ConflictOrderSelectListener.
     */
    final void showConflictPopup() {
        if(KeyboardUtil.isKeyboardShowing(this)) {
            KeyboardUtil.hideKeyboard(etReasonContent);
        }

        final View rootView = LayoutInflater.from(this).inflate(R.layout.ppw_order_reassignment, null);
        final PopupWindow popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        RecyclerView rvReassignmentPopup = rootView.findViewById(R.id.rv_order_reassignment);
        rvReassignmentPopup.setLayoutManager(new LinearLayoutManager(this));

        ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.recycleview_divider);
        dividerItemDecoration.setDrawable(drawable);

        rvReassignmentPopup.addItemDecoration(dividerItemDecoration);

        OrderConflictAdapter adapter = new OrderConflictAdapter(this, conflictOrders);
        adapter.setOnItemClickListener(new ConflictOrderSelectListener(this, popup, adapter));
        rvReassignmentPopup.setAdapter(adapter);

        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new ConflictPopupCancelClickListener(this, popup));
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);

        // 设置显示的位置

        popup.showAtLocation(llOrderReassignBox, Gravity.BOTTOM, 0, 0);

    }

    @OnClick({R.id.title_bar_right_text, R.id.ll_order_reassignment_types, R.id.ll_order_cconflict_box, R.id.title_bar_text})
    public void onViewClicked(View view) {
        // The title text opens the help page in a web view, the right title text submits, and the
        // two boxes open the type and conflict selectors.
        switch (view.getId()) {
            case R.id.title_bar_text: {
                WebViewActivity.start(this, getString(R.string.reassignment_instructions), helpUrl);
            } break;
            case R.id.title_bar_right_text: {
                submit();
            }
            break;
            case R.id.ll_order_reassignment_types: {
                showTypeSelector();
            }
            break;
            case R.id.ll_order_cconflict_box: {
                showConflictSelector();
            }
            break;
            default:
                break;

        }
    }

    private void submit() {
        // Checks run in a fixed order (type, conflict order, reason, photos) and stop at the first
        // failure with a short toast.
        if(TextUtils.isEmpty(reassignType)) {
            ToastUtils.showShort("请选择改派类型");
            return;
        }
        if(conflictMode && TextUtils.isEmpty(conflictOrderId)) {
            ToastUtils.showShort("请选择冲突订单");
            return;
        }

        String reason_edit = etReasonContent.getText().toString().trim();
        // In conflict mode the reason comes from the chosen preset, except the last preset, which
        // needs typed text. Without conflict mode, typed text is required. For example, choosing
        // the first preset stores that preset as reason and ignores any typed text.
        if(conflictMode) {
            if(TextUtils.isEmpty(selectedReason)) {
                ToastUtils.showShort("请选择改派原因");
                return;
            }
            if(TextUtils.equals("其他", selectedReason)) {
                if(TextUtils.isEmpty(etReasonContent.getText().toString().trim())) {
                    ToastUtils.showShort("请输入改派原因");
                    return;
                } else {
                    reason = reason_edit;
                }
            } else {
                reason = selectedReason;
            }

        } else {
            if(TextUtils.isEmpty(reason_edit)) {
                ToastUtils.showShort("请输入改派原因");
                return;
            } else {
                reason = reason_edit;
            }
        }
        // Counts attached photos; when photoRequired is set, a count of zero blocks submission.
        int count = 0;
        for(int index = 0; index < photos.size(); index++) {
            if(photos.get(index).getType() == 1) {
                count++;
            }
        }
        if(photoRequired && count <= 0) {
            ToastUtils.showShort("请提供相关问题的照片");
            return;
        }

        // reason is set by now. showDialog creates the dialog through onCreateDialog on first use
        // and reuses it on later calls.
        showDialog(DIALOG_CONFIRM_SUBMIT);

    }

    public static final int DIALOG_CONFIRM_SUBMIT = 0x12c;

    @Nullable
    @Override
    protected Dialog onCreateDialog(int id, Bundle args) {
        if(id == DIALOG_CONFIRM_SUBMIT) {
            CommonAlertDialog.Builder dialog =
                    new CommonAlertDialog.Builder(this);
            dialog.setMessage(R.string.confirm_submit_order_reassignment);
            dialog.setNegativeButton(R.string.cancel);
            dialog.setPositiveButton(R.string.ok);
            dialog.setOnClickListener(new DialogConfirmListener(this));
            return dialog.create();
        } else {
            return super.onCreateDialog(id, args);
        }
    }

    final void submitReassignment() {
        // Joins type-1 photo paths with commas and then drops the last comma: paths a and b give
        // "a,b," and then "a,b". With no photos, ids stays empty.
        StringBuilder stringBuilder = new StringBuilder();
        for(int index = 0; index < photos.size(); index ++) {
            if(photos.get(index).getType() == 1) {
                stringBuilder.append(photos.get(index).getPath() + ",");
            }
        }
        String ids = "";
        if(!TextUtils.isEmpty(stringBuilder)) {
            ids = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
        }

        // Location is optional; with no last fix, longitude and latitude are left unset in the
        // request.
        AMapLocation lastLocation = LocationManager2.getInstance().getLastLocation();
        ReassignmentDetail reassignmentDetail = new ReassignmentDetail();
        reassignmentDetail.setOrderId(orderId);
        if(lastLocation != null) {
            reassignmentDetail.setLongitude(String.valueOf(lastLocation.getLongitude()));
            reassignmentDetail.setLatitude(String.valueOf(lastLocation.getLatitude()));
        }
        reassignmentDetail.setReassignType(reassignType);
        reassignmentDetail.setReason(reason);
        reassignmentDetail.setConflictOrderId(conflictOrderId);
        reassignmentDetail.setPhotoIds(ids);

        // Selector 5 sends the whole detail serialized with Gson; the reply goes to
        // SubmitOtherInfoCallback.
        requestService.applyChange(5, AppGlobals.GsonUtil.toJson(reassignmentDetail), "").async(new SubmitOtherInfoCallback(this, this));
    }

    /**
     * Sends one photo file. Its digest goes as the third argument, and an MD5 of that digest goes
     * in the JSON as the checksum.
     */
    void uploadPhoto(File file) {
        // If the digest fails, nothing is uploaded.
        String checkCode = "";
        try {
            checkCode = MediaUtils.fileDigest(file);
        } catch (Exception e) {
            return;
        }

        String md5 = MediaUtils.md5(checkCode);


        ReconciliationIconBean params = new ReconciliationIconBean();
        params.setOrderId(orderId);
        params.setType("gp");
        params.setSuffix(".jpg");
        params.setCheckSum(md5);

        // The file is passed to UploadPicCallback together with this activity.
        requestService.applyChange(4, AppGlobals.GsonUtil.toJson(params), checkCode).async(new UploadPicCallback(this, this, file));
    }

    /**
     * Kept in fields between launching the camera and its result, because the capture branch of
     * onActivityResult compresses this same file.
     */
    File tempFile;
    Uri tempUri;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on tempFile having been set by the permission branch below during an earlier
        // call.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAPTURE){
            MediaUtils.compressImage(tempFile, new IconCompressListener(this));
        }

        // Once permissions are granted, creates a file under temp on external storage, named from
        // the current time in milliseconds, and starts the camera writing to it.
        if(requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == PermissionActivity.PERMISSIONS_GRANTED) {
            tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            tempUri = MediaUtils.takePhoto(this,REQUEST_CODE_CAPTURE,tempFile);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_reassignment;
    }
}
