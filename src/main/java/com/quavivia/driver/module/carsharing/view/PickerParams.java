package com.quavivia.driver.module.carsharing.view;

import android.content.Context;

/**
 * What TimePickerDialog.Builder collects: offsets in minutes from now, the preselected time in
 * epoch milliseconds (0 for none) and the listener.
 */
class PickerParams {
    Context context;
    int minOffset;
    int maxOffset;
    long initialTime;
    TimeSelectListener listener;
}
