/*
 * Holds one string value, set at construction and changeable through its setter.
 */
package com.quavivia.driver.module.order.route.model;

public class RouteOptionAdapter {

    private String value;

    public RouteOptionAdapter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
