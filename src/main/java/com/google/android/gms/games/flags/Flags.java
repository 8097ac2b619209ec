/*
 * Carries three booleans and two boolean arrays across a Parcel in SafeParcel framing.
 * writeToParcel writes them, and the shared CREATOR, a FlagsCreator, reads them back, so both
 * sides must agree on the field ids.
 */
package com.google.android.gms.games.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Three flags and two flag arrays, written field by field with ids 1 to 5 in constructor order.
 * FlagsCreator rebuilds it from a parcel.
 */
public final class Flags implements Parcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Flags> CREATOR = new FlagsCreator();

    /**
     * These fields are package-private and final, so FlagsCreator and the tests read them
     * directly. The arrays are stored as given and are not copied.
     */
    final boolean firstFlag;
    final boolean secondFlag;
    final boolean thirdFlag;
    final boolean[] firstArray;
    final boolean[] secondArray;

    Flags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean[] firstArray, boolean[] secondArray) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the start offset. finishObjectHeader then fills in the
        // object's length, so a reader can find where the object ends.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 1, firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 2, secondFlag);
        SafeParcelWriter.writeBoolean(parcel, 3, thirdFlag);
        // With false as the last argument, a null array writes no field at all, so the reader
        // leaves that array null.
        SafeParcelWriter.writeBooleanArray(parcel, 4, firstArray, false);
        SafeParcelWriter.writeBooleanArray(parcel, 5, secondArray, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
