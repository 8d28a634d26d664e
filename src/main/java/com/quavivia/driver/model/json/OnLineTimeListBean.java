/*
 * Serializable wrapper around an ArrayList of OnLineTimeBean entries, exposed under the underscore
 * name online_time_list.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;
import java.util.ArrayList;

public class OnLineTimeListBean implements Serializable {
    private ArrayList<OnLineTimeBean> online_time_list;

    public OnLineTimeListBean() {
    }

    /**
     * Keeps the caller's list reference directly; a null argument leaves the field null.
     */
    public OnLineTimeListBean(ArrayList<OnLineTimeBean> online_time_list) {
        this.online_time_list = online_time_list;
    }


    public ArrayList<OnLineTimeBean> getOnline_time_list() {
        return online_time_list;
    }

    public void setOnline_time_list(ArrayList<OnLineTimeBean> online_time_list) {
        this.online_time_list = online_time_list;
    }
}
