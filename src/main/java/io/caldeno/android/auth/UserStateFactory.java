package io.caldeno.android.auth;

/**
 * Whether a user is signed in. Built once at start-up and updated on sign-in and sign-out.
 */
public class UserStateFactory {

    private boolean logged;

    public UserStateFactory(boolean isLoggedIn) {
        logged = isLoggedIn;
    }

    public boolean isLogged() {
        return logged;
    }

    public void setLogged(boolean logged) {
        this.logged = logged;
    }
}
