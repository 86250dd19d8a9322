// Stands in for Firebase instance-id's FirebaseInstanceId (firebase-iid is not served by any
// registry): the app instance's id for push messaging. l() gives the process's instance; a()
// deletes the id and the token made from it, so that the next use makes new ones.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String id;
    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId l() {
        return INSTANCE;
    }

    /** The instance id, made on first use. */
    public synchronized String getId() {
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        }
        return id;
    }

    /** The push token of this instance, made on first use. */
    public synchronized String getToken() {
        if (token == null) {
            token = getId() + ":" + UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** Deletes the instance id and its token. */
    public synchronized void a() throws IOException {
        id = null;
        token = null;
    }
}
