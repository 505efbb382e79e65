package com.quatevo.leengl.preferences.colorpicker;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A checker pattern that shows through translucent colors drawn over it.
 */
public class ColorPickerIndicator extends Drawable {

   private final int squareSize;
   private final Paint paint = new Paint();

   /**
    * squareSize is the edge of one checker square in pixels.
    */
   public ColorPickerIndicator(int squareSize) {
      this.squareSize = squareSize;
   }

   @Override
   public void draw(Canvas canvas) {
      Rect b = getBounds();
      // Squares alternate along rows and columns; the last ones are clipped to the bounds.
      for (int y = b.top, row = 0; y < b.bottom; y += squareSize, row++) {
         for (int x = b.left, col = row; x < b.right; x += squareSize, col++) {
            paint.setColor(col % 2 == 0 ? 0xFFFFFFFF : 0xFFCBCBCB);
            canvas.drawRect(x, y, Math.min(x + squareSize, b.right), Math.min(y + squareSize, b.bottom), paint);
         }
      }
   }

   @Override
   public void setAlpha(int alpha) {
   }

   @Override
   public void setColorFilter(ColorFilter cf) {
   }

   @Override
   public int getOpacity() {
      return PixelFormat.OPAQUE;
   }
}
