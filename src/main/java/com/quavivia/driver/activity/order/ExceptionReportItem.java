/*
 * Holds one exception reason as parsed by Gson, with the flags that decide what the submit screen
 * demands and a selection state kept only on the client.
 */
package com.quavivia.driver.activity.order;

import com.google.gson.annotations.SerializedName;

public class ExceptionReportItem {

    // JSON keys match the serialized field names
    @SerializedName("a")
    private int itemId;
    @SerializedName("b")
    private String itemName;
    @SerializedName("c")
    private String hint;
    @SerializedName("d")
    private String tip;
    /**
     * The submit listener treats 1 as required: at least one uploaded photo must be present before
     * submitting.
     */
    @SerializedName("e")
    private int photoRequired;
    /**
     * Likewise 1 makes a non-blank order note required.
     */
    @SerializedName("f")
    private int noteRequired;
    /**
     * transient keeps it out of Gson parsing and output, so every parsed item starts unselected
     * until code sets it.
     */
    private transient boolean selected;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getPhotoRequired() {
        return photoRequired;
    }

    public void setPhotoRequired(int photoRequired) {
        this.photoRequired = photoRequired;
    }

    public int getNoteRequired() {
        return noteRequired;
    }

    public void setNoteRequired(int noteRequired) {
        this.noteRequired = noteRequired;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
