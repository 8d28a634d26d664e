/*
 * Declares a single call, reportEvent, that takes one string and returns nothing.
 */
package com.quavivia.driver.api;

/**
 * 上报接口
 */

public interface ReportApi extends ApiService {

    void reportEvent(String s);

}
