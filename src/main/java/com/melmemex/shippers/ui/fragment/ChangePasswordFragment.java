/*
 * Collects the old password, the new one and a repeat of it, checks them on the device, and sends
 * the change through AuthNetworkOperation.changePassword. The checks run in order and stop at the
 * first problem: an empty old password, an empty new one, an empty repeat, then a mismatch between
 * new and repeat. changePassCallbackListener reports the server's answer. On success it pops this
 * screen and pushes the settings screen through whichever home activity hosts it.
 */
package com.melmemex.shippers.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.contact.ContactModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.activity.HomeActivity;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.Constants;

public class ChangePasswordFragment extends Fragment {
    EditText oldpasswordEditText,newPasswordEditText,retypeEditText;
    Button doneBTN;
    AuthNetworkOperation authNetworkOperation ;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        HomeActivity.toolbarTitle.setText("تغيير كلمه السر");
        oldpasswordEditText=view.findViewById(R.id.oldpasswordEditText);
        newPasswordEditText=view.findViewById(R.id.newPasswordEditText);
        retypeEditText=view.findViewById(R.id.retypeEditText);
        doneBTN=view.findViewById(R.id.doneBTN);
        authNetworkOperation=new AuthNetworkOperation(getContext());
        // One dialog is built and reused; because it is not cancelable, the form stays blocked
        // until the listener dismisses it.
        progressDialog=new ProgressDialog(getContext());
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.setCancelable(false);
        doneBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String oldPass=oldpasswordEditText.getText().toString();
                String newPass=newPasswordEditText.getText().toString();
                String retypeStr=retypeEditText.getText().toString();
                // The equals("") and isEmpty() checks test the same thing, so text made only of
                // spaces passes and is sent as typed.
                if(oldPass.equals("")||oldPass.isEmpty()){
                    oldpasswordEditText.setError("ادخل كلمه السر القديمه");
                }else if(newPass.equals("")||newPass.isEmpty()){
                    newPasswordEditText.setError("ادخل كلمه السر الجديده");
                }else if(retypeStr.equals("")||retypeStr.isEmpty()){
                    retypeEditText.setError("ادخل كلمه السر مره الجديده اخري");
                }else if(!newPass.equals(retypeStr)){
                    Toast.makeText(getContext(), "كلمه السر غير مطابقه", Toast.LENGTH_LONG).show();
                }else {
                    progressDialog.show();
                    changePassword(oldPass,newPass);
                }
            }
        });
        return view;
    }
    /**
     * Only forwards the request; the caller has already shown the progress dialog that the
     * listener will dismiss.
     */
    public void changePassword(String oldpass,String newPass){
        authNetworkOperation.changePassword(changePassCallbackListener,oldpass,newPass);
    }

    AuthOnRequestFinishedListener changePassCallbackListener=new AuthOnRequestFinishedListener(){
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            ContactModel contactModel = (ContactModel) response;
            if(contactModel.getmSucces()){
                progressDialog.dismiss();
                Toast.makeText(getContext(), "تم تغيير كلمه السر بنجاح", Toast.LENGTH_LONG).show();
                // This screen is popped before the settings screen is pushed, so it does not stay on the
                // back stack under it.
                getActivity().getSupportFragmentManager().popBackStack();
                // The push goes through the method of the host activity: HomeDelegatorActivity
                // uses pushDeleFragment, and any other host uses HomeActivity.pushFragment. Both
                // are passed null arguments.
                if (getActivity() instanceof HomeDelegatorActivity) {
                    HomeDelegatorActivity.pushDeleFragment(Constants.SETTINGS_FRAGMENT, null);
                } else {
                    HomeActivity.pushFragment(Constants.SETTINGS_FRAGMENT, null);
                }
            } else {
                // A refusal, such as a wrong current password, is shown and the form stays.
                progressDialog.dismiss();
                Toast.makeText(getContext(), contactModel.getmMessage(), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            progressDialog.dismiss();
            // Concatenating with an empty string means a null error is shown as the text "null"
            // rather than failing.
            Toast.makeText(getContext(), ""+error, Toast.LENGTH_LONG).show();

        }
    } ;
}
