package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for UserDataType parcels. The writer and the reader must agree on field ids: 1 is the
 * string, 2 is the int, and 1000 is the version code.
 */
public class p implements Parcelable.Creator {

    static void a(UserDataType type, Parcel parcel) {
        int header = com.google.android.gms.common.internal.safeparcel.c.a(parcel);
        // Id 1 carries type.e, which the reader turns into stringValue.
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1, type.e, false);
        // Id 1000 carries type.d, which the reader passes to the constructor as versionCode.
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 1000, type.d);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, 2, type.f);
        com.google.android.gms.common.internal.safeparcel.c.a(parcel, header);
    }

    /**
     * Fields missing from the parcel keep their defaults: stringValue stays null and both ints
     * stay 0.
     */
    public UserDataType a(Parcel parcel)
    {
        String stringValue = null;
        int versionCode = 0;
        int end = com.google.android.gms.common.internal.safeparcel.a.a(parcel);
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int fieldHeader = parcel.readInt();
            // Only the low 16 bits of the header select the field. A header whose low 16 bits are
            // 0x03E8 picks case 1000.
            switch ((65535 & fieldHeader)) {
                case 1:
                    stringValue = com.google.android.gms.common.internal.safeparcel.a.o(parcel, fieldHeader);
                    break;
                case 2:
                    intValue = com.google.android.gms.common.internal.safeparcel.a.g(parcel, fieldHeader);
                    break;
                case 1000:
                    versionCode = com.google.android.gms.common.internal.safeparcel.a.g(parcel, fieldHeader);
                    break;
                default:
                    com.google.android.gms.common.internal.safeparcel.a.b(parcel, fieldHeader);
                    break;
            }
        }
        // Reading must stop exactly at end. Any other final position throws instead of returning
        // an object.
        if (parcel.dataPosition() != end) {
            StringBuilder message = new StringBuilder("Overread allowed size end=");
            throw new com.google.android.gms.common.internal.safeparcel.b(message.append(end).toString(), parcel);
        }
        return new UserDataType(versionCode, stringValue, intValue);
    }

    public UserDataType[] a(int size)
    {
        return new UserDataType[size];
    }

   /**
    * Bridges the untyped Creator interface to the typed methods above.
    */
   @Override
   public Object createFromParcel(Parcel parcel) {
        return a(parcel);
   }

   @Override
   public Object[] newArray(int size) {
        return a(size);
   }
}
