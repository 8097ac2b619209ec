/*
 * Reads the SafeParcel object that Flags.writeToParcel writes. It finds the object's end, walks
 * the field headers up to that end, and puts each field into a local by its id. It then builds
 * Flags from the locals.
 */
package com.google.android.gms.games.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds Flags from a parcel. Field ids 1 to 5 map in order to the five constructor arguments.
 * A field absent from the parcel keeps false or null.
 */
public final class FlagsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the position just past the object, which bounds the loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean[] firstArray = null;
        boolean thirdFlag = false;
        boolean secondFlag = false;
        boolean firstFlag = false;
        boolean[] secondArray = null;

        // Fields may arrive in any order. If an id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            // Each header packs a field id and a size. The id picks the target, and the size lets
            // a field that isn't handled be passed over.
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                // Ids outside 1 to 5 are skipped by their size and are not
                                // rejected. ParcelCreatorTest writes id 9 to check this.
                                SafeParcelReader.skipUnknownField(parcel, header);
                            } else {
                                secondArray = SafeParcelReader.createBooleanArray(parcel, header);
                            }
                        } else {
                            firstArray = SafeParcelReader.createBooleanArray(parcel, header);
                        }
                    } else {
                        thirdFlag = SafeParcelReader.readBoolean(parcel, header);
                    }
                } else {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                }
            } else {
                firstFlag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Fails when the read position does not land exactly on end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Flags(firstFlag, secondFlag, thirdFlag, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Flags[i];
    }
}
