// Stand-in for Firebase Realtime Database's DataSnapshot: a JSON tree; getValue maps it to a class with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class DataSnapshot {
    private final JsonElement value;

    public DataSnapshot(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public DataSnapshot child(String child) {
        return new DataSnapshot(value.isJsonObject() ? value.getAsJsonObject().get(child) : null);
    }

    public <T> T getValue(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
