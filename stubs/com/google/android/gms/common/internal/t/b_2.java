package com.google.android.gms.common.internal.t;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Stand-in for Google Play services' reader of field-by-field parcels, which no registry here
 * serves, with the writing side beside it. Its layout is its own:
 * <ul>
 * <li>an object is the int OBJECT_ID, then the int length in bytes of its fields, then the fields;
 * <li>a field is a header int, the field's id in the low 16 bits and its payload's length in bytes
 * in the high 16 bits, then the payload;
 * <li>a boolean is an int, 0 or 1; a boolean array is its int count, then an int, 0 or 1, an
 * element. A null array is left out.
 * </ul>
 */
public final class b_2 {
    private static final int OBJECT_ID = 0xFFFF;

    private b_2() {
    }

    /** Reads the object's header and gives the position where the object ends. */
    public static int v(Parcel parcel) {
        int header = p(parcel);
        if (m(header) != OBJECT_ID) {
            throw new BadParcelableException("Expected an object header, got field " + m(header));
        }
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }

    /** Reads a field's header. */
    public static int p(Parcel parcel) {
        return parcel.readInt();
    }

    /** The field id of a header. */
    public static int m(int header) {
        return header & 0xFFFF;
    }

    /** Reads a boolean field. */
    public static boolean n(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        boolean value = parcel.readInt() != 0;
        parcel.setDataPosition(start + size(header));
        return value;
    }

    /** Reads a boolean array field. */
    public static boolean[] a(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        boolean[] values = new boolean[parcel.readInt()];
        for (int i = 0; i < values.length; i++) {
            values[i] = parcel.readInt() != 0;
        }
        parcel.setDataPosition(start + size(header));
        return values;
    }

    /** Skips a field. */
    public static void u(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + size(header));
    }

    /** Throws unless the parcel stands exactly at the object's end. */
    public static void l(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Object ends at " + end + ", read up to " + parcel.dataPosition());
        }
    }

    /** Writes an object's header and gives the position that endObject takes. */
    public static int beginObject(Parcel parcel) {
        parcel.writeInt(OBJECT_ID);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Writes the object's length into the header that beginObject wrote. */
    public static void endObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        parcel.writeInt(header(id, 4));
        parcel.writeInt(value ? 1 : 0);
    }

    public static void writeBooleanArray(Parcel parcel, int id, boolean[] values) {
        if (values == null) {
            return;
        }
        parcel.writeInt(header(id, 4 * (values.length + 1)));
        parcel.writeInt(values.length);
        for (boolean value : values) {
            parcel.writeInt(value ? 1 : 0);
        }
    }

    private static int header(int id, int size) {
        return (size << 16) | id;
    }

    private static int size(int header) {
        return header >>> 16;
    }
}
