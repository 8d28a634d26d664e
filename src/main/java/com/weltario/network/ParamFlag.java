/*
 * Member-less marker annotation for method parameters, retained at runtime so reflection can
 * detect it.
 */
package com.weltario.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamFlag {

}
