/*
 * Tap and long-press callbacks, each given the tapped view and its row position.
 */
package com.melmemex.shippers.adapter.deleAdapter;

import android.view.View;

public interface ClickListener {
            void onClick(View view, int position);

            void onLongClick(View view, int position);
        }
