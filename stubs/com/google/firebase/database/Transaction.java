// Stand-in for Firebase's Transaction: the handler that DatabaseReference.runTransaction runs on a node's
// value, and its result (store what the handler set, or leave the node as it is).
package com.google.firebase.database;

public class Transaction {

    public interface Handler {

        Result doTransaction(MutableData currentData);

        void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
    }

    public static class Result {

        final boolean committed;

        private Result(boolean committed) {
            this.committed = committed;
        }
    }

    public static Result success(MutableData data) {
        return new Result(true);
    }

    public static Result abort() {
        return new Result(false);
    }
}
