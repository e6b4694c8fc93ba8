// Stand-in for Firebase's sign-in service (not rebuilt here): the signed-in user is the e-mail given by
// the setting firebase.auth.email (a Java system property); with no setting, nobody is signed in.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String email = System.getProperty("firebase.auth.email");
        return email == null ? null : new FirebaseUser(email);
    }
}
