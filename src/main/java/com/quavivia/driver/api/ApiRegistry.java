/*
 * Builds one proxy per API interface, once, when the class is first loaded, and hands them out by
 * interface class. Each entry wraps a new controller in ControllerInvokeHandler.createProxy, so
 * callers work against the interface and never hold the controller itself. The class is abstract
 * with a private constructor, so it offers only the static lookup.
 */
package com.quavivia.driver.api;

import com.weltario.controller.ControllerInvokeHandler;
import com.quavivia.driver.api.impl.AnnouncementController;
import com.quavivia.driver.api.impl.DriverControllerImpl;
import com.quavivia.driver.api.impl.ImController;
import com.quavivia.driver.api.impl.OrderServiceController;
import com.quavivia.driver.api.impl.PollOrderService;
import com.quavivia.driver.api.impl.PopupWindowManager2;
import com.quavivia.driver.api.impl.PushMsgHandler;
import com.quavivia.driver.api.impl.RouteController;
import com.quavivia.driver.api.impl.SystemControllerImpl;
import com.quavivia.driver.api.impl.WalletApiClient;

import java.util.IdentityHashMap;

/**
 * Api 注册类
 */


public abstract class ApiRegistry {

    /**
     * Keyed by the interface's Class object, compared by identity. AddressApi is not an
     * ApiService, so it has no entry of its own; its methods are reached through the UserApi
     * proxy.
     */
    private static IdentityHashMap<Class<? extends ApiService>, ApiService> instances = new IdentityHashMap<>();

    private ApiRegistry() {

    }

    static {
        instances.put(AppApi.class, ControllerInvokeHandler.createProxy(new SystemControllerImpl()));
        instances.put(UserApi.class, ControllerInvokeHandler.createProxy(new DriverControllerImpl()));
        instances.put(OrderApi.class, ControllerInvokeHandler.createProxy(new PollOrderService()));
        instances.put(ReportApi.class, ControllerInvokeHandler.createProxy(new PushMsgHandler()));
        instances.put(CurrentOrderApi.class, ControllerInvokeHandler.createProxy(new OrderServiceController()));
        instances.put(ImApi.class, ControllerInvokeHandler.createProxy(new ImController()));
        instances.put(AnnouncementApi.class, ControllerInvokeHandler.createProxy(new AnnouncementController()));
        instances.put(PopupApi.class, ControllerInvokeHandler.createProxy(new PopupWindowManager2()));
        instances.put(RouteApi.class, ControllerInvokeHandler.createProxy(new RouteController()));
        instances.put(WalletApi.class, ControllerInvokeHandler.createProxy(new WalletApiClient()));
    }

    /**
     * Unchecked cast; an interface with no entry here yields null.
     */
    public static <T extends ApiService> T getApi(Class<T> clazz) {
        return (T) instances.get(clazz);
    }
}
