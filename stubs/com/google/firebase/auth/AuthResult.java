// Stand-in for Firebase Authentication's AuthResult: the e-mail of the account that signed in.
package com.google.firebase.auth;

public class AuthResult {
    public final String email;

    public AuthResult(String email) {
        this.email = email;
    }
}
