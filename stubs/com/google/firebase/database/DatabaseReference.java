// Stand-in for Firebase Realtime Database's DatabaseReference to the root: reads the JSON file once and
// answers on the main thread, with the data or, when the file can't be read or parsed, an error.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import q4.a_2;
import q4.b_2;
import q4.o_2;

public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    public void addListenerForSingleValueEvent(o_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(file)) {
            a_2 snapshot = new a_2(JsonParser.parseReader(reader));
            main.post(() -> listener.a(snapshot));
        } catch (Exception e) {
            main.post(() -> listener.b(new b_2(e.toString())));
        }
    }
}
