package com.google.android.gms.location.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.b;
import com.google.android.gms.common.internal.safeparcel.c;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserDataTypeTest {

    @Test
    public void writtenTypeReadsBackThroughCreator() {
        Parcel parcel = Parcel.obtain();
        new UserDataType(3, "name", 9).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        UserDataType read = (UserDataType) UserDataType.CREATOR.createFromParcel(parcel);
        assertEquals(3, read.d);
        assertEquals("name", read.e);
        assertEquals(9, read.f);
    }

    @Test
    public void fieldOverrunningItsObjectFails() {
        // With data after the object p's end check fails; with none the field read fails.
        for (boolean dataAfter : new boolean[] {true, false}) {
            Parcel parcel = Parcel.obtain();
            int start = c.a(parcel);
            parcel.writeInt(2 | 8 << 16);
            parcel.writeInt(9);
            c.a(parcel, start);
            if (dataAfter) {
                parcel.writeInt(0);
            }
            parcel.setDataPosition(0);
            assertThrows(b.class, () -> UserDataType.CREATOR.createFromParcel(parcel));
        }
        // An object cut short by the end of the parcel's data fails instead of reading on.
        Parcel cut = Parcel.obtain();
        new UserDataType(2, "truncated text", 9).writeToParcel(cut, 0);
        cut.setDataSize(cut.dataSize() - 8);
        cut.setDataPosition(0);
        Future<Object> read = Executors.newSingleThreadExecutor().submit(() -> UserDataType.CREATOR.createFromParcel(cut));
        assertTrue(assertThrows(ExecutionException.class, () -> read.get(5, TimeUnit.SECONDS)).getCause() instanceof b);
    }
}
