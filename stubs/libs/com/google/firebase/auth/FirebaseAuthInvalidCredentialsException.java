// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException, written for this project:
// the code checks for this type; FirebaseAuth fails a wrong SMS code with it.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(message);
    }
}
