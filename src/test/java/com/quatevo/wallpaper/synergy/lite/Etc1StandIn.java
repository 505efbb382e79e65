package com.quatevo.wallpaper.synergy.lite;

import android.opengl.ETC1;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's native ETC1 codec, absent under Robolectric: reads the PKM header
 * (magic "PKM 10", big-endian sizes) so ETC1Util can load .pkm assets.
 */
@Implements(ETC1.class)
public class Etc1StandIn {

	@Implementation
	protected static boolean isValid(Buffer header) {
		ByteBuffer b = (ByteBuffer) header;
		return b.get(0) == 'P' && b.get(1) == 'K' && b.get(2) == 'M' && b.get(3) == ' '
				&& b.get(4) == '1' && b.get(5) == '0';
	}

	@Implementation
	protected static int getWidth(Buffer header) {
		return bigEndianShort(header, 12);
	}

	@Implementation
	protected static int getHeight(Buffer header) {
		return bigEndianShort(header, 14);
	}

	private static int bigEndianShort(Buffer header, int at) {
		ByteBuffer b = (ByteBuffer) header;
		return (b.get(at) & 0xFF) << 8 | (b.get(at + 1) & 0xFF);
	}

	@Implementation
	protected static int getEncodedDataSize(int width, int height) {
		return ((width + 3) / 4) * ((height + 3) / 4) * 8;
	}
}
