/*
 * Annotation, readable on types at run time by reflection, that carries an array of classes.
 */
package com.quavivia.driver.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MessageMapping {
    Class<?>[] value();
}
