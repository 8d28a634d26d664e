/*
 * Return for Void: the no-arg form holds null data with status 0, and the other form wraps a
 * proxied call.
 */
package com.weltario.controller;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public final class VoidReturn extends Return<Void> {
    public VoidReturn() {
        super(null);
    }

    public VoidReturn(final Callable<Object> objectCallable, Method method) {
        super(objectCallable, method);
    }
}
