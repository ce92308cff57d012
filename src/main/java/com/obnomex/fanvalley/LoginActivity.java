/*
 * Login screen built on the Facebook SDK login button. It shows the user's name and photo and
 * reports the final result of the app's own login. The activity attaches to the LoginController
 * singleton in onCreate and detaches in onDestroy, and the controller calls back through the
 * LoginUI methods. The SDK result reaches FacebookLoginCallback only because onActivityResult
 * forwards each result to the shared CallbackManager, which is created before the button registers
 * with it.
 */
package com.obnomex.fanvalley;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.obnomex.fanvalley.controllers.LoginController;
import com.obnomex.fanvalley.controllers.ui.LoginUI;
import com.obnomex.fanvalley.images.FvImages;
import com.obnomex.fanvalley.providers.persistence.StoredApp;

import java.util.Arrays;
import java.util.List;

import unnamed.OpenTermsListener;
import unnamed.FacebookLoginCallback;
import unnamed.HideViewClickListener;

public class LoginActivity extends FvBaseActivity implements LoginUI {

    private CallbackManager callbackManager = null;
    private LoginButton loginButton;
    private TextView userNameView = null;
    private ImageView userPhotoView;

    /**
     * Static accessor so listener classes outside this one can reach the private button.
     */
    public static LoginButton getLoginButton(LoginActivity activity) {
        return activity.loginButton;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        callbackManager = CallbackManager.Factory.create();
        TextView termsBtn = (TextView) findViewById(R.id.termsBtn);
        if (termsBtn != null) {
            try {
                String termsText = getString(R.string.acceptTermsText);
                // The color span runs from the subject's first occurrence to the end of the text.
                // If the subject is absent, indexOf gives -1, setSpan throws, and the catch leaves
                // the layout's original text unstyled.
                int subjectIndex = termsText.indexOf(getString(R.string.termsSubject));
                SpannableString spanString = new SpannableString(termsText);
                spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#c7972b")), subjectIndex, termsText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                termsBtn.setText(spanString);
            } catch (Exception ex) {

            }
            // The click listener is attached even when styling failed.
            termsBtn.setOnClickListener(new OpenTermsListener(this));
        }
        loginButton = (LoginButton) findViewById(R.id.login_button);
        final List<String> readPermissions = Arrays.asList("public_profile,user_about_me, email");
        if (loginButton != null) {
            loginButton.setReadPermissions(readPermissions);
            loginButton.registerCallback(callbackManager, new FacebookLoginCallback(this));
            loginButton.setOnClickListener(new HideViewClickListener(this));
        }
        userPhotoView = (ImageView) findViewById(R.id.userPhotoImg);
        userNameView = (TextView) findViewById(R.id.userNameView);
        LoginController.getInstance().attachUi(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the SDK never delivers the login result to the registered
        // callback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        callbackManager = null;
        LoginController.getInstance().detachUi();
        super.onDestroy();
    }

    @Override
    public void showUserName(String userName) {
        if (userNameView != null) {
            // A null name hides the view rather than showing empty text.
            if (userName == null) {
                userNameView.setVisibility(View.GONE);
            } else {
                userNameView.setText(userName);
                userNameView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showUserPhoto(String profileUrl) {
        if (userPhotoView != null) {
            FvImages.DisplayCircleImage(userPhotoView, profileUrl, 0, null);
        }
    }

    @Override
    public void onFvLoginFinish(boolean isSuccess) {
        if (isSuccess) {
            // On success, the stored FAN_ZONE_FILTER_INDEX is reset to 0 before the screen closes.
            StoredApp.getInstance().saveAppIntValue("FAN_ZONE_FILTER_INDEX", 0);
            finish();
        } else {
            // On failure, the SDK session is logged out so the next attempt starts fresh, and the
            // button is shown again.
            LoginManager.getInstance().logOut();
            if (loginButton != null) {
                loginButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
