package com.quavivia.driver.api;

/**
 * API 服务接口, 用于标识
 */
public interface ApiService {

}
