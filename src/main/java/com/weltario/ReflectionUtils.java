/*
 * Reflection helpers: a recursive assignability check, construction by argument runtime classes,
 * and checks on the first type argument of a parameterized type.
 */
package com.weltario;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

@SuppressWarnings({"unused", "WeakerAccess"})
public final class ReflectionUtils {

    private ReflectionUtils() {

    }

    // Checks interfaces before the superclass chain, e.g. ArrayList reaches Collection through its
    // interface List. A null actualClass or targetClass gives false.
    public static boolean isSubclassOf(Class<?> actualClass, Class<?> targetClass) {
        if (actualClass == null) {
            return false;
        }

        if (actualClass.equals(targetClass)) {
            return true;
        }

        Class<?>[] interfaces = actualClass.getInterfaces();

        for (Class<?> item : interfaces) {
            if (isSubclassOf(item, targetClass)) {
                return true;
            }
        }

        Class<?> superclass = actualClass.getSuperclass();

        return superclass != null && isSubclassOf(superclass, targetClass);

    }

    public static <T> T newInstanceWithArgs(Class<T> resolve, Object... args) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {

        if (resolve == null) {
            return null;
        }

        // A null args array means the no-argument constructor is used.
        if (args == null) {
            return resolve.newInstance();
        }

        // Constructors are looked up by the exact runtime class of each argument, so an Integer
        // argument does not match an int parameter, and a null element throws
        // NullPointerException.
        Class[] argsClass = new Class[args.length];

        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }

        return resolve.getDeclaredConstructor(argsClass).newInstance(args);

    }

    public static Type getFirstTypeArgument(Type type) {
        Type result = null;

        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            // For List<String> this gives String; a type without parameters gives null.
            result = p.getActualTypeArguments()[0];
        }

        return result;
    }

    public static boolean isFirstTypeArgument(Type type, Class target) {
        if (type == null || !(type instanceof ParameterizedType)) {
            return false;
        }

        Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];

        // A plain class argument must be the target itself, not a subtype.
        if (typeArgument instanceof Class) {
            return typeArgument == target;
        } else if (typeArgument instanceof WildcardType) {
            WildcardType type1 = (WildcardType) typeArgument;
            Type[] bounds = type1.getLowerBounds();

            // For "? super X", true when X is the target or a subtype of it.
            if (bounds != null && bounds.length != 0) {
                return isSubclassOf((Class<?>) bounds[0], target);
            }

            bounds = type1.getUpperBounds();

            // For "? extends X", true when the target is X or below it. A bare "?" has upper bound
            // Object, so any target with Object as an ancestor matches.
            if (bounds != null && bounds.length != 0) {
                return isSubclassOf(target, (Class<?>) bounds[0]);
            }
        }

        return false;
    }
}
