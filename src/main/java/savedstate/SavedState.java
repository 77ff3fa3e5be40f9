package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.StringBuilders;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved view state holding one Bundle per string key. The parcel order is super state, count,
 * keys, then bundles, and the reader and writer must keep that order.
 */
public final class SavedState extends AbsSavedState {
    
    public static final Parcelable.Creator<SavedState> CREATOR;
    @NonNull
    public final SimpleArrayMap<String, Bundle> states;
    
    static {
        // A class-loader creator, so the super state is read with the caller's loader. The plain
        // overload passes null as the loader.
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
            public SavedState[] newArray(final int n) {
                return new SavedState[n];
            }
        };
    }
    
    public SavedState(@NonNull final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        final int int1 = parcel.readInt();
        // Both arrays are sized from the stored count, which must match what writeToParcel wrote.
        // A count of 0 gives an empty map.
        final String[] array = new String[int1];
        parcel.readStringArray(array);
        final Bundle[] array2 = new Bundle[int1];
        parcel.readTypedArray(array2, Bundle.CREATOR);
        this.states = new SimpleArrayMap<String, Bundle>(int1);
        for (int i = 0; i < int1; ++i) {
            // Keys and bundles are paired by index, and a repeated key keeps the last bundle.
            this.states.put(array[i], array2[i]);
        }
    }
    
    public SavedState() {
        throw null;
    }
    
    @Override
    @NonNull
    public String toString() {
        final StringBuilder c = StringBuilders.create("ExtendableSavedState{");
        c.append(Integer.toHexString(System.identityHashCode(this)));
        c.append(" states=");
        c.append(this.states);
        c.append("}");
        return c.toString();
    }
    
    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int n) {
        // Written first because the AbsSavedState parcel constructor reads the super state first.
        parcel.writeParcelable(getSuperState(), n);
        final int size = this.states.size();
        parcel.writeInt(size);
        final String[] array = new String[size];
        final Bundle[] array2 = new Bundle[size];
        // Keys and values are copied by the same index, so the two arrays stay aligned.
        for (int i = 0; i < size; ++i) {
            array[i] = this.states.keyAt(i);
            array2[i] = this.states.valueAt(i);
        }
        parcel.writeStringArray(array);
        parcel.writeTypedArray(array2, 0);
    }
}
