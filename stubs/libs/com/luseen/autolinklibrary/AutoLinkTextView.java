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

import androidx.appcompat.widget.AppCompatTextView;

public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        int mask = 0;
        for (AutoLinkMode mode : modes) {
            mask |= mode == AutoLinkMode.MODE_PHONE ? Linkify.PHONE_NUMBERS : Linkify.EMAIL_ADDRESSES;
        }
        Linkify.addLinks(this, mask);
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
