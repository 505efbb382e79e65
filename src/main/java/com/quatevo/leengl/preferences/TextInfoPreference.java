/*
 * A non-interactive preference row that shows one text from the text attribute. Like the other
 * RadioGroupBasePreference subclasses, it can be enabled or disabled by a radio group dependency.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatevo.leengl.StyleableIds;

/**
 * A preference that displays just a static text.
 * It can be used as a title or info text between other preference items.
 */
public class TextInfoPreference extends RadioGroupBasePreference {
   
   private String text;
   
   
   public TextInfoPreference(Context context)
   {
      this(context, null);
   }

   
   public TextInfoPreference(Context context, AttributeSet attrs)
   {
      this(context, attrs, 0);
   }


   public TextInfoPreference(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);

      TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.TextInfoPreference);
      
      try {
         // Read once at construction; it is null when the attribute is missing.
         text = a.getString(StyleableIds.TextInfoPreference_text);
      }
      finally {
         a.recycle();
      }
   }


   @Override
   protected View onCreateView(ViewGroup parent)
   {
      TextView textview = new TextView(getContext());
      // Adds 8 dp of horizontal padding, converted to pixels with the density from the base class.
      textview.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
      
      textview.setText(text);
      
      return textview;
   }
}
