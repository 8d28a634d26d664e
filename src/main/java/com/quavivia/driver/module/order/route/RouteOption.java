/*
 * Pairs a route preference code with the label the route picker draws for it; both values can be
 * changed after construction.
 */
package com.quavivia.driver.module.order.route;

public class RouteOption {

    private int type;
    private String label;

    public RouteOption(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
