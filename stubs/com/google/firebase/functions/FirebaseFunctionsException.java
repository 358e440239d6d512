// Stand-in for Firebase Functions' FirebaseFunctionsException: a callable's failure.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

public class FirebaseFunctionsException extends FirebaseException {
    public FirebaseFunctionsException(String message) {
        super(message);
    }

    public FirebaseFunctionsException(String message, Throwable cause) {
        super(message, cause);
    }
}
