// Stand-in for Firebase Auth's GetTokenResult, written for this project: only the member the code calls.
package com.google.firebase.auth;

public abstract class GetTokenResult {
    public abstract String getToken();
}
