// Stand-in for Firebase's DatabaseError: the in-memory database of FirebaseDatabase never fails, so none
// is ever made; the listeners' onCancelled read its code and message.
package com.google.firebase.database;

public class DatabaseError {

    private final int code;
    private final String message;

    private DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
