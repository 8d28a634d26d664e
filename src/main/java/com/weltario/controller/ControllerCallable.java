/*
 * Wraps one reflective method call as a Callable, so that whatever runs Callables can make the
 * call later. If the invoked method throws an Exception, call() rethrows that exception instead of
 * the reflection wrapper.
 */
package com.weltario.controller;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * One deferred call of a controller method through the proxy.
 */
class ControllerCallable implements Callable<Object> {

    private final Method method;
    private final Object target;
    private final Object[] args;

    ControllerCallable(Method method, Object target, Object[] args) {
        this.method = method;
        this.target = target;
        this.args = args;
    }

    @Override
    public Object call() throws Exception {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Only an Exception fits call()'s throws clause; an Error cause leaves the
            // InvocationTargetException itself to be thrown.
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }
}
