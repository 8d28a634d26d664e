/*
 * Holds one popup entry through plain setters and getters. It stores the
 * MultistagePopupWindowActivity that shows the entry, an integer-keyed data map and a flag for
 * whether the entry is on top of the stack. None of the setters checks its value, and the map is
 * kept by reference.
 */
package com.quavivia.driver.model.popups;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;

import java.util.Map;

public class SameTypeSinglePopupWindowInfo {
    private MultistagePopupWindowActivity activity;
    private Map<Integer,Object> datas;
    private boolean isTopOfStack;

    public void setActivity(MultistagePopupWindowActivity activity) {
        this.activity = activity;
    }

    public void setDatas(Map<Integer, Object> datas) {
        this.datas = datas;
    }

    public void setTopOfStack(boolean topOfStack) {
        isTopOfStack = topOfStack;
    }

    public MultistagePopupWindowActivity getActivity() {
        return activity;
    }

    public Map<Integer,Object> getDatas() {
        return datas;
    }

    public boolean isTopOfStack() {
        return isTopOfStack;
    }
}
