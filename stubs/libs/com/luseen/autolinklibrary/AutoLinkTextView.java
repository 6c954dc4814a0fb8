/*
 * Stand-in for the autolinklibrary (com.luseen.autolinklibrary), which no registry serves: a
 * TextView whose phone numbers and e-mail addresses, for the modes added, become links that
 * dial or write.
 */
package com.luseen.autolinklibrary;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Patterns;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) {
            if (mode == AutoLinkMode.MODE_PHONE) {
                Linkify.addLinks(this, Patterns.PHONE, "tel:");
            } else {
                Linkify.addLinks(this, Patterns.EMAIL_ADDRESS, "mailto:");
            }
        }
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
