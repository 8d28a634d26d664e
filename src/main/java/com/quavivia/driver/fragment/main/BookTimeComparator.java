/*
 * Sorts pending-order entries in ascending order of parsed booking time. The raw compare casts
 * both arguments to the order type and passes them to compareBookTime.
 */
package com.quavivia.driver.fragment.main;

import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.DateFormatUtil;

import java.util.Comparator;

class BookTimeComparator implements Comparator {

    final OrderNewFragment fragment;

    BookTimeComparator(OrderNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareBookTime((DriverService.PendingResponse.Result.Order_list) lhs,
                (DriverService.PendingResponse.Result.Order_list) rhs);
    }

    public int compareBookTime(DriverService.PendingResponse.Result.Order_list lhs,
                               DriverService.PendingResponse.Result.Order_list rhs) {
        // Both booking times are parsed to longs and compared with Long.compare, which cannot
        // overflow the way a subtraction could; equal times give 0.
        return Long.compare(DateFormatUtil.parseFullTime(lhs.getBookTime()),
                DateFormatUtil.parseFullTime(rhs.getBookTime()));
    }
}
