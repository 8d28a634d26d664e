/*
 * Screen where a driver reports an order exception. It shows a list of exception reasons loaded
 * from the server, a photo grid, highway and parking fee fields, a note box and a submit
 * countdown. On create it reads the order id, time limit and fees from the intent, fills the
 * views, starts the countdown and requests the reasons asynchronously. Photo picks come back
 * through onActivityResult, are compressed, then uploaded with an MD5 checksum. Submitting sends
 * the chosen reason through confirmAbnormalReport, and the countdown leaves the screen when it
 * reaches zero.
 */
package com.quavivia.driver.activity.order;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavivia.driver.activity.PermissionActivity;
import com.weltario.AppGlobals;
import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.module.order.reassignment.PhotoItem;
import com.quavivia.driver.module.order.reassignment.UploadImageAdapter;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.util.BankCardFormatter;
import com.quavivia.driver.model.json.ReconciliationIconBean;
import com.quavivia.driver.util.media.MediaUtils;
import com.quavivia.driver.widget.dialog.PhotoTypeDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单异常activity
 */
public class OrderExceptionActivity extends BaseActivity {
	static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
			.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
	/**
	 * start launches this screen for a result with this code, so the caller must match it in its
	 * own onActivityResult.
	 */
	public static final int REQUEST_CODE_SUBMIT = 302;
	/**
	 * These three request codes are routed by onActivityResult: 100 is the permission screen's
	 * answer, 200 is the camera and 201 is the gallery.
	 */
	private static final int REQUEST_CODE_PHOTO_TYPE = 100;
	private static final int REQUEST_CODE_CAMERA = 200;
	private static final int REQUEST_CODE_GALLERY = 201;
	@BindView(R.id.title_bar_right_text)
	TextView titleBarRightText;
    @BindView(R.id.count_down_time)
	TextView tvCountDownTime;
	@BindView(R.id.rv_order_exception_reason)
    RecyclerView rvOrderException; // 异常原因列表
	@BindView(R.id.rv_order_execption_photos)
	RecyclerView rvOrderPhotos; // 上传的图片列表
	@BindView(R.id.high_speed_fee)
	EditText etHighFee; // 高速费编辑框
	@BindView(R.id.park_fee)
	EditText etParkFee; // 停车费编辑框
	@BindView(R.id.et_order_note_content)
	EditText etOrderNote;
	@BindView(R.id.tv_order_note_content_number)
	TextView tvNoteNumber;

	OrderExceptionAdapter exceptionAdapter; // 异常原因的Adapter
	String orderId; // 当前订单ID
	/**
	 * Milliseconds left to submit, taken from the "totalTime" extra and passed straight to the
	 * countdown timer.
	 */
	private long totalTime; // 倒计时
	private OrderCountDownTimer countDownTimer;
	private CurrentOrderApi orderApi;
	PermissionChecker activityHelper;
	Uri photoUri;
	File photoFile;
	UploadImageAdapter photoAdapter; // 上传图片的Adapter
	/**
	 * Backing list shared with photoAdapter, so changes to it appear in the grid once the adapter
	 * is notified.
	 */
	List<PhotoItem> exceptionItems;

	/**
	 * Stays null until a reason row is tapped, and is then the same object as the selected entry
	 * in the adapter's list.
	 */
	ExceptionReportItem selectedException; // 用户选择的异常原因

	/**
	 * The four extras written here are read back under the same keys in initView. Renaming a key
	 * on one side only makes the value arrive as null or 0.
	 */
	public static void start(Activity activity,
							 String orderId, long totalTime,
							 String highFee, String parkFee) {
		ActivityNavigator.from(activity).to(OrderExceptionActivity.class)
				.putExtra("orderId", orderId)
				.putExtra("totalTime", totalTime)
				.putExtra("highFee", highFee)
				.putExtra("parkFee", parkFee)
				.startForResult(REQUEST_CODE_SUBMIT);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prepareLayout();
		initView();
	}

	/**
	 * Assumes the bound view fields are already set. It runs only once, from onCreate.
	 */
	private void initView() {
		orderApi = ApiRegistry.getApi(CurrentOrderApi.class);
		orderId = getIntent().getStringExtra("orderId");
		totalTime = getIntent().getLongExtra("totalTime", 0);
		String highFee = getIntent().getStringExtra("highFee");
		String parkFee = getIntent().getStringExtra("parkFee");

		// An empty or missing fee leaves the field as the layout defines it, so the fields are
		// never overwritten with blank text.
		if (!TextUtils.isEmpty(highFee)) {
			etHighFee.setText(highFee);
		}
		if (!TextUtils.isEmpty(parkFee)) {
			etParkFee.setText(parkFee);
		}
		// 设置标题栏的提交按钮
		titleBarRightText.setVisibility(View.VISIBLE);
		titleBarRightText.setText(R.string.submit);
		titleBarRightText.setTextColor(getResources().getColor(R.color.green_00c682));
		titleBarRightText.setOnClickListener(new ExceptionSubmitListener(this));

		// The reason list starts as null. getItemCount reports 0 until setItems supplies data, so
		// no row can be tapped before then.
		exceptionAdapter = new OrderExceptionAdapter(this, null);
		rvOrderException.setLayoutManager(new LinearLayoutManager(this));
		rvOrderException.setAdapter(exceptionAdapter);
		exceptionAdapter.setItemClickListener(this::selectException);

		// With a missing extra, totalTime is 0. A CountDownTimer started with 0 ms finishes almost
		// at once, which runs onFinish and exits the screen.
		countDownTimer = new OrderCountDownTimer(totalTime, this);
		countDownTimer.start();
		loadOrderDetail();
		// 初始化上传图片控件
		activityHelper = new PermissionChecker(this);
		exceptionItems = new ArrayList<>();
		// The grid starts with a single PhotoItem(0) entry before any photo has been taken.
		exceptionItems.add(new PhotoItem(0));
		photoAdapter = new UploadImageAdapter(this, exceptionItems);
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		manager.setReverseLayout(false);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		rvOrderPhotos.setLayoutManager(manager);
		photoAdapter.setActionListener(new ExceptionImageListener(this));
		rvOrderPhotos.setAdapter(photoAdapter);

		// 备注编辑框的处理
		etOrderNote.addTextChangedListener(new ReportNoteWatcher(this));
		// The emoji filter runs before LengthFilter(100), so rejected emoji never count toward the
		// 100-character limit.
		InputFilter inputFilter = ((source, start, end, dest, dstart, dend) -> filterEmoji(source, start, end, dest, dstart, dend));
		etOrderNote.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(100)});
		etOrderNote.setOnEditorActionListener(((v, actionId, event) -> onNoteEditorAction(v, actionId, event)));
	}

	/**
	 * 选择异常原因
	 */
	private void selectException(int position) {
		List<ExceptionReportItem> items = exceptionAdapter.getItems();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).isSelected()) {
				items.get(i).setSelected(false);
				exceptionAdapter.notifyItemChanged(i);
				break;
			}
		}
		// If the tapped row was already selected, the loop cleared it and this line sets it again,
		// so the row stays selected.
		items.get(position).setSelected(true);
		exceptionAdapter.notifyItemChanged(position);
		selectedException = exceptionAdapter.getItems().get(position);
	}

	/**
	 * 过滤Emoji表情符号
	 */
	private static CharSequence filterEmoji(CharSequence source, int start, int end,
							   Spanned dest, int dstart, int dend) {
		// Under InputFilter rules, returning "" drops the whole inserted text, and returning null
		// keeps it unchanged. A paste containing one emoji is therefore rejected entirely.
		if (BankCardFormatter.containsEmoji(source)) {
			ToastUtils.showShort("不支持输入Emoji表情符号");
			return "";
		} else {
			return null;
		}
	}

	private boolean onNoteEditorAction(TextView v, int actionId, KeyEvent event) {
		// Returning true consumes the Enter key, so no seventh line can be started. Below 6 lines
		// the key passes through.
		if (etOrderNote.getLineCount() >= 6) {
			// 达到6行后屏蔽回车键
			if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 获取异常原因列表
	 */
	private void loadOrderDetail() {
		// The reply is handled by ExceptionReportCallback, which holds this activity and is
		// expected to fill exceptionAdapter.
		orderApi.getAbnormalReportItems(orderId).async(new ExceptionReportCallback(this, this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled pickers are ignored; the permission screen answers request 100 with 0 (granted).
		if (resultCode != RESULT_OK && requestCode != REQUEST_CODE_PHOTO_TYPE) {
			return;
		}
		switch (requestCode) {
			case REQUEST_CODE_CAMERA: {
				// The compressed capture is delivered to ExceptionPhotoCompressListener. photoFile
				// must already point at the file the camera wrote.
				MediaUtils.compressImage(photoFile, new ExceptionPhotoCompressListener(this));
				break;
			}
			// 从相册中选取
			case REQUEST_CODE_GALLERY: {
				// The gallery Uri is turned into a file path before compression. A different
				// listener class handles gallery results than camera results.
				MediaUtils.compressImage(new File(MediaUtils.getFilePath(this, data.getData())), new ExceptionCompressListener(this));
				break;
			}
			case REQUEST_CODE_PHOTO_TYPE: {
				// Any other result code from the permission screen is ignored, so the dialog opens
				// only once access is granted.
				if (resultCode == PermissionActivity.PERMISSIONS_GRANTED) {
					showPhotoTypeDialog();
				}
				break;
			}
		}
	}

	/**
	 * 上传照片
	 */
	void uploadPhoto(File file) {
		// If the file cannot be read, the method returns quietly and nothing is uploaded.
		String fileData = "";
		try {
			fileData = MediaUtils.fileDigest(file);
		} catch (Exception ex) {
			return;
		}
		// The checksum is the MD5 of the same fileData string that is uploaded, so the server can
		// check it against the body.
		String checkSum = MediaUtils.md5(fileData);
		ReconciliationIconBean orderExceptionUploadPhotoBean = new ReconciliationIconBean();
		orderExceptionUploadPhotoBean.setOrderId(orderId);
		orderExceptionUploadPhotoBean.setSuffix(".jpg");
		orderExceptionUploadPhotoBean.setCheckSum(checkSum);

		// The metadata bean is sent as JSON next to the file data. ExceptionPicUploadCallback
		// receives the original file for use when the reply arrives.
		ApiRegistry.getApi(AppApi.class)
				.uploadAppFile(4, AppGlobals.gson.toJson(orderExceptionUploadPhotoBean), fileData)
				.async(new ExceptionPicUploadCallback(this, this, file));
	}

	/**
	 * 提交异常上报单
	 */
	void submitException(String orderId, int reportType, int orderFeeId, int orderStatus, String highFee, String parkFee) {
		// All values are passed through unchanged. The result goes to
		// ExceptionReportConfirmCallback together with the order id.
		orderApi.confirmAbnormalReport(orderId, reportType, orderFeeId, orderStatus, highFee, parkFee)
				.async(new ExceptionReportConfirmCallback(this, this, orderId));
	}

	/**
	 * 显示选择照片类型（拍照或者从相册选）的对话框
	 */
	final void showPhotoTypeDialog() {
		// The picker listener receives the user's choice between camera and gallery. Those results
		// later return here with codes 200 or 201.
		new PhotoTypeDialog(this)
				.setPickerListener(new ExceptionPhotoPickerListener(this))
				.build()
				.show(getSupportFragmentManager(), "selete_photo_type_dialog");
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further onTick and onFinish calls, which would otherwise write to views
		// or close the screen after destruction.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		countDownTimer = null;
		super.onDestroy();
	}

	private void prepareLayout() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.order_exception_activity;
    }

    private class OrderCountDownTimer extends CountDownTimer{
        OrderExceptionActivity activity;
        /**
         * Ticks every 1000 ms, so each tick shows whole seconds.
         */
        public OrderCountDownTimer(long millisInFuture, OrderExceptionActivity activity) {
            // freshInterval 等于1000
            super(millisInFuture, 1000);
            WeakReference<OrderExceptionActivity> weakReference = new WeakReference<>(activity);
            this.activity = weakReference.get();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (activity != null && !activity.isFinishing()) {
                // Integer division turns milliseconds into seconds. For example, 59999 ms shows as
                // 59 s.
                activity.tvCountDownTime.setText(formatTime(millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (activity != null && !activity.isFinishing()) {
                activity.tvCountDownTime.setText(formatTime(0L));
                // When time runs out, the screen shows 00:00 and then takes the same path as
                // tapping the title bar's back icon.
                activity.onTitleBarBackIconClick();
            }
        }

        /**
         * Builds "提交倒计时 MM:SS" from the seconds within the current hour. For 125 s, the minutes
         * are 125/60 = 2, giving "02", and the seconds are 125%60 = 5, giving "05", so the result
         * is "提交倒计时 02:05". Since it starts from seconds % 3600, 3725 s shows the same 02:05.
         */
        private String formatTime(long secondsUntilFinished) {
            String timeText;
            long hares;
            long minuteAndSecond;
            hares = secondsUntilFinished % (60 * 60);
            String miniText = String.valueOf(hares / 60);
            if (miniText.length() < 2) {
                miniText = "0" + String.valueOf(hares / 60);
            }
            minuteAndSecond = hares % 60;
            String secondText = String.valueOf(minuteAndSecond);
            if (secondText.length() < 2) {
                secondText = "0" + String.valueOf(minuteAndSecond);
            }
            timeText = "提交倒计时 " + miniText + ":" + secondText;
            return timeText;
        }
    }

	/**
	 * Shows the exception reasons. Each row has a name, a checkbox mirroring isSelected, and a
	 * colored hint and tip that appear only for the selected row. A tap on a row is passed to
	 * itemClickListener as its position.
	 */
	public static class OrderExceptionAdapter extends RecyclerView.Adapter {
		private Context context;
		private List<ExceptionReportItem> items;
		private BaseRecyclerAdapter.OnItemClickListener itemClickListener;

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ViewHolder) holder, position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemHolder(parent, viewType);
		}

		public OrderExceptionAdapter(Context context,
				List<ExceptionReportItem> items) {
			this.context = context;
			this.items = items;
		}

		public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		/**
		 * Replaces the whole list and redraws every row. The previous selection is lost unless the
		 * new items carry it.
		 */
		public void setItems(List<ExceptionReportItem> items) {
			this.items = items;
			notifyDataSetChanged();
		}

		public List<ExceptionReportItem> getItems() {
			return items;
		}

		public ViewHolder createItemHolder(ViewGroup parent,
				int viewType) {
			View convertView = LayoutInflater.from(context).inflate(R.layout.order_exception_item, parent, false);
			return new ViewHolder(convertView);
		}

		public void bindItem(ViewHolder holder, int position) {
			ExceptionReportItem item = items.get(position);
			// The position is captured when the row is bound. It stays correct only because
			// selection changes redraw rows through notifyItemChanged, which rebinds them.
			holder.clOrderExceptionText.setOnClickListener(v -> onItemClick(position, v));
			holder.tvOrderExceptionText.setText(item.getItemName());

			SpannableStringBuilder builder = new SpannableStringBuilder();
			// 设置提示
			if (!TextUtils.isEmpty(item.getHint())) {
				builder.append(item.getHint());
				builder.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(context, R.color.color_ff6540)),
						0, item.getHint().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			// 设置描述
			if (!TextUtils.isEmpty(item.getTip())) {
				builder.append(item.getTip());
				// The tip span is measured from the end, so it is correct whether or not a hint
				// came first. With hint "ab" and tip "cde", the hint covers 0–2 and the tip covers
				// 5−3=2 to 5.
				builder.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(context, R.color.gray_666666)),
						builder.length() - item.getTip().length(), builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			holder.tvOrderExceptionDesc.setText(builder);
			holder.clOrderExceptionDesc.setVisibility(isDescVisible(item) ? View.VISIBLE : View.GONE);
			holder.cbOrderException.setChecked(item.isSelected());
		}

		private void onItemClick(int position, View view) {
			if (itemClickListener != null) {
				itemClickListener.onItemClick(position);
			}
		}

		/**
		 * The description area is hidden for unselected rows, and for selected rows whose hint and
		 * tip are both empty.
		 */
		private boolean isDescVisible(ExceptionReportItem item) {
			return item.isSelected()
					&& (!TextUtils.isEmpty(item.getHint()) || !TextUtils.isEmpty(item.getTip()));

		}

		@Override
		public int getItemCount() {
			// Returns 0 for a null list, so the RecyclerView can be attached before the reasons
			// arrive.
			return items == null ? 0 : items.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {
			@BindView(R.id.cl_order_exception_text)
			ConstraintLayout clOrderExceptionText;
			@BindView(R.id.tv_order_exception_text)
			TextView tvOrderExceptionText;
			@BindView(R.id.cb_order_exception)
			CheckBox cbOrderException;
			@BindView(R.id.cl_order_exception_desc)
			ConstraintLayout clOrderExceptionDesc;
			@BindView(R.id.tv_order_exception_desc)
			TextView tvOrderExceptionDesc;

			public ViewHolder(View itemView) {
				super(itemView);
				// Fills the @BindView fields from itemView. A missing id fails here, when the row
				// is created.
				ButterKnife.bind(this, itemView);
			}
		}
	}
}
