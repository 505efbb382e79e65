package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the safe-parcel writer. An object is the marker OBJECT and its body length, then
 * its fields; a field is a header int (id in the low 16 bits, byte length in the high 16 bits)
 * and its value.
 */
public class c {

    static final int OBJECT = 0x4F45;

    /**
     * Begins an object and returns where its body starts, for a(Parcel, int) to end it.
     */
    public static int a(Parcel parcel) {
        parcel.writeInt(OBJECT);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Writes a string field; a null one is left out unless writeNull is set.
     */
    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null && !writeNull) {
            return;
        }
        parcel.writeInt(id);
        int start = parcel.dataPosition();
        parcel.writeString(value);
        put(parcel, start - 4, id | (parcel.dataPosition() - start) << 16);
    }

    /**
     * Writes an int field.
     */
    public static void a(Parcel parcel, int id, int value) {
        parcel.writeInt(id | 4 << 16);
        parcel.writeInt(value);
    }

    /**
     * Ends the object whose body starts at start by writing its length.
     */
    public static void a(Parcel parcel, int start) {
        put(parcel, start - 4, parcel.dataPosition() - start);
    }

    /**
     * Overwrites the int at position and goes back to the end.
     */
    private static void put(Parcel parcel, int position, int value) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(position);
        parcel.writeInt(value);
        parcel.setDataPosition(end);
    }
}
