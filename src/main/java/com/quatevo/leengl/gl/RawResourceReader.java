package com.quatevo.leengl.gl;

import android.content.Context;

import java.io.InputStream;
import java.util.Scanner;

public class RawResourceReader {

	/**
	 * Reads a raw resource, such as a shader, as UTF-8 text.
	 */
	public static String readText(Context context, int resourceId) {
		InputStream input = context.getResources().openRawResource(resourceId);
		try (Scanner scanner = new Scanner(input, "UTF-8")) {
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}
}
