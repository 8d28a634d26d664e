/*
 * Optional callback add-on: ProxyTask calls onStart before the work and onFinish after it or on
 * cancellation.
 */
package com.weltario.controller;

public interface ControllerProgressAware {
    void onStart();
    void onFinish();
}
