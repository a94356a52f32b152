// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth has no served
// version), written for this project: phone sign-in against the codes that PhoneAuthProvider
// "sent" to the log (android.util.Log, the SMS stand-in). The right code signs in; another one
// fails with FirebaseAuthInvalidCredentialsException, as the real service does. The signed-in
// user's ID token is a plain encoding of the verified number, not a signed token: "phone:" and
// the number as verifyPhoneNumber got it (E.164), e.g. "phone:+393331112222". The backend
// stand-in's signin/firebase-phone reads the number from it.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String[] sent = PhoneAuthProvider.sent.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                    "The SMS verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser() {
            @Override
            public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
                return Tasks.forResult(new GetTokenResult() {
                    @Override
                    public String getToken() {
                        return "phone:" + sent[0];
                    }
                });
            }
        };
        return Tasks.forResult(() -> user);
    }
}
