/*
 * Checks that launching with no saved login ends on the login screen, where the account and
 * password fields are text inputs, and that tapping login with both fields empty shows the
 * empty-account error.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.example.feng.mylovelookbaby.mvp.ui.init.LoginActivity;

import org.junit.Test;

public class LaunchTest extends AppDriver {

    @Test
    public void launchWithoutSavedLoginShowsLoginScreen() {
        LoginActivity login = next(launch(), LoginActivity.class);
        assertTrue(login.findViewById(R.id.account_edit) instanceof EditText);
        assertTrue(login.findViewById(R.id.password_edit) instanceof EditText);

        click(login.findViewById(R.id.login_btn));
        assertTrue(visibleTexts(login.getWindow().getDecorView()).contains(login.getString(R.string.error_account_empty)));
    }
}
