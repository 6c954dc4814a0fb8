/*
 * Shows a camera barcode scanner and hands the first decoded text to another fragment in
 * HomeActivity's content area. onCreateView asks for camera permission, reads the optional "KEY"
 * argument and adds a ZXingScannerView to content_frame. The camera runs only between onResume and
 * onPause. handleResult passes the text under "YourKey" to SearchFragment when "KEY" was
 * "SearchFragment", and to AccountStatementFragment otherwise.
 */
package com.melmemex.shippers.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.zxing.Result;
import com.melmemex.shippers.R;
import com.melmemex.shippers.ui.fragment.AccountStatementFragment;
import com.melmemex.shippers.ui.fragment.SearchFragment;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanFragment extends Fragment implements ZXingScannerView.ResultHandler {
    private ZXingScannerView mScannerView;
    /**
     * Left as "" when no "KEY" argument is given, which sends scan results to
     * AccountStatementFragment.
     */
    String fragmentName = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_test_actcivty, container, false);
        HomeActivity.toolbarTitle.setText("Scan Fragment ");

        String[] permissions = {Manifest.permission.CAMERA};
       // Request code 1 is the one onRequestPermissionsResult checks.
       requestPermissions(permissions, 1);
        try {
            if (getArguments() != null && getArguments().getString("KEY") != null) {
                fragmentName = getArguments().getString("KEY");
            }
        } catch (Exception e) {

        }
        ViewGroup contentFrame = (ViewGroup) view.findViewById(R.id.content_frame);
        // The scanner view is built in code and placed in content_frame, so the layout only has to
        // provide that container.
        mScannerView = new ZXingScannerView(getActivity());
        contentFrame.addView(mScannerView);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts, so decoded results
        // reach handleResult.
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();
    }

    @Override
    public void handleResult(final Result rawResult) {
        FragmentTransaction ft = HomeActivity.fragmentManager.beginTransaction();
        String scan = rawResult.getText().toString();
        Bundle bundle = new Bundle();
        bundle.putString("YourKey", scan);

        // Only an exact, case-sensitive "SearchFragment" picks the search screen.
        if (fragmentName.equals("SearchFragment")) {
            Fragment fragment = new SearchFragment();
            fragment.setArguments(bundle);
            // Replacing R.id.content swaps this fragment out, so its onPause stops the camera.
            ft.replace(R.id.content, fragment).commit();

        } else {
            Fragment fragment = new AccountStatementFragment();
            fragment.setArguments(bundle);
            ft.replace(R.id.content, fragment).commit();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    // Denial only shows a toast; onResume still starts the scanner view.
                    Toast.makeText(getContext(), "Permission denied to camera", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
