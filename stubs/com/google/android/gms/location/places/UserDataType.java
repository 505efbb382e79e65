package com.google.android.gms.location.places;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the place user-data type: a version code, a string and an int, parcelled by p.
 */
public class UserDataType implements Parcelable {

    public static final p CREATOR = new p();

    /** Version code. */
    final int d;
    final String e;
    final int f;

    UserDataType(int versionCode, String e, int f) {
        this.d = versionCode;
        this.e = e;
        this.f = f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        p.a(this, parcel);
    }
}
