/*
 * Draws a rectangular color swatch: a filled border rectangle, then an indicator, then the current
 * color covering everything except a 1-pixel edge. onSizeChanged computes the geometry from the
 * view's size and padding, so onDraw expects a layout pass to have set bounds and innerRect.
 * setColor and setBorderColor store the new value and request a redraw.
 */
package com.quatevo.leengl.preferences.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A color panel UI element.
 */
public class ColorPickerPanelView extends View {
   private RectF bounds;
   private ColorPickerIndicator indicator;
   private RectF innerRect;
   /**
    * Display density, used to size the indicator in dp.
    */
   private float density = 1.0f;

   private int borderColor = 0xFF6E6E6E;
   private int color = Color.BLACK;

   private Paint borderPaint = new Paint();
   private Paint colorPaint = new Paint();

   public ColorPickerPanelView(Context context) {
      this(context, null);
   }

   public ColorPickerPanelView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public ColorPickerPanelView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
      density = getContext().getResources().getDisplayMetrics().density;
   }


   public int getBorderColor() {
      return borderColor;
   }


   public int getColor() {
      return color;
   }


   @Override
   protected void onDraw(Canvas canvas) {
      // Draw border
      borderPaint.setColor(borderColor);
      canvas.drawRect(bounds, borderPaint);
      
      // Draw indicator
      if (indicator != null) {
    	  indicator.draw(canvas);
      }

      // Draw color
      colorPaint.setColor(color);
      // Drawn after the indicator over the indicator's bounds, so the indicator shows through only
      // where the color is not opaque.
      canvas.drawRect(innerRect, colorPaint);
   }
   
   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	   // Takes whatever size the parent offers, whatever the spec mode, so the panel fills its
	   // slot.
	   setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      
      bounds = new RectF();
      bounds.left = getPaddingLeft();
      bounds.right = w - getPaddingRight();
      bounds.top = getPaddingTop();
      bounds.bottom = h - getPaddingBottom();
      
      // Inset by one pixel on each side so a 1-pixel ring of border color stays visible; for
      // example, bounds 0..100 give 1..99.
      innerRect = new RectF(bounds.left + 1, bounds.top + 1, bounds.right - 1, bounds.bottom - 1);
      
      // The argument is 5 dp in pixels, e.g. 10 at density 2; the indicator is rebuilt on every
      // size change.
      indicator = new ColorPickerIndicator((int)(5 * density)); 
      indicator.setBounds(Math.round(innerRect.left), Math.round(innerRect.top), 
   		                Math.round(innerRect.right), Math.round(innerRect.bottom));
   }

   public void setBorderColor(int color)
   {
      borderColor = color;
      invalidate();
   }

   public void setColor(int color)
   {
      this.color = color;
      invalidate();
   }
}
