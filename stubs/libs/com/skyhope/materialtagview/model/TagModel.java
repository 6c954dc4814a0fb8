/*
 * Stand-in for the materialtagview library (com.skyhope.materialtagview), which no registry
 * serves: one tag of a TagView, typed by the user or picked from the TagView's list.
 */
package com.skyhope.materialtagview.model;

public class TagModel {

    private String tagText;
    private boolean fromList;

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public boolean isFromList() {
        return fromList;
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }
}
