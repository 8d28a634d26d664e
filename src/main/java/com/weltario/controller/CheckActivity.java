/*
 * Marks methods with an empty annotation that is kept at runtime, so reflection can see it.
 */
package com.weltario.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CheckActivity {

}
