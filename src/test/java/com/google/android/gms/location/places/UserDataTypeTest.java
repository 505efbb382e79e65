/*
 * Robolectric tests for UserDataType's parcel round trip and for its CREATOR rejecting malformed
 * objects.
 */
package com.google.android.gms.location.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // Writing leaves the position at the end of the data, so without rewinding the creator
        // would start reading past everything written.
        parcel.setDataPosition(0);
        UserDataType read = (UserDataType) UserDataType.CREATOR.createFromParcel(parcel);
        assertEquals(3, read.d);
        assertEquals("name", read.e);
        assertEquals(9, read.f);
    }

    @Test
    public void fieldOverrunningItsObjectFails() {
        // The object ends right after the int field's header, so reading its value passes the
        // object's end and p's end check fails.
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // Shift binds tighter than OR, so this writes 0x00040002: field 2 with a size of 4 in the
        // upper 16 bits.
        parcel.writeInt(2 | 4 << 16);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.writeInt(9);
        parcel.setDataPosition(0);
        assertThrows(ParseException.class, () -> UserDataType.CREATOR.createFromParcel(parcel));
        // An object cut short by the end of the parcel's data fails instead of reading on.
        Parcel cut = Parcel.obtain();
        new UserDataType(2, "truncated text", 9).writeToParcel(cut, 0);
        // Dropping the last 8 bytes leaves the declared object length running past the end of the
        // parcel's data.
        cut.setDataSize(cut.dataSize() - 8);
        cut.setDataPosition(0);
        // The read runs on another thread with a 5 second limit, so a read that never ends fails
        // by timeout instead of hanging; its exception comes back wrapped in an
        // ExecutionException.
        Future<Object> read = Executors.newSingleThreadExecutor().submit(() -> UserDataType.CREATOR.createFromParcel(cut));
        assertTrue(assertThrows(ExecutionException.class, () -> read.get(5, TimeUnit.SECONDS)).getCause() instanceof ParseException);
    }
}
