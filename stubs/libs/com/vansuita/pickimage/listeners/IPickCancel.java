/*
 * Stand-in for the pickimage library (com.vansuita.pickimage), which no registry serves.
 */
package com.vansuita.pickimage.listeners;

public interface IPickCancel {

    void onCancelClick();
}
