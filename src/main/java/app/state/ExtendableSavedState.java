/*
 * Saves a view's parent state plus a map of named Bundles through a Parcel. After the parent data,
 * writeToParcel writes the entry count, then all keys as one string array, then all Bundles as one
 * typed array in the same order. The Parcel constructor reads them back in that exact order and
 * pairs keys[i] with states[i]. CREATOR sends both unparcel paths to that constructor, passing a
 * null loader when none is given.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * A {@link AbsSavedState} implementation that can have arbitrary {@link Bundle} data stored with a
 * given key.
 */
public final class ExtendableSavedState extends AbsSavedState {

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new ClassLoaderCreator<ExtendableSavedState>() {
        @Nullable
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel in) {
          return new ExtendableSavedState(in, /* loader= */ null);
        }

        @NonNull
        @Override
        public ExtendableSavedState createFromParcel(@NonNull Parcel in, ClassLoader loader) {
          return new ExtendableSavedState(in, loader);
        }

        @NonNull
        @Override
        public ExtendableSavedState[] newArray(int size) {
          return new ExtendableSavedState[size];
        }
      };

  /**
   * Public and mutable, so any entries put here before writeToParcel are saved with the state.
   */
  @NonNull public final SimpleArrayMap<String, Bundle> states;

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    this.states = new SimpleArrayMap<>();
  }

  @Override
  public void writeToParcel(@NonNull Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    int size = this.states.size();
    dest.writeInt(size);
    // Copying into two parallel arrays lets the map be written as one string array and one Bundle
    // array; index i of each belongs to the same entry.
    String[] keys = new String[size];
    Bundle[] states = new Bundle[size];
    for (int i = 0; i < size; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    dest.writeStringArray(keys);
    dest.writeTypedArray(states, /* parcelableFlags= */ 0);
  }

  @NonNull
  @Override
  public String toString() {
    return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this
        .states + "}";
  }

  public ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    // The count is read first because the two arrays must be created at the written length before
    // they are filled.
    int size = in.readInt();
    String[] keys = new String[size];
    in.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);
    // Sizing the map to the count avoids regrowth; a count of 0 leaves it empty.
    this.states = new SimpleArrayMap<>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }
}
