package fr.telsazo.gamedevstudio;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for the Play Games sign-in helper activity, which no registry reachable here serves.
 * Sign-in succeeds when the device holds a Google account, and fails otherwise.
 */
public abstract class BaseGameActivity extends Activity {

    private final GoogleApiClient client = new GoogleApiClient();
    private boolean signInFailed;

    public abstract void onSignInSucceeded();

    public abstract void onSignInFailed();

    public GoogleApiClient getApiClient() {
        return client;
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public boolean hasSignInError() {
        return signInFailed;
    }

    /**
     * Uses the first Google account with no sign-in screen, unlike the real helper.
     */
    public void beginUserInitiatedSignIn() {
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        signInFailed = accounts.length == 0;
        if (signInFailed) {
            onSignInFailed();
        } else {
            client.connect(accounts[0].name);
            onSignInSucceeded();
        }
    }
}
