/*
 * A mutable row model holding a title, a value and a checked flag, each set at construction and
 * changeable through setters.
 */
package com.quavivia.driver.activity.order;

public class OrderItem {
    private String title;
    private String value;
    /**
     * A selection flag; nothing here enforces that only one item is checked.
     */
    private boolean checked;

    public OrderItem(String title, String value, boolean checked) {
        this.title = title;
        this.value = value;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
