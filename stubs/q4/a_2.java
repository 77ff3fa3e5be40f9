// Stand-in for Firebase Realtime Database's DataSnapshot: a JSON tree; b maps it to a class with Gson.
package q4;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class a_2 {
    private final JsonElement value;

    public a_2(JsonElement value) {
        this.value = value == null ? JsonNull.INSTANCE : value;
    }

    public a_2 a(String child) {
        return new a_2(value.isJsonObject() ? value.getAsJsonObject().get(child) : null);
    }

    public <T> T b(Class<T> type) {
        return new Gson().fromJson(value, type);
    }
}
