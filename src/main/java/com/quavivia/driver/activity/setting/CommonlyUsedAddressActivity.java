/*
 * Loads the driver's commonly used addresses into a list with pull refresh and load-more turned
 * off. A tap on a row or on the add button opens PoiSearchActivity to choose a place. The address
 * type is stored in addressType before the search starts and read back when the result arrives, so
 * the create request saves the place under that type. Each successful save reloads the whole list
 * through AddressCreateCallback.
 */
package com.quavivia.driver.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.PoiItem;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.ActivityNavigator;
import com.quavivia.driver.activity.BaseActivity;
import com.quavivia.driver.activity.order.PoiSearchActivity;
import com.quavivia.driver.adapter.CommonlyUseAddressAdapter;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.proto.DriverService;

import java.util.ArrayList;

/**
 * 常用地址: lists the driver's addresses; a row or "添加" picks a place and saves it under that
 * address type (1 家, 2 公司).
 */
public class CommonlyUsedAddressActivity extends BaseActivity implements CommonlyUseAddressAdapter.ItemClickListener {

    /**
     * Matched in onActivityResult so that only the place search's result is handled.
     */
    static final int POI_SEARCH_REQUEST_CODE = 1;

    UserApi driverApi = ApiRegistry.getApi(UserApi.class);

    XRecyclerView recyclerView;

    CommonlyUseAddressAdapter adapter;

    /**
     * Written by pickAddress and read in onActivityResult. It is the type sent with the next
     * create request.
     */
    int addressType;

    public static void start(Activity from) {
        ActivityNavigator.from(from).to(CommonlyUsedAddressActivity.class).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commonly_used_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = findViewById(R.id.address_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        adapter = new CommonlyUseAddressAdapter(new ArrayList<>(), this);
        adapter.setItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // The add button chooses type 1 when the list is empty and type 2 otherwise. For example,
        // with one address already listed, the new place is saved as type 2.
        findViewById(R.id.add_address).setOnClickListener(v -> pickAddress(adapter.getItemCount() == 0 ? 1 : 2));
        loadAddresses();
    }

    final void loadAddresses() {
        // Called from onCreate and after each save. Every call sends a new list request.
        driverApi.getCommonlyUsedAddressList().async(new AddressListCallback(this));
    }

    @Override
    public void onItemClick(int position) {
        // A row reuses that address's own type, so the place picked from it is saved under the
        // same type.
        DriverService.CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList address = adapter.getAddresses().get(position);
        pickAddress(address.getAddressTypeId());
    }

    private void pickAddress(int type) {
        addressType = type;
        PoiSearchActivity.start(this, POI_SEARCH_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that returns no data or no poi_item extra saves nothing. resultCode is not
        // checked.
        if (requestCode == POI_SEARCH_REQUEST_CODE && data != null && data.getParcelableExtra("poi_item") != null) {
            PoiItem poiItem = data.getParcelableExtra("poi_item");
            driverApi.createCommonlyUsedAddress(addressType, poiItem).async(new AddressCreateCallback(this));
        }
    }
}
