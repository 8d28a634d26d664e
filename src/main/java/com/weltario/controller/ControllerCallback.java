package com.weltario.controller;

/**
 * ProxyTask calls exactly one of these for each finished task.
 */
public interface ControllerCallback<T> {
    /**
     * 处理成功后回调
     * 
     * @param t
     *            处理结果数据
     */
    void onResult(T t);

    /**
     * 处理失败后回调
     * 
     * @param status
     *            错误代码
     * @param msg
     *            错误描述
     */
    void onError(int status, String msg);
}
