/*
 * Serializable wrapper holding a list of AddFileUploadThrowableLogBean records, so several logs
 * travel in one object.
 */
package com.quavivia.driver.model.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 多日志上传
 */
public class AddFileUploadThrowableLogListBean implements Serializable {

    private List<AddFileUploadThrowableLogBean> logBeanArrayList;

    public AddFileUploadThrowableLogListBean() {
    }

    /**
     * Stores the passed ArrayList itself, not a copy, so later changes the caller makes to it show
     * through getLogBeanArrayList.
     */
    public AddFileUploadThrowableLogListBean(ArrayList<AddFileUploadThrowableLogBean> slogBeanArrayList) {
        this.logBeanArrayList = slogBeanArrayList;
    }

    public List<AddFileUploadThrowableLogBean> getLogBeanArrayList() {
        return logBeanArrayList;
    }

    public void setLogBeanArrayList(List<AddFileUploadThrowableLogBean> logBeanArrayList) {
        this.logBeanArrayList = logBeanArrayList;
    }
}
