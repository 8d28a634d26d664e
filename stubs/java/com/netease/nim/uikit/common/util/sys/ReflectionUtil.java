/*
 * Stand-in for NetEase NIM UI kit's ReflectionUtil: calls a method by name, private or inherited
 * ones included. A failed call gives null.
 */
package com.netease.nim.uikit.common.util.sys;

import java.lang.reflect.Method;

public final class ReflectionUtil {
    private ReflectionUtil() {
    }

    public static Object invokeMethod(Object target, String methodName, Object[] args) {
        int count = args == null ? 0 : args.length;
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (ReflectiveOperationException | IllegalArgumentException e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }
}
