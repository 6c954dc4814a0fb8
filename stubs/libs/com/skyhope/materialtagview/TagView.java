/*
 * Stand-in for the materialtagview library (com.skyhope.materialtagview), which no registry
 * serves. A tag input: text typed into its field becomes a selected tag at a comma or Enter;
 * the strings given to setTagList show as suggestions that a tap selects; a tap on a selected
 * tag removes it (a picked one goes back to the suggestions).
 */
package com.skyhope.materialtagview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.skyhope.materialtagview.interfaces.TagItemListener;
import com.skyhope.materialtagview.model.TagModel;

import java.util.ArrayList;
import java.util.List;

public class TagView extends LinearLayout {

    private final List<TagModel> selectedTags = new ArrayList<>();
    private final List<String> suggestions = new ArrayList<>();
    private TagItemListener tagItemListener;
    private EditText input;
    private LinearLayout selectedRow;
    private LinearLayout suggestionRow;

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setTagList(List<String> tags) {
        removeAllViews();
        selectedTags.clear();
        suggestions.clear();
        suggestions.addAll(tags);
        selectedRow = new LinearLayout(getContext());
        suggestionRow = new LinearLayout(getContext());
        input = new EditText(getContext());
        input.setHint("اكتب الرقم ثم ,");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.endsWith(",")) {
                    addTyped(text.substring(0, text.length() - 1));
                }
            }
        });
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                addTyped(input.getText().toString());
                return true;
            }
        });
        addView(selectedRow);
        addView(input);
        addView(suggestionRow);
        refresh();
    }

    public void initTagListener(TagItemListener tagItemListener) {
        this.tagItemListener = tagItemListener;
    }

    public List<TagModel> getSelectedTags() {
        return selectedTags;
    }

    private void addTyped(String text) {
        input.setText("");
        text = text.trim();
        if (!text.isEmpty()) {
            select(text, false);
        }
    }

    private void select(String text, boolean fromList) {
        TagModel tag = new TagModel();
        tag.setTagText(text);
        tag.setFromList(fromList);
        selectedTags.add(tag);
        if (fromList) {
            suggestions.remove(text);
        }
        refresh();
        if (tagItemListener != null) {
            tagItemListener.onGetAddedItem(tag);
        }
    }

    private void remove(TagModel tag) {
        selectedTags.remove(tag);
        if (tag.isFromList()) {
            suggestions.add(tag.getTagText());
        }
        refresh();
        if (tagItemListener != null) {
            tagItemListener.onGetRemovedItem(tag);
        }
    }

    private void refresh() {
        selectedRow.removeAllViews();
        for (final TagModel tag : selectedTags) {
            TextView chip = chip(tag.getTagText() + "  ✕", Color.parseColor("#1565C0"), Color.WHITE);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    remove(tag);
                }
            });
            selectedRow.addView(chip);
        }
        suggestionRow.removeAllViews();
        for (final String text : new ArrayList<>(suggestions)) {
            TextView chip = chip(text, Color.parseColor("#E0E0E0"), Color.BLACK);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(text, true);
                }
            });
            suggestionRow.addView(chip);
        }
    }

    private TextView chip(String text, int background, int textColor) {
        TextView chip = new TextView(getContext());
        chip.setText(text);
        chip.setBackgroundColor(background);
        chip.setTextColor(textColor);
        chip.setPadding(16, 8, 16, 8);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(4, 4, 4, 4);
        chip.setLayoutParams(params);
        return chip;
    }
}
