package com.quatevo.leengl.preferences;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers.
 */
final class IoUtils {
   /**
    * Closes the stream, if there is one, and ignores any failure.
    */
   static void closeQuietly(Closeable stream)
   {
      if (stream != null) {
         try {
            stream.close();
         }
         catch (IOException e) {
         }
      }
   }
}
