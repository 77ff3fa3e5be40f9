/*
 * Parcelable view state that carries a map from string keys to Bundles on top of the superclass
 * state. Writing puts the super state, the entry count, all keys as a string array and all bundles
 * as a typed array. Reading through CREATOR takes them back in the same order and pairs keys with
 * bundles by index.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    
    /**
     * A ClassLoaderCreator lets the super state be read with the caller's class loader; the
     * one-argument form passes null.
     */
    public static final Parcelable.Creator<SavedState> CREATOR;
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;
    
    static {
        CREATOR = new Parcelable.ClassLoaderCreator() {
            @Override
            @Nullable
            public Object createFromParcel(@NonNull final Parcel parcel) {
                return this.createFromParcel(parcel, null);
            }
            
            @Override
            @NonNull
            public SavedState createFromParcel(@NonNull final Parcel parcel, final ClassLoader classLoader) {
                return new SavedState(parcel, classLoader);
            }
            
            @Override
            @NonNull
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
    }
    
    public SavedState(@NonNull final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        // The super constructor has already read the super state, so what remains must be read in
        // exactly the order writeToParcel writes it.
        final int count = parcel.readInt();
        final String[] keys = new String[count];
        parcel.readStringArray(keys);
        final Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        // Sized to count, so a count of 0 gives an empty map. For a repeated key, put keeps the
        // last bundle.
        this.states = new SimpleArrayMap<String, Bundle>(count);
        for (int i = 0; i < count; ++i) {
            this.states.put(keys[i], bundles[i]);
        }
    }
    
    public SavedState() {
        throw null;
    }
    
    @Override
    @NonNull
    public String toString() {
        // The identity hash tells instances apart; the map prints its own entries.
        final StringBuilder builder = new StringBuilder("ExtendableSavedState{");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append(" states=");
        builder.append(this.states);
        builder.append("}");
        return builder.toString();
    }
    
    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
        parcel.writeParcelable(getSuperState(), flags);
        final int size = this.states.size();
        parcel.writeInt(size);
        // Parallel arrays keep pairs aligned: keyAt(2) and valueAt(2) both travel as the third
        // entries.
        final String[] keys = new String[size];
        final Bundle[] bundles = new Bundle[size];
        for (int i = 0; i < size; ++i) {
            keys[i] = this.states.keyAt(i);
            bundles[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }
}
