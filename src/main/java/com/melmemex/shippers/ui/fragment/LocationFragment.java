/*
 * Bottom sheet that only inflates the location layout. It holds no state and handles no events.
 */
package com.melmemex.shippers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melmemex.shippers.R;

public class LocationFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
       // attachToRoot is false because the dialog fragment adds the returned view itself.
       return inflater.inflate(R.layout.fragment_location, container ,false);

    }


}
