/*
 * Converts UserDataType objects to and from a Parcel in the SafeParcel format, where each field is
 * tagged with an id inside a length-prefixed object header. The static a(UserDataType, Parcel)
 * writes the string e as id 1, the int f as id 2 and the int d as id 1000. a(Parcel) reads those
 * ids back in whatever order they appear, and the Parcelable.Creator methods delegate to the two a
 * overloads.
 */
package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class p implements Parcelable.Creator {

    /**
     * Fields must sit between beginObjectHeader and finishObjectHeader, which fills in the total
     * length that the reader later uses as its end bound.
     */
    static void a(UserDataType type, Parcel parcel) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, type.e, false);
        SafeParcelWriter.writeInt(parcel, 1000, type.d);
        SafeParcelWriter.writeInt(parcel, 2, type.f);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public UserDataType a(Parcel parcel)
    {
        String stringValue = null;
        int versionCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    stringValue = SafeParcelReader.createString(parcel, fieldHeader);
                    break;
                case 2:
                    intValue = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                default:
                    // Unrecognized ids are skipped, so a parcel with extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder("Overread allowed size end=");
            throw new SafeParcelReader.ParseException(message.append(end).toString(), parcel);
        }
        return new UserDataType(versionCode, stringValue, intValue);
    }

    public UserDataType[] a(int size)
    {
        return new UserDataType[size];
    }

   @Override
   public Object createFromParcel(Parcel parcel) {
        return a(parcel);
   }

   @Override
   public Object[] newArray(int size) {
        return a(size);
   }
}
