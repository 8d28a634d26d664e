/*
 * Return whose data is an android.util.Pair. create and the two-value constructor build a ready
 * pair, while the (Callable, Method) constructor serves proxied calls.
 */
package com.weltario.controller;

import android.util.Pair;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public class PairReturn<F, S> extends Return<Pair<F, S>> {

    public PairReturn(F f, S s) {
        super(Pair.create(f, s));
    }

    public PairReturn(Callable callable, Method method) {
        super(callable, method);
    }

    public static <F, S> PairReturn<F, S> create(F f, S s) {
        return new PairReturn<F, S>(f, s);
    }
}
