/*
 * Abstract base for request configuration: it holds a base URL and overridable timeout defaults,
 * and leaves subclasses to fill sorted header and parameter maps from a reflected method and its
 * arguments, and to build a cache key from a string, that method and its arguments.
 */
package com.weltario.network;

import java.lang.reflect.Method;
import java.util.TreeMap;

public abstract class ApiConfig {
    private String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 填充请求头和请求参数
     *
     * @param headers 请求头
     * @param params  请求参数
     * @param method  代理方法
     * @param args    参数值列表
     */
    protected abstract void fillParams(TreeMap<String, String> headers,
            TreeMap<String, String> params,
            Method method,
            Object[] args);

    /**
     * 创建缓存的key
     *
     * @param alias  别名
     */
    protected abstract String createCacheKey(String alias, Method method, Object[] args);

    protected int getConnectTimeout() {
        return 60;
    }

    protected int getReadTimeout() {
        return 120;
    }

    protected int getWriteTimeout() {
        return 120;
    }
}
