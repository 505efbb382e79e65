package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

/**
 * Stand-in for the safe-parcel reader of the format c writes. Each field read leaves the parcel
 * at the end its header gives, so a field running past its object leaves the parcel past the
 * object's end; an object or a field running past the parcel's data fails here.
 */
public class a {

    /**
     * Reads an object header and returns the position where the object ends.
     */
    public static int a(Parcel parcel) {
        parcel.readInt(); // the OBJECT marker
        return end(parcel, parcel.readInt());
    }

    /**
     * Reads the string field with this header.
     */
    public static String o(Parcel parcel, int header) {
        int end = end(parcel, header >>> 16);
        String value = parcel.readString();
        parcel.setDataPosition(end);
        return value;
    }

    /**
     * Reads the int field with this header.
     */
    public static int g(Parcel parcel, int header) {
        int end = end(parcel, header >>> 16);
        int value = parcel.readInt();
        parcel.setDataPosition(end);
        return value;
    }

    /**
     * Skips the field with this header.
     */
    public static void b(Parcel parcel, int header) {
        parcel.setDataPosition(end(parcel, header >>> 16));
    }

    /**
     * Returns where the length bytes from here end, failing if that is past the parcel's data.
     */
    private static int end(Parcel parcel, int length) {
        int end = parcel.dataPosition() + length;
        if (end > parcel.dataSize()) {
            throw new b("Length runs past the parcel", parcel);
        }
        return end;
    }
}
