/*
 * Shows the details of one Inquiry passed in the arguments under "YourKey". The sender's picture
 * and name come from the stored login session. The date and note come from the inquiry. A reply
 * block appears only when the inquiry has a non-empty reply. The work runs in onCreateView with no
 * network call, so the progress dialog is shown and closed within that one method.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.inquire.Inquiry;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.util.LoginSession;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class InquiryDetailsFragment extends Fragment {
    TextView dateAndTime, dateAndTimeAdmin;
    ProgressDialog progressDialog;
    CircleImageView profileImage;
    TextView nameSender, messageSender, messageAdmin;
    LinearLayout linearLayoutAdmin;
    Inquiry inquiryModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_details, container, false);
        HomeActivity.toolbarTitle.setText("تفاصيل");
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setCancelable(false);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.show();
        profileImage = (CircleImageView) view.findViewById(R.id.profile_image_sender);
        nameSender = (TextView) view.findViewById(R.id.name_sender);
        dateAndTime = (TextView) view.findViewById(R.id.date_and_time);
        messageSender = (TextView) view.findViewById(R.id.message_sender);
        dateAndTimeAdmin = (TextView) view.findViewById(R.id.date_and_time_admin);
        messageAdmin = (TextView) view.findViewById(R.id.message_admin);
        linearLayoutAdmin = (LinearLayout) view.findViewById(R.id.linearLayoutAdmin);
        // Starts hidden. It becomes visible only further down, when a reply exists.
        linearLayoutAdmin.setVisibility(View.GONE);
        try {
            // The Inquiry is read as a Parcelable. The opening screen must store it under this
            // key.
            inquiryModel = getArguments().getParcelable("YourKey");
        } catch (Exception e) {
        }
        // An empty stored image URL skips Picasso, and the layout's own image stays. Otherwise
        // Picasso loads the image in the background into the round view.
        if (!LoginSession.getUserImage(getContext()).equals("")) {
            Picasso.get().load(LoginSession.getUserImage(getContext())).into(profileImage);
        }
        if (!LoginSession.getUserName(getContext()).equals("")) {
            nameSender.setText((LoginSession.getUserName(getContext())));
        }
        // The creation date is shown through String.valueOf, and only when getClientId() is not
        // empty.
        if (!inquiryModel.getClientId().equals("")) {
            dateAndTime.setText(String.valueOf((inquiryModel.getCreatedAt())));
        }
        if (!inquiryModel.getNotes().equals("")) {
            messageSender.setText(inquiryModel.getNotes());
        }
        // equalsIgnoreCase with "" matches only the empty string, so this works like equals. Any
        // non-empty reply shows the admin block with its text and reply date.
        if (!inquiryModel.getReply().equalsIgnoreCase("")) {
            linearLayoutAdmin.setVisibility(View.VISIBLE);
            messageAdmin.setText(inquiryModel.getReply());
            dateAndTimeAdmin.setText((inquiryModel.getReplyDate()));
        } else {
            linearLayoutAdmin.setVisibility(View.GONE);
        }
        // Closed in the same call that opened it, before the view is returned.
        progressDialog.dismiss();

        return view;

    }

}
