/*
 * Stand-in for the pickimage library (com.vansuita.pickimage), which no registry serves: the
 * picker's settings; the defaults are the only ones the app uses.
 */
package com.vansuita.pickimage.bundle;

public class PickSetup {
}
