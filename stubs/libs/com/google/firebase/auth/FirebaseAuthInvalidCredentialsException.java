// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException, written for this project:
// the code only checks for this type.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
}
