// Stand-in for Firebase Auth's PhoneAuthCredential, written for this project: holds the
// verification id and the SMS code it was made from.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
