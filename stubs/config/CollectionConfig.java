// Stands in for Firebase's data-collection setting: on unless the app's common preferences turn it off.
package config;

import android.content.Context;

public class CollectionConfig {
    public boolean enabled;

    public CollectionConfig(Context context) {
        enabled = context.getSharedPreferences("com.google.firebase.common.prefs", Context.MODE_PRIVATE)
                .getBoolean("firebase_data_collection_default_enabled", true);
    }
}
