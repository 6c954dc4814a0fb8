/*
 * Stand-in for the materialtagview library (com.skyhope.materialtagview), which no registry
 * serves: told of each tag the user adds to or removes from a TagView.
 */
package com.skyhope.materialtagview.interfaces;

import com.skyhope.materialtagview.model.TagModel;

public interface TagItemListener {

    void onGetAddedItem(TagModel tagModel);

    void onGetRemovedItem(TagModel tagModel);
}
