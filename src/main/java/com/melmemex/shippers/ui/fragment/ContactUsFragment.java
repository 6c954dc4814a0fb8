/*
 * Offers a contact form together with shortcut icons for a web page, a social page and the phone
 * dialer. The send button runs contactMethod, which trims the subject, message and reason fields,
 * marks the first empty one with an error, and otherwise calls contact on AuthNetworkOperation.
 * contactCallbackListener shows the server's message, and restFilds clears the form when the
 * success flag is true. The spinner offers fixed reasons whose first entry is a disabled hint row,
 * and openCustomTab serves both link icons.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;

public class ContactUsFragment extends Fragment {
    /**
     * The first entry acts as a hint row: the adapter disables it and draws it grey, and the
     * selection listener ignores it.
     */
    String[] country = {"سبب المراسله", "سبب 1", "سبب2", "سبب 3", "Other"};
    Spinner spinnerReason;
    TextView contactBtnSend;
    EditText contactSubject, contactMessage, contactReason;
    AuthNetworkOperation authNetworkOperation;
    ImageView ImageView_ic_facebook, ImageView_ic_callFirst, ImageView_ic_global, ImageView_ic_callSecond;
    /**
     * Latest values taken from the form. contactMethod overwrites all three before sending, and
     * the spinner listener can also write reason.
     */
    String subject = "", reason = "", message = "";
    ProgressDialog progressDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_us, container, false);

        HomeActivity.toolbarTitle.setText("تواصل معانا");

        spinnerReason = (Spinner) view.findViewById(R.id.spinner_reason);
        contactSubject = (EditText) view.findViewById(R.id.contact_subject);
        contactMessage = (EditText) view.findViewById(R.id.contact_message);
        contactReason = (EditText) view.findViewById(R.id.contact_reason);
        contactBtnSend = (TextView) view.findViewById(R.id.contact_send);
        ImageView_ic_facebook = (ImageView) view.findViewById(R.id.ImageView_ic_facebook);
        ImageView_ic_callFirst = (ImageView) view.findViewById(R.id.ImageView_ic_callFirst);
        ImageView_ic_global = (ImageView) view.findViewById(R.id.ImageView_ic_global);
        ImageView_ic_callSecond = (ImageView) view.findViewById(R.id.ImageView_ic_callSecond);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("جاري الارسال...");
        // Built here and reused for every send, so its calls run with this fragment's context.
        authNetworkOperation = new AuthNetworkOperation(getContext());
        // Initializing an ArrayAdapter
        ArrayAdapter arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_dropdown_item, country) {
            @Override
            public boolean isEnabled(int position) {
                // Returning false for position 0 keeps the hint row from being picked in the open
                // list.
                if (position == 0) {
                    // Disable the first item from Spinner
                    // First item will be use for hint
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (position == 0) {
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                } else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = (TextView) super.getView(position, convertView, parent);
                // The closed spinner shows its selected item in white at every position, the hint
                // included.
                tv.setTextColor(Color.WHITE);

                return tv;

            }
        };

        spinnerReason.setAdapter(arrayAdapter);
        spinnerReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting the hint, as restFilds does with setSelection(0), leaves reason
                // unchanged.
                if (position != 0) {
                    reason = country[position];

                    Log.e("Spinner", reason);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        contactBtnSend.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                contactMethod();
            }
        });

        ImageView_ic_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                facebookMethod(v);
            }
        });
        ImageView_ic_callFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callFirstMethod(v);
            }
        });

        ImageView_ic_global.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalMethod(v);
            }
        });


        return view;
    }

    public void contactMethod() {
        subject = contactSubject.getText().toString().trim();
        message = contactMessage.getText().toString().trim();
        // reason is taken from the text field, replacing whatever the spinner listener stored, so
        // the value sent is always the typed text.
        reason = contactReason.getText().toString().trim();
        // Because the values are trimmed, equals(" ") never matches and isEmpty catches blank
        // input. The checks run in order, so only the first empty field gets an error per tap.
        if (subject.equals(" ") || subject.isEmpty()) {
            contactSubject.setError("ادخل عنوان المراسله");
        } else if (message.equals(" ") || message.isEmpty()) {
            contactMessage.setError("اخر الرساله");
        } else if (reason.equalsIgnoreCase("") || reason.isEmpty()) {
            contactReason.setError("اخل سبب المراسله");
        } else {
            progressDialog.show();
            authNetworkOperation.contact(contactCallbackListener, subject, reason, message);
        }
    }

    AuthOnRequestFinishedListener contactCallbackListener = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object o) {
            super.onResponse(o);
            progressDialog.dismiss();
            try {
                ContactModel user = (ContactModel) o;
                Boolean boolSuccess = user.getmSucces();
                // The form is reset only when the server accepts the message.
                if (Boolean.TRUE.equals(boolSuccess)) {
                    // Clears the three text fields and moves the spinner back to the hint row.
                    restFilds();
                }
                String Message = user.getmMessage();
                // Any cast or null error is ignored, and the fields are then kept.
                Toast.makeText(getContext(), "" + Message, Toast.LENGTH_LONG).show();
                // The server message is shown twice, once as a toast and once in the result
                // dialog, whatever the flag.
                HomeFragment.getDailog(getActivity(), Message, boolSuccess);
            } catch (Exception ex) {

            }

        }


        @Override
        public void onFailure(String s) {
            // On a failed request the fields keep their text, so the user can send again without
            // retyping.
            super.onFailure(s);
            progressDialog.dismiss();

            Toast.makeText(getContext(), "" + s, Toast.LENGTH_LONG).show();

        }
    };

    public void restFilds(){
        contactSubject.setText("");
        contactMessage.setText("");
        contactReason.setText("");
        spinnerReason.setSelection(0);
    }

    public void globalMethod(View view) {
        openCustomTab(getContext(), "http://www.site.example/");


    }

    public void callFirstMethod(View view) {

        // ACTION_DIAL opens the dialer with the number filled in, leaving the call itself to the
        // user.
        Intent intent = new Intent(
                Intent.ACTION_DIAL,
                Uri.parse("tel:01000000000"));
        startActivity(intent);
    }

    public void facebookMethod(View view) {
        openCustomTab(getContext(), "https://www.facebook.com/ExamplePage/");

    }

    /**
     * Used by both link icons. The toolbar takes the app's colorPrimary, and the given string is
     * parsed as the page's URI.
     */
    public static void openCustomTab(Context context, String facebookUrl) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(context.getResources().getColor(R.color.colorPrimary));
        CustomTabsIntent customTabsIntent = builder.build();
        customTabsIntent.launchUrl(context, Uri.parse(facebookUrl));

    }

}
