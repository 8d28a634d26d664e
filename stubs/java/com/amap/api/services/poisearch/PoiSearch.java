package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for AMap's place search, which needs AMap's servers. It searches the small place table shipped with the
 * stand-in (PlaceTable): a place matches when its name or address holds the keyword; with the city limit on and a
 * city code given, only places of that city match. The result reaches the listener on the main thread, as AMap's
 * does.
 */
public class PoiSearch {
    private final Query query;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private boolean distanceSort;

        /**
         * @param queryString the keyword
         * @param category    a place type; the place table has none, so it is kept only
         * @param city        a city code; empty means the whole country
         */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        /** Kept only: without a centre point to measure from, the places come in table order. */
        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onPoiSearched(searchPOI(), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onPoiSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null || TextUtils.isEmpty(query.queryString)) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        String keyword = query.queryString.toLowerCase(Locale.ROOT);
        boolean limitCity = query.cityLimit && !TextUtils.isEmpty(query.city);
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem item : PlaceTable.all()) {
            if (limitCity && !query.city.equals(item.getCityCode())) {
                continue;
            }
            if (item.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || item.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(item);
            }
        }
        return new PoiResult(query, found);
    }
}
