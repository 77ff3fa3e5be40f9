// Stand-in for Firebase Realtime Database's DatabaseReference to the root: reads the JSON file once and
// answers on the main thread, with the data or, when the file can't be read or parsed, an error.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String file;

    DatabaseReference(String file) {
        this.file = file;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try (Reader reader = new FileReader(file)) {
            DataSnapshot snapshot = new DataSnapshot(JsonParser.parseReader(reader));
            main.post(() -> listener.onDataChange(snapshot));
        } catch (Exception e) {
            main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
    }
}
