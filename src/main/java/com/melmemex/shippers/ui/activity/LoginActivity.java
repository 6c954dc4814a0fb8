/*
 * The button checks that both fields are filled, shows a blocking progress dialog and sends the
 * credentials through AuthNetworkOperation, with loginCallback handling the reply. On success the
 * reply is stored with LoginSession, and the role read back from it picks the delegator home for
 * "4" or HomeActivity otherwise. A notification flag from the starting intent is passed on, and
 * the login screen closes.
 */
package com.melmemex.shippers.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.melmemex.shippers.R;
import com.melmemex.shippers.data.model.client.login.LoginModel;
import com.melmemex.shippers.data.network.AuthNetworkOperation;
import com.melmemex.shippers.data.network.AuthOnRequestFinishedListener;
import com.melmemex.shippers.ui.delegator.activity.HomeDelegatorActivity;
import com.melmemex.shippers.ui.util.LoginSession;

/**
 * Logs in with e-mail and password, stores the session and opens the home of the user's role.
 */
public class LoginActivity extends AppCompatActivity {

    EditText edEmail, edPassword;
    ProgressDialog progressDialog;

    /**
     * Held as a field, so the same callback serves every login attempt; both paths dismiss the
     * dialog first, so it does not stay up after a reply.
     */
    AuthOnRequestFinishedListener loginCallback = new AuthOnRequestFinishedListener() {
        @Override
        public void onResponse(Object response) {
            super.onResponse(response);
            progressDialog.dismiss();
            LoginModel loginModel = (LoginModel) response;
            // Boolean.TRUE.equals treats a missing success as failure; the Toast then shows the
            // server's message, or "fail" when there was no reply object.
            if (loginModel == null || !Boolean.TRUE.equals(loginModel.getSuccess()) || loginModel.getData() == null) {
                Toast.makeText(LoginActivity.this, loginModel == null ? "fail" : loginModel.getMessage(), Toast.LENGTH_LONG).show();
                return;
            }
            LoginSession.setUserDataLogin(LoginActivity.this, loginModel.getData(), true);
            // The role is read back from the stored session rather than from the reply, and
            // "4".equals copes with a null role by choosing HomeActivity.
            Intent intent = new Intent(LoginActivity.this, "4".equals(LoginSession.getUserRole(LoginActivity.this))
                    ? HomeDelegatorActivity.class : HomeActivity.class);
            // Only a flag of 1 is forwarded; a missing extra reads as 0.
            if (getIntent().getIntExtra("notification", 0) == 1) {
                intent.putExtra("notification", 1);
            }
            startActivity(intent);
            // Finishing removes the login screen, so pressing back from the home does not return
            // here.
            finish();
        }

        @Override
        public void onFailure(String error) {
            super.onFailure(error);
            progressDialog.dismiss();
            Toast.makeText(LoginActivity.this, String.valueOf(error), Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        edEmail = findViewById(R.id.ed_email);
        edPassword = findViewById(R.id.ed_password);
        Button btnLogin = findViewById(R.id.btn_login);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("يرجي الانتظار...");
        progressDialog.setCancelable(false);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail is trimmed but the password is sent exactly as typed.
                String email = edEmail.getText().toString().trim();
                String password = edPassword.getText().toString();
                if (email.isEmpty()) {
                    edEmail.setError("ادخل البريد الالكترونى");
                } else if (password.isEmpty()) {
                    edPassword.setError("ادخل كلمة المرور");
                } else {
                    progressDialog.show();
                    new AuthNetworkOperation(LoginActivity.this).login(loginCallback, email, password);
                }
            }
        });
    }
}
