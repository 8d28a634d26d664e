/*
 * Static lookup from ApiService interface classes to their implementations: at class load it
 * registers proxies made by ControllerInvokeHandler.createProxy around TrackUploadSender and
 * TrackControllerImpl, and get hands them out by class.
 */
package com.quavivia.driver.uploadlocationservice.track;

import com.weltario.controller.ControllerInvokeHandler;
import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.uploadlocationservice.track2.TrackControllerImpl;
import com.quavivia.driver.uploadlocationservice.track2.TrackUploadSender;

import java.util.IdentityHashMap;

public abstract class ServiceRegistry {

    private static IdentityHashMap<Class<? extends ApiService>,ApiService> services;

    static {
        services = new IdentityHashMap<>();

        services.put(TrackUploader.class, ControllerInvokeHandler.createProxy(new TrackUploadSender()));
        services.put(TrackController.class, ControllerInvokeHandler.createProxy(new TrackControllerImpl()));
    }


    private ServiceRegistry() {}
    

    /**
     * Keys match by Class reference, so any class not registered above yields null; the cast to T
     * is unchecked.
     */
    public static <T extends ApiService> T get(Class<T> service){
        ApiService apiService = services.get(service);

        return (T) apiService;
    }
}
