/*
 * Four mutable public static ints, each starting at -1.
 */
package com.quavivia.driver.constant;

/**
 * 状态码
 */
public class StatusCodes {

    public static int unknownCode = -1;
    public static int failedCode = -1;

    public static int cancelledCode = -1;

    public static int currentNavigateModel = -1;

}
