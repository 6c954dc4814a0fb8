/*
 * Stand-in for the autolinklibrary (com.luseen.autolinklibrary), which no registry serves: the
 * kinds of text an AutoLinkTextView turns into links.
 */
package com.luseen.autolinklibrary;

public enum AutoLinkMode {
    MODE_PHONE,
    MODE_EMAIL
}
