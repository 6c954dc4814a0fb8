/*
 * Adapts TextWatcher so subclasses only implement validate, which runs after every edit with the
 * watched view and its current text. The other two watcher callbacks are final and do nothing.
 */
package com.melmemex.shippers.ui.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public abstract class TextValidator implements TextWatcher {
    private final TextView textView;

    public TextValidator(TextView textView) {
        this.textView = textView;
    }

    public abstract void validate(TextView textView, String text);

    @Override
    final public void afterTextChanged(Editable s) {
        // Reads from the stored view rather than from s, so validate gets the whole text as a
        // String.
        String text = textView.getText().toString();
        validate(textView, text);
    }

    @Override
    final public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Don't care */ }

    @Override
    final public void onTextChanged(CharSequence s, int start, int before, int count) { /* Don't care */ }
}
