/*
 * Holds a reason label's text and whether it is selected. Both are mutable, and the reason adapter
 * reads them on each bind to set the label's text, color and background.
 */
package com.quavivia.driver.module.order.reassignment;

public class ReasonItem {

    private String name;
    private boolean selected;

    public ReasonItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
