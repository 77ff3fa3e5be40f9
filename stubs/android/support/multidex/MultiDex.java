// Stand-in for android.support.multidex.MultiDex: the platform (API 21+) loads every dex itself, so install has nothing to do.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {
    }
}
