// Stands in for Firebase Messaging: the app it serves (a) and its auto-init setting (g, read from its preferences once).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import core.AppInstance;

public class FirebaseMessaging {
    public final AppInstance a;
    public final a_2 g = new a_2();

    public FirebaseMessaging(AppInstance app) {
        this.a = app;
    }

    public final class a_2 {
        private boolean initialized;
        // The app's own choice, or null when it made none.
        public Boolean c;

        public synchronized void a() {
            if (initialized) {
                return;
            }
            SharedPreferences prefs = a.context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
            if (prefs.contains("auto_init")) {
                c = prefs.getBoolean("auto_init", false);
            }
            initialized = true;
        }
    }
}
