/*
 * Runs the settings screen: it shows the stored profile picture, lets the user pick and upload a
 * new one, and opens the change-password screen. A pick stores the file path and the bitmap in
 * fields and sends the file as a multipart part. The changeImage listener then decides from the
 * server's reply whether the new bitmap replaces the one on screen. The password row goes through
 * whichever home activity hosts the fragment.
 */
package com.melmemex.shippers.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.Constants;
import com.melmemex.shippers.ui.util.LoginSession;
import com.squareup.picasso.Picasso;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SettingsFragment extends Fragment {

    private LinearLayout passwordLayout;
    /**
     * Overwritten by each successful pick.
     */
    String path = "";
    CircleImageView userImage;
    /**
     * Held until the upload reply arrives, since the callback runs after the pick handler has
     * returned.
     */
    Bitmap bitmap;
    AuthNetworkOperation authNetworkOperation;
    /**
     * No progress dialog is shown for the upload; replies and failures appear only as long toasts.
     */
    AuthOnRequestFinishedListener changeImage = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            ContactModel mContactModel = (ContactModel) response;
            // The picked bitmap is shown only after the server accepts it. On a refusal or a
            // failure the view keeps the previous picture.
            if (Boolean.TRUE.equals(mContactModel.getmSucces())) {
                // The word is appended with no space, e.g. a message "Done" shows as
                // "DoneSuccessfully".
                Toast.makeText(getContext(),mContactModel.getmMessage()+  "Successfully", Toast.LENGTH_LONG).show();
                userImage.setImageBitmap(bitmap);
            } else {
                Toast.makeText(getContext(), mContactModel.getmMessage() + " ", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        public void onFailure(String errorMessage) {
            super.onFailure(errorMessage);
            Toast.makeText(getContext(), errorMessage + " ", Toast.LENGTH_LONG).show();


        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        HomeActivity.toolbarTitle.setText("الاعدادات");
        passwordLayout = view.findViewById(R.id.passwordLayout);
        userImage = view.findViewById(R.id.userImg);
        // Created before the click handlers, which need it when an image is picked.
        authNetworkOperation = new AuthNetworkOperation(getContext());
        try {
            // An empty stored value skips loading; any exception here is swallowed, and the view
            // keeps the image set by the layout.
            if (!LoginSession.getUserImage(getContext()).equals("") || !LoginSession.getUserImage(getContext()).isEmpty()) {
                Picasso.get().load(LoginSession.getUserImage(getContext())).into(userImage);
            }
        } catch (Exception e) {
        }
        userImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker dialog with default setup is built on each tap.
                PickImageDialog dialog = PickImageDialog.build(new PickSetup());
                dialog.setOnPickCancel(new IPickCancel() {
                    @Override
                    public void onCancelClick() {
                        dialog.dismiss();
                    }
                }).setOnPickResult(new IPickResult() {
                    @Override
                    public void onPickResult(PickResult r) {
                        // A null error means the pick worked; otherwise the error message is shown
                        // and nothing is uploaded.
                        if (r.getError() == null) {
                            path = r.getPath();
                            bitmap = r.getBitmap();
                            Log.e("path", path);

                            UploadImage(path);
                        } else {
                            Toast.makeText(getContext(), r.getError().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }).show(getActivity());
            }
        });
        passwordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the push method of the home that hosts this screen.
                if (getActivity() instanceof HomeDelegatorActivity) {
                    HomeDelegatorActivity.pushDeleFragment(Constants.CHANGE_PASSWORD_FRAGMENT, null);
                } else {
                    HomeActivity.pushFragment(Constants.CHANGE_PASSWORD_FRAGMENT, null);
                }
            }
        });
        return view;
    }


    /**
     * Wraps the file at the given path as a form part named "image" under its own file name, e.g.
     * "/x/pic.jpg" is sent as "pic.jpg", and hands it to changeImage with the listener above.
     */
    private void UploadImage( String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        authNetworkOperation.changeImage(changeImage,body);
    }


}
