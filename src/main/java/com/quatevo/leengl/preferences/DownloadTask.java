/*
 * Fetches a URL's contents into a byte array on a background thread. On the UI thread, it hands
 * non-null data to one of two static callbacks on NewAppPromoServerPreference, chosen by the
 * primary flag. The only parameter passed to execute is the URL string.
 */
package com.quatevo.leengl.preferences;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads the data at a URL and hands it to a NewAppPromoServerPreference.
 */
class DownloadTask extends AsyncTask {
   /**
    * True routes the result to onIconDownloaded, and false routes it to onPromoInfoDownloaded.
    */
   private boolean primary;
   final NewAppPromoServerPreference owner;


   public DownloadTask(NewAppPromoServerPreference owner, boolean primary)
   {
      super();
      this.owner = owner;
      this.primary = primary;
   }


   /**
    * Called with the downloaded data, if any, and passes it to the owner.
    */
   protected void handleResult(byte[] result)
   {
      // A failed download yields null, which is dropped so that neither callback runs.
      if (result != null) {
         if (primary) {
            NewAppPromoServerPreference.onIconDownloaded(owner, result);
         } else {
            NewAppPromoServerPreference.onPromoInfoDownloaded(owner, result);
         }
      }
   }
   

   protected byte[] download(String... url)
   {
      URL u = null;
      InputStream in  = null;
      ByteArrayOutputStream out = null;
      byte[] result = null;
      
      // Any exception, such as a malformed URL or a read error, is caught, so the method returns
      // null instead of throwing; only url[0] is used.
      try {
         u = new URL(url[0]);
         URLConnection uc = u.openConnection();
         uc.connect();
         
         in = new BufferedInputStream(u.openStream(), 8192);
         out = new ByteArrayOutputStream();
         
         byte[] buffer = new byte[1024];
         int read;
         // Copies 1024-byte chunks until read returns -1 at the end of the stream.
         while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
         }
         out.flush();
         
         result = out.toByteArray();
      }
      catch (Exception e) {
         // download failed, result stays null
      }
      finally {
         IoUtils.closeQuietly(in);
         IoUtils.closeQuietly(out);
      }
      
      return result;
   }


   @Override
   protected Object doInBackground(Object... params)
   {
      return download((String) params[0]);
   }


   @Override
   protected void onPostExecute(Object result)
   {
      handleResult((byte[])result);
   }
}
