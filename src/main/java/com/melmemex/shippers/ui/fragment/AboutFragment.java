/*
 * Inflates a fixed about screen and makes two of its text views tappable links: the phone view
 * gets the phone link mode and the mail view gets the email link mode, while the address view is
 * looked up but given no mode, so its text stays plain.
 */
package com.melmemex.shippers.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.luseen.autolinklibrary.AutoLinkMode;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.melmemex.shippers.R;

public class AboutFragment extends Fragment {

    AutoLinkTextView AutoLinkTextView_about_us_address;
    AutoLinkTextView AutoLinkTextView_about_us_phone;
    AutoLinkTextView AutoLinkTextView_about_us_mail;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        AutoLinkTextView_about_us_address=view.findViewById(R.id.AutoLinkTextView_about_us_address);
        AutoLinkTextView_about_us_phone=view.findViewById(R.id.AutoLinkTextView_about_us_phone);
        AutoLinkTextView_about_us_mail=view.findViewById(R.id.AutoLinkTextView_about_us_mail);




        // Each view matches only the mode added to it, so a number in the mail view or an address
        // in the phone view does not become a link.
        AutoLinkTextView_about_us_phone.addAutoLinkMode(AutoLinkMode.MODE_PHONE);
        AutoLinkTextView_about_us_mail.addAutoLinkMode(AutoLinkMode.MODE_EMAIL);
        return view;
    }

}
