/*
 * Abstract base fragment: onCreateView inflates the layout id each subclass returns from
 * layoutRes, without attaching it to the container.
 */
package com.melmemex.shippers.ui.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class AppDefaultFragment extends Fragment {

    /**
     * Must return a valid layout resource id; it is read on every onCreateView.
     */
    protected abstract int layoutRes();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutRes(), container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
