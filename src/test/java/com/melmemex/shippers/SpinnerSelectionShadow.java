package com.melmemex.shippers;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Host side: Robolectric's own spinner shadow calls the selection listener on every
 * setSelection, even of the selected position, where Android tells the listener of a change
 * only, at the next layout. The app's listeners select again inside the listener, so the host
 * keeps Android's behaviour (registered in robolectric.properties).
 */
@Implements(AbsSpinner.class)
public class SpinnerSelectionShadow extends ShadowAdapterView {

    @RealObject
    AbsSpinner realSpinner;

    @Implementation
    protected void setSelection(int position) {
        reflector(Real.class, realSpinner).setSelection(position);
    }

    @Implementation
    protected void setSelection(int position, boolean animate) {
        reflector(Real.class, realSpinner).setSelection(position, animate);
    }

    @ForType(AbsSpinner.class)
    interface Real {
        @Direct
        void setSelection(int position);

        @Direct
        void setSelection(int position, boolean animate);
    }
}
