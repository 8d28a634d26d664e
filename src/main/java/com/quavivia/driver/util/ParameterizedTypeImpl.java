/*
 * Builds a ParameterizedType at runtime from a raw class and its type arguments, so
 * reflection-based code can describe a generic type such as List<String>, which can't be written
 * as a class literal.
 */
package com.quavivia.driver.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {
    private final Class rawType;
    private final Type[] actualTypeArguments;

    public ParameterizedTypeImpl(Class rawType, Type[] actualTypeArgs) {
        this.rawType = rawType;
        // Null arguments become an empty array, so getActualTypeArguments never returns null.
        if (actualTypeArgs == null) {
            actualTypeArgs = new Type[0];
        }

        this.actualTypeArguments = actualTypeArgs;
    }

    public Type[] getActualTypeArguments() {
        return this.actualTypeArguments;
    }

    public Type getRawType() {
        return this.rawType;
    }

    public Type getOwnerType() {
        // A null owner marks the type as top-level rather than nested.
        return null;
    }
}
