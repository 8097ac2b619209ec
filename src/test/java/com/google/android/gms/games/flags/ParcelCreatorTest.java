/*
 * Round-trips Flags through a Robolectric Parcel. One test writes with Flags itself. The other
 * writes the fields by hand with SafeParcelWriter to check how FlagsCreator handles field order,
 * repeated ids, unknown ids and absent fields.
 */
package com.google.android.gms.games.flags;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {

    private static Flags read(Parcel parcel) {
        // Writing leaves the position at the end, so it is rewound to 0 before reading.
        parcel.setDataPosition(0);
        Flags read = Flags.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel, which has already built the arrays
        // that the returned Flags holds.
        parcel.recycle();
        return read;
    }

    @Test
    public void writtenFlagsComeBackThroughTheCreator() {
        Parcel parcel = Parcel.obtain();
        new Flags(true, false, true, new boolean[]{true, false}, new boolean[]{false}).writeToParcel(parcel, 0);

        Flags read = read(parcel);

        assertTrue(read.firstFlag);
        assertFalse(read.secondFlag);
        assertTrue(read.thirdFlag);
        assertArrayEquals(new boolean[]{true, false}, read.firstArray);
        assertArrayEquals(new boolean[]{false}, read.secondArray);
    }

    @Test
    public void fieldsInAnyOrderTheLastOfARepeatWinsUnknownsSkippedAbsentsEmpty() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // The fields come in the order 5, 9, 2, 2, 3. Id 9 is unknown and skipped. Id 2 reads true
        // and then false, so false wins. Ids 1 and 4 never appear, so they stay false and null.
        SafeParcelWriter.writeBooleanArray(parcel, 5, new boolean[]{true, true}, false);
        SafeParcelWriter.writeBoolean(parcel, 9, true);
        SafeParcelWriter.writeBoolean(parcel, 2, true);
        SafeParcelWriter.writeBoolean(parcel, 2, false);
        SafeParcelWriter.writeBoolean(parcel, 3, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);

        Flags read = read(parcel);

        assertFalse(read.firstFlag);
        assertFalse(read.secondFlag);
        assertTrue(read.thirdFlag);
        assertNull(read.firstArray);
        assertArrayEquals(new boolean[]{true, true}, read.secondArray);
    }
}
