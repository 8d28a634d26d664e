/*
 * Runtime-retained annotation for methods that carries one required string value, readable by
 * reflection.
 */
package com.weltario.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Alias {
    String value();
}
