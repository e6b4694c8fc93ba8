// Stand-in for Firebase's FirebaseApp (the Firebase SDK is not served here): the in-memory database
// of FirebaseDatabase needs no set-up, so initializing the app does nothing.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static void initializeApp(Context context) {
    }
}
