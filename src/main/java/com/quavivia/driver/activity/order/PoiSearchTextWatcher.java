/*
 * Runs or clears the POI search whenever the keyword text changes, and switches the voice icon to
 * match.
 */
package com.quavivia.driver.activity.order;

import android.text.Editable;
import android.text.TextWatcher;

class PoiSearchTextWatcher implements TextWatcher {
    final PoiSearchActivity activity;

    PoiSearchTextWatcher(PoiSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any text hides the voice icon and searches; an empty field shows the icon again and
        // clears the results.
        if (s.length() > 0) {
            activity.updateVoiceIcon(false);
            // The search reads the trimmed field text, so input of only spaces searches with an
            // empty keyword.
            activity.searchPoi(activity.keyWords.getText().toString().trim());
        } else {
            activity.updateVoiceIcon(true);
            activity.clearSearchResults();
        }
    }
}
