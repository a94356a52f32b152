// Stand-in for Firebase Auth's AuthResult, written for this project: only the member the code calls.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
