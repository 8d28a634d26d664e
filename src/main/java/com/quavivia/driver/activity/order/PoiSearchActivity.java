/*
 * Lets the driver pick a point of interest by typing or dictating a keyword. It searches near the
 * last known location and returns the tapped result to the calling activity. searchPoi stores the
 * current query so that onPoiSearched can drop responses from an older or cleared search.
 * Dictation arrives in segments, which onVoiceResult merges in order into the keyword field. The
 * listener objects built in initListeners are each given this activity. A search needs location
 * updates to be running already, and onCreate and onResume start them once location permission is
 * held.
 */
package com.quavivia.driver.activity.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.adapter.BaseRecyclerAdapter;
import com.quavivia.driver.adapter.PoiSearchAdapter;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.permission.PermissionChecker;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.speech.ResultParser;
import com.quavivia.driver.widget.PoiSearchListeningView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the AMap search callback and the list's item click handler, so results and
 * selection are handled in this class.
 */
public class PoiSearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,
        BaseRecyclerAdapter.OnItemClickListener {

    // 登陆讯飞语音的ID
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Checked before dictation starts; if the permission is denied, PermissionActivity is opened
     * instead of recording.
     */
    private static final String[] recordAudioPermissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * If either location permission is denied, no location updates start, and without a last
     * location searchPoi does nothing.
     */
    private static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private PoiSearchAdapter adapter;
    private PermissionChecker permissionChecker;
    /**
     * Query of the latest search. It is null after clearSearchResults, so any response arriving
     * later fails the equality check in onPoiSearched and is ignored.
     */
    private PoiSearch.Query query;
    /**
     * Built during field initialization, so it exists before onCreate hands it to the recognizer
     * factory.
     */
    private InitListener initListener = new PoiSearchInitListener(this);
    /**
     * The same instance is passed to every startListening call across dictation sessions.
     */
    private RecognizerListener recognizerListener = new PoiSearchRecognizerListener(this);
    private SpeechRecognizer speechRecognizer;
    /**
     * Result of the latest startListening call; ErrorCode.SUCCESS means the session began.
     */
    int listenErrorCode = 0;
    private InputMethodManager inputMethodManager;
    @BindView(R.id.xrv)
    XRecyclerView xRecyclerView;
    @BindView(R.id.key_words)
    EditText keyWords;
    @BindView(R.id.listening)
    PoiSearchListeningView listening;
    @BindView(R.id.poi_search_right)
    ImageView poiSearchRight;
    @BindView(R.id.poi_search_content_layout)
    RelativeLayout poiSearchContentLayout;
    /**
     * Vertical target that startVoiceSearch passes to animateListening; as a float field it is 0
     * until assigned.
     */
    float listeningY;
    float listeningX;
    /**
     * True while the right icon shows the microphone, in which case a tap starts voice search
     * rather than clearing the text. In this class only updateVoiceIcon changes it.
     */
    private boolean isVoiceMode = true;
    /**
     * On selection, the chosen PoiItem comes back to the caller under the "poi_item" extra with
     * RESULT_OK.
     */
    public static void start(Activity activity, int requestCode) {
        ActivityNavigator.from(activity)
                .to(PoiSearchActivity.class)
                .startForResult(requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置你申请的应用appid
        SpeechUtility.createUtility(getApplicationContext(), SpeechConstant.APPID + "=" + APP_ID);
        // 语音配置对象初始化

        speechRecognizer = SpeechRecognizer.createRecognizer(this, initListener);
        permissionChecker = new PermissionChecker(this);
        // Without location permission the request screen opens; after returning, onResume starts
        // updates if the permission is now held.
        if (permissionChecker.isAnyPermissionDenied(locationPermissions)) {
            SnackbarUtil.showSnackbar(this,
                    findViewById(android.R.id.content),
                    "位置权限说明：",
                    "用于获取当前位置信息");
            PermissionActivity.start(this, 0, locationPermissions);
        } else {
            LocationManager2.getInstance().start();
        }
        // Kept so startVoiceSearch can hide the soft keyboard.
        inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        initViews();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initViews() {
        initListeners();
        initRecyclerView();
    }

    private void initListeners() {
        // Registered on the content layout's view tree, so it is notified on every layout pass of
        // that tree.
        poiSearchContentLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new PoiSearchLayoutListener(this));
        keyWords.addTextChangedListener(new PoiSearchTextWatcher(this));
        keyWords.setOnFocusChangeListener(new PoiSearchFocusListener(this));
        listening.setListener(new PoiSearchListeningCallback(this));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are both off; the list only shows the items of the latest
        // successful search.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        adapter = new PoiSearchAdapter();
        adapter.setItemClickListener(this);
        xRecyclerView.setAdapter(adapter);
    }

    /**
     * 停止听写
     */
    final void stopVoiceInput() {
        if (null != speechRecognizer) {
            // 停止录音
            speechRecognizer.stopListening();
        }
    }

    /**
     * Switches the icon between the microphone and the close image, and records the mode that
     * onViewClicked acts on.
     */
    void updateVoiceIcon(boolean isVoiceMode) {
        poiSearchRight.setImageResource(
                isVoiceMode
                        ? R.mipmap.poi_search_voice
                        : R.mipmap.shut_down);
        this.isVoiceMode = isVoiceMode;
    }

    /**
     * 开始语音识别
     */
    final void startVoiceInput() {
        if (permissionChecker.isAnyPermissionDenied(recordAudioPermissions)) {
            SnackbarUtil.showSnackbar(this,
                    findViewById(android.R.id.content),
                    "录音权限说明：",
                    "用于语音识别");
            PermissionActivity.start(this, 0, recordAudioPermissions);
        } else {
            if (null == speechRecognizer) {
                // 创建单例失败
                return;
            }
            // Text and resultMap are cleared before listening, so segments from the previous
            // dictation are not merged into the new one.
            keyWords.setText(null);// 清空显示内容
            resultMap.clear();
            // 设置参数
            setRecognizerParams();
            // 设置监听器，开始听写
            listenErrorCode = speechRecognizer.startListening(recognizerListener);
            // A failed start is only logged; the user sees no error.
            if (listenErrorCode != ErrorCode.SUCCESS) {
                Logger.info("start listening failed, error code " + listenErrorCode);
            } else {
                Logger.info("start listening");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the return from PermissionActivity: if location permission is now granted and
        // updates are not running, they start here.
        if (!permissionChecker.isAnyPermissionDenied(locationPermissions)) {
            if (!LocationManager2.getInstance().isStarted()) {
                LocationManager2.getInstance().start();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != speechRecognizer) {
            // An active session is cancelled before the recognizer is destroyed.
            if (speechRecognizer.isListening()) {
                speechRecognizer.cancel();
            }
            speechRecognizer.destroy();
        }
    }

    void searchPoi(String keyWord) {
        // No search runs until a location fix exists; the method just returns and the list is left
        // as it was.
        AMapLocation location = LocationManager2.getInstance().getLastLocation();
        if (location == null) {
            return;
        }
        query = new PoiSearch.Query(keyWord, "", location.getCityCode());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setCityLimit(true);// 设置是否只搜索指定区域，true代表只搜索建议定区域，不返回周边区域关键词
        // Results are ordered by distance from that location.
        query.setDistanceSort(true);

        // Privacy consent is declared just before PoiSearch is built. If its constructor throws
        // AMapException, the search is dropped after the stack trace is printed.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
        } catch (AMapException e) {
            e.printStackTrace();
            return;
        }
        // Results arrive asynchronously in onPoiSearched on this activity.
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // There are three outcomes. A success whose query equals the current query fills the list
        // and hides the listening view. A success for any other query, stale or after query was
        // cleared, changes nothing. A null result or an error code empties the list and clears
        // query.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    ArrayList<PoiItem> items = result.getPois();
                    xRecyclerView.setVisibility(View.VISIBLE);
                    adapter.setItems(items);
                    listening.setVisibility(View.GONE);
                }
            } else {
                adapter.clearItems();
                clearSearchResults();
            }
        } else {
            adapter.clearItems();
            clearSearchResults();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * Resetting query also makes any search still in flight be ignored when it returns.
     */
    final void clearSearchResults() {
        query = null;
        xRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // The click position runs one ahead of the adapter index, so position 1 maps to item 0.
        // That item is returned as the result and the screen closes.
        Intent intent = new Intent();
        intent.putExtra("poi_item",
                adapter.getItem(position - 1));
        setResult(Activity.RESULT_OK, intent);
        ActivityNavigator.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_poi_search;
    }

    @OnClick({R.id.poi_search_right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.poi_search_right) {
            // The mode decides the tap: start voice search, or clear the keyword text.
            if (isVoiceMode) {
                startVoiceSearch();
            } else {
                keyWords.getText().clear();
            }
        }
    }

    private void startVoiceSearch() {
        // Shows and animates the listening view and hides the results list; it does not call
        // startVoiceInput itself.
        listening.setVisibility(View.VISIBLE);
        animateListening(listeningY);
        clearSearchResults();
        // The field is made unfocusable while the keyboard is hidden, then focusable again so the
        // user can type later.
        keyWords.setFocusable(false);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(keyWords.getWindowToken(), 0);
        }
        keyWords.setFocusable(true);
        keyWords.setFocusableInTouchMode(true);
    }

    /**
     * 设置听写参数
     */
    public void setRecognizerParams(){
        // 清空参数
        speechRecognizer.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // Mandarin Chinese recognition.
        speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理，单位：ms
        speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "86400000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音，单位：ms
        speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "86400000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存格式和路径
        speechRecognizer.setParameter(SpeechConstant.AUDIO_FORMAT,"wav");
        speechRecognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory()+"/msc/iat.wav");
    }
    /**
     * LinkedHashMap keeps arrival order, and a repeated key replaces its text without moving. For
     * example, sn 1→"A" then sn 2→"B" gives "AB", and a later sn 2→"C" gives "AC".
     */
    private final HashMap<String, String> resultMap = new LinkedHashMap<>();
    /**
     * The raw JSON is parsed a second time only to read sn. A parse failure maps to the null key,
     * so all such segments share one slot and overwrite each other.
     */
    void onVoiceResult(RecognizerResult recognizerResult) {
        String text = ResultParser.parse(recognizerResult.getResultString());
        String sn;
        try {
            JSONObject resultJson = new JSONObject(recognizerResult.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            Logger.logThrowable(e);
            sn = null;
        }
        resultMap.put(sn, text);
        StringBuilder resultBuilder = new StringBuilder();
        for (String key : resultMap.keySet()) {
            resultBuilder.append(resultMap.get(key));
        }
        keyWords.setText(resultBuilder.toString());
        // Puts the cursor at the end of the rebuilt text.
        keyWords.setSelection(keyWords.length());
    }

    /**
     * Moves the listening view to the given coordinate on the vertical axis (via y()) over 500 ms.
     */
    void animateListening(float startX) {
        listening.setVisibility(View.VISIBLE);
        androidx.core.view.ViewCompat.animate(listening)
                .y(startX)
                .setDuration(500L)
                .start();
    }
}
