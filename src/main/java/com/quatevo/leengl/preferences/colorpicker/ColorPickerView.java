package com.quatevo.leengl.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Picks an opaque color by touch: saturation (left to right) and value (top to bottom) in the
 * square, hue down the bar on the right.
 */
public class ColorPickerView extends View {

   private static final int[] HUES = { Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
         Color.BLUE, Color.MAGENTA, Color.RED };

   private final float[] hsv = new float[3];
   private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
   private ColorPickerDialog.OnColorChangedListener listener;

   public ColorPickerView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public void setColor(int color) {
      Color.colorToHSV(color, hsv);
      invalidate();
   }

   public void setOnColorChangedListener(ColorPickerDialog.OnColorChangedListener listener) {
      this.listener = listener;
   }

   /**
    * The hue bar takes the right sixth of the width; the square takes the rest.
    */
   private int squareWidth() {
      return getWidth() - getWidth() / 6;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      int w = squareWidth();
      int h = getHeight();

      paint.setStyle(Paint.Style.FILL);
      paint.setShader(new LinearGradient(0, 0, 0, h, HUES, null, Shader.TileMode.CLAMP));
      canvas.drawRect(w, 0, getWidth(), h, paint);

      // White to the pure hue across, darkened towards black downwards.
      Shader saturation = new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(new float[] { hsv[0], 1f, 1f }), Shader.TileMode.CLAMP);
      Shader value = new LinearGradient(0, 0, 0, h, Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
      paint.setShader(new ComposeShader(value, saturation, PorterDuff.Mode.MULTIPLY));
      canvas.drawRect(0, 0, w, h, paint);

      // Marks the picked saturation/value and hue.
      paint.setShader(null);
      paint.setStyle(Paint.Style.STROKE);
      paint.setColor(Color.WHITE);
      canvas.drawCircle(hsv[1] * w, (1f - hsv[2]) * h, h / 30f, paint);
      canvas.drawLine(w, hsv[0] / 360f * h, getWidth(), hsv[0] / 360f * h, paint);
   }

   /**
    * Fractions outside the view, from a drag past its edges, are clamped to 0..1.
    */
   private static float clamp(float f) {
      return Math.max(0f, Math.min(1f, f));
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      float y = clamp(event.getY() / getHeight());
      if (event.getX() < squareWidth()) {
         hsv[1] = clamp(event.getX() / squareWidth());
         hsv[2] = 1f - y;
      } else {
         hsv[0] = y * 360f;
      }
      invalidate();
      listener.onColorChanged(Color.HSVToColor(hsv));
      return true;
   }
}
