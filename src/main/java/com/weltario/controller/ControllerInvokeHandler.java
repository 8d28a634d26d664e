/*
 * Builds dynamic proxies around a controller object and wraps each proxied call in a
 * ControllerCallable built from the method, target and arguments. When
 * ReflectionUtils.isSubclassOf accepts the declared return type against Return, that callable is
 * handed unrun to a new instance of the exact declared class, so the caller later picks sync or
 * async. Otherwise the call runs at once.
 */
package com.weltario.controller;

import com.weltario.ReflectionUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

/**
 * 接口调用代理：返回类型为Return时包装成Return对象，由调用方同步或异步执行；否则直接调用ControllerCallable的call方法
 */
public class ControllerInvokeHandler<I> implements InvocationHandler {
    public ControllerInvokeHandler(I instance){
        this.instance = instance;
    }

    public static <I> I createProxy(I i) {
        return (I) Proxy.newProxyInstance(ControllerInvokeHandler.class.getClassLoader(), i.getClass().getInterfaces(),
                new ControllerInvokeHandler<I>(i));
    }

    private final I instance;

    @Override
    public Object invoke(Object o, Method method, Object[] objects) throws Throwable {
        Class<?> returnType = method.getReturnType();
        ControllerCallable controllerCallable = new ControllerCallable(method, instance, objects);
        Object object = ReflectionUtils.isSubclassOf(returnType, Return.class) ? returnType
                .getConstructor(Callable.class, Method.class).newInstance(controllerCallable, method) : controllerCallable
                .call();
        return object;
    }
}
