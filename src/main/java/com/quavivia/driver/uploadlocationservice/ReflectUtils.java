/*
 * Reads public static fields and calls methods by name through reflection, so callers need no
 * compile-time reference to the target. invokeMethod and invokeIntMethod go through
 * invokeDeclaredMethod, which works out parameter types from the runtime classes of the arguments.
 * invokeMethodWithTypes takes explicit parameter types and goes through
 * invokeDeclaredMethodQuietly. Method lookups use getDeclaredMethod, so only methods declared
 * directly on the searched class are found, not inherited ones. Several paths swallow every
 * Throwable and return null, so null can mean failure as well as a null or void result.
 */
package com.quavivia.driver.uploadlocationservice;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtils {
    /**
     * 获取静态字段的值
     */
    public static Object getStaticField(String className, String fieldName)
            throws Exception {
        Class objClass = Class.forName(className);
        Field field = objClass.getField(fieldName);
        field.setAccessible(true);
        // getField finds only public fields, inherited ones included; for a static field the
        // argument to get is ignored, so passing the Class object works.
        return field.get(objClass);
    }

    /**
     * 获取静态字段的值 返回类型 int
     */
    public static int getStaticIntField(String className, String fieldName)
            throws Exception {
        // Unboxing throws ClassCastException when the field is not an Integer and
        // NullPointerException when it holds null.
        return (Integer) getStaticField(className, fieldName);
    }

    /**
     * 通过对象调用方法 不用指明参数类型
     */
    public static Object invokeMethod(final Object obj, String methodName,
                                      final Object... params) {
        Object returnValue = null;
        try {
            // The search starts at obj's runtime class, and a null obj raises NullPointerException
            // there; that and a failed lookup are both caught below and turned into a null result.
            returnValue = invokeDeclaredMethod(obj, obj.getClass(), methodName,
                    params);
        } catch (Throwable e) {
        }
        return returnValue;
    }

    /**
     * 通过对象调用方法 返回类型 int
     */
    public static int invokeIntMethod(final Object obj, String methodName,
                                      final Object... params) throws Exception {
        Object result = invokeMethod(obj, methodName, params);
        // Because invokeMethod returns null on any failure or for a void method, unboxing here
        // throws NullPointerException in those cases rather than returning a value.
        return (Integer) result;
    }

    /**
     * 调用静态方法
     */
    public static Object invokeStaticMethod(String className,
                                            String methodName, Object[] params, Class<?>[] classes)
            throws Exception {
        Class<?> clazz = Class.forName(className);
        // The classes array must match the declared signature exactly; a mismatch throws
        // NoSuchMethodException to the caller, and invoke gets a null receiver because the method
        // is static.
        Method method = clazz.getDeclaredMethod(methodName, classes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        return method.invoke(null, params);
    }

    /**
     * 通过对象调用方法 不用指明参数类型
     */
    public static Object invokeDeclaredMethod(final Object obj,
                                              final Class<?> objClass, final String methodName,
                                              final Object... params) throws Exception {
        Object returnValue = null;
        // Each argument's runtime class becomes a parameter type, with Integer, Boolean and Double
        // mapped to int, boolean and double. For example, invokeMethod(obj, "setCount", 5) looks
        // up setCount(int). A null argument throws here, a Long argument is looked up as Long and
        // not long, and an ArrayList argument does not match a List parameter.
        Class clazzs[] = new Class[params.length];
        int len = params.length;
        for (int i = 0; i < len; i++) {
            clazzs[i] = params[i].getClass();
            if (clazzs[i] == Integer.class)
                clazzs[i] = int.class;
            if (clazzs[i] == Boolean.class)
                clazzs[i] = boolean.class;
            if (clazzs[i] == Double.class)
                clazzs[i] = double.class;
        }

        // A failed lookup propagates to the caller, while exceptions raised by the invoked method
        // are swallowed below and give null.
        Method method = objClass.getDeclaredMethod(methodName, clazzs);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        try {
            returnValue = method.invoke(obj, params);
        } catch (Throwable e) {
        }

        return returnValue;
    }

    /**
     * 通过对象调用方法 指明参数类型
     */
    public static Object invokeMethodWithTypes(final Object obj, String methodName,
                                               final Class[] paramClasses,
                                               final Object[] paramObjects) {
        Object returnValue = null;
        try {
            // Only failures raised before the delegate runs, such as a null obj, reach this
            // handler, because the delegate catches everything itself.
            returnValue = invokeDeclaredMethodQuietly(obj, obj.getClass(), methodName, paramClasses, paramObjects);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * A failed lookup, access or invocation returns null, which looks the same as a method that
     * returns null or void.
     */
    private static Object invokeDeclaredMethodQuietly(Object instance,
                                                      final Class<?> objClass, final String methodName, final Class[] paramClasses, final Object[] paramObjects) {
        Object returnValue = null;
        Method method = null;
        try {
            method = objClass.getDeclaredMethod(methodName, paramClasses);
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            returnValue = method.invoke(instance, paramObjects);
        } catch (Throwable e) {
        }
        return returnValue;
    }

}
