/*
 * Mutable entry in the seat picker. The id is the seat count it stands for, the label is the text
 * shown, and selected sets the row background in SeatAdapter.
 */
package com.quavivia.driver.module.carsharing.release;

public class Seat {

    private int id;
    private String label;
    private boolean selected;


    public Seat(int id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
