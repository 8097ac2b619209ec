package com.google.android.gms.games.flags;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a_2 from a parcel. Field ids 1 to 5 map in order to the five constructor arguments. A
 * field absent from the parcel keeps false or null.
 */
public final class b_2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = com.google.android.gms.common.internal.t.b_2.v(parcel);
        boolean[] firstArray = null;
        boolean thirdFlag = false;
        boolean secondFlag = false;
        boolean firstFlag = false;
        boolean[] secondArray = null;

        // Fields may arrive in any order. If an id repeats, the last value read wins.
        while (parcel.dataPosition() < end) {
            int header = com.google.android.gms.common.internal.t.b_2.p(parcel);
            int fieldId = com.google.android.gms.common.internal.t.b_2.m(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                com.google.android.gms.common.internal.t.b_2.u(parcel, header);
                            } else {
                                secondArray = com.google.android.gms.common.internal.t.b_2.a(parcel, header);
                            }
                        } else {
                            firstArray = com.google.android.gms.common.internal.t.b_2.a(parcel, header);
                        }
                    } else {
                        thirdFlag = com.google.android.gms.common.internal.t.b_2.n(parcel, header);
                    }
                } else {
                    secondFlag = com.google.android.gms.common.internal.t.b_2.n(parcel, header);
                }
            } else {
                firstFlag = com.google.android.gms.common.internal.t.b_2.n(parcel, header);
            }
        }
        com.google.android.gms.common.internal.t.b_2.l(parcel, end);
        return new a_2(firstFlag, secondFlag, thirdFlag, firstArray, secondArray);
    }

    @Override
    public final Object[] newArray(int i) {
        return new a_2[i];
    }
}
