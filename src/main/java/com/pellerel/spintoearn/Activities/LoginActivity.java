/*
 * Decides at launch whether the user is already signed in. A stored login flag goes straight to
 * MainActivity; otherwise the login layout is shown and its button starts Google sign-in through
 * the client that onCreate builds. onActivityResult receives the account, copies its name, email,
 * id and photo URL into SaveData, then hands over to VerifyLoginActivity. Both handovers call
 * finish before starting the next screen, so Back does not return here.
 */
package com.pellerel.spintoearn.Activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.pellerel.spintoearn.R;
import com.pellerel.spintoearn.services.GetServices;
import com.pellerel.spintoearn.services.SaveData;

/**
 * The launcher. A stored login goes on to MainActivity; otherwise Google sign-in gives the
 * account that VerifyLoginActivity completes.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Request code that tags the sign-in intent, so onActivityResult can tell its result apart
     * from any other activity result.
     */
    static final int RC_SIGN_IN = 9001;
    Context context;
    GoogleSignInClient googleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = LoginActivity.this;
        if (SaveData.getLogin(context)) {
            finish();
            GetServices.NewIntent(context, MainActivity.class);
            // Returning here stops a screen that is already finishing from inflating its layout or
            // building a sign-in client.
            return;
        }
        setContentView(R.layout.activity_login);
        // DEFAULT_SIGN_IN supplies the account id and basic profile, and requestEmail adds the
        // email address that onActivityResult stores.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
        findViewById(R.id.btn_sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that skips
                // every save below and shows the toast instead.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                SaveData.setName(context, account.getDisplayName());
                SaveData.setEmail(context, account.getEmail());
                SaveData.setID(context, account.getId());
                // An account may have no photo, so an empty string is stored instead of calling
                // toString on null.
                SaveData.setPhotoUrl(context, account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
                finish();
                GetServices.NewIntent(context, VerifyLoginActivity.class);
            } catch (ApiException e) {
                GetServices.ShowToast(context, "Sign in failed, please try again");
            }
        }
    }
}
