/*
 * Holds a reassignment type option: an int id, a display name and a selection flag. The flag
 * starts false because the constructor leaves it unset, and the type adapter reads the name and
 * flag on each bind.
 */
package com.quavivia.driver.module.order.reassignment;

public class ReassignmentType {

    private int id;
    private String name;
    private boolean selected;

    public ReassignmentType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
