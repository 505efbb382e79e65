/*
 * Shows a titled SeekBar with the current integer value above it and min and max labels at its
 * ends, and persists the value as an int on each user move. The SeekBar works on an offset scale
 * from 0 to maxValue - minValue, and the value is minValue plus the progress. onSetInitialValue
 * sets currentValue before the view is built, and onProgressChanged updates it together with the
 * value label.
 */
package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quatevo.leengl.StyleableIds;

/**
 * A preference that displays a SeekBar.
 */
public class SeekBarPreference extends RadioGroupBasePreference implements SeekBar.OnSeekBarChangeListener {
   
   private int minValue;
   private int maxValue;
   /**
    * Kept in the real range minValue..maxValue, not in the bar's zero-based progress.
    */
   private int currentValue;
   private String title;
   /**
    * Created in onCreateView and rewritten by onProgressChanged.
    */
   private TextView valueView;
   
   
   public SeekBarPreference(Context context)
   {
      this(context, null);
   }

   
   public SeekBarPreference(Context context, AttributeSet attrs)
   {
      this(context, attrs, 0);
   }


   public SeekBarPreference(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);

      TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.SeekBarPreference);
      
      try {
         // Both bounds default to 0 when the attribute is absent, which gives a bar with no range.
         minValue = a.getInteger(StyleableIds.SeekBarPreference_minValue, 0);
         maxValue = a.getInteger(StyleableIds.SeekBarPreference_maxValue, 0);
         // The title is read from android:title and drawn by this view's own layout.
         title = a.getString(StyleableIds.SeekBarPreference_android_title);
      }
      finally {
         a.recycle();
      }
   }


   @Override
   protected View onCreateView(ViewGroup parent)
   {
      LinearLayout layout = new LinearLayout(getContext());
      
      layout.setOrientation(LinearLayout.VERTICAL);
      
      TextView titleview = new TextView(getContext());
      LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // Margins are given in dp, and 8 * density converts them to pixels, e.g. 16 px at density 2.
      titleParams.setMargins((int) (8 * density), 0, 0, 0); 
      titleview.setLayoutParams(titleParams);
      
      titleview.setText(title);
      layout.addView(titleview);
      valueView = new TextView(getContext());
      valueView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      valueView.setGravity(Gravity.CENTER_HORIZONTAL);
      valueView.setText(String.format("%d", currentValue));
      layout.addView(valueView);
      
      LinearLayout hlayout = new LinearLayout(getContext());
      hlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      hlayout.setOrientation(LinearLayout.HORIZONTAL);
      
      TextView minlabel = new TextView(getContext());
      LinearLayout.LayoutParams minlabelparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      minlabelparams.setMargins((int) (8 * density), 0, (int) (2 * density), 0);
      minlabelparams.gravity = Gravity.CENTER_VERTICAL;
      minlabel.setLayoutParams(minlabelparams);
      minlabel.setText(String.format("%d", minValue));
      hlayout.addView(minlabel);
      
      SeekBar seekbar = new SeekBar(getContext());
      LinearLayout.LayoutParams seekbarparams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      // Weight 1 lets the bar take the width left between the two labels.
      seekbarparams.weight = 1.0f;
      seekbar.setLayoutParams(seekbarparams);
      // Shifts the range to start at zero. For example, minValue 10 and maxValue 50 give max 40,
      // and a currentValue of 25 sets progress 15.
      seekbar.setMax(maxValue - minValue);
      seekbar.setProgress(currentValue - minValue);
      seekbar.setOnSeekBarChangeListener(this);
      hlayout.addView(seekbar);
      
      TextView maxlabel = new TextView(getContext());
      LinearLayout.LayoutParams maxlabelparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      maxlabelparams.setMargins((int) (2 * density), 0, (int) (8 * density), 0);
      maxlabelparams.gravity = Gravity.CENTER_VERTICAL;
      maxlabel.setLayoutParams(maxlabelparams);
      maxlabel.setText(String.format("%d", maxValue));
      hlayout.addView(maxlabel);

      layout.addView(hlayout);
      
      return layout;
   }


   @Override
   protected Object onGetDefaultValue(TypedArray a, int index)
   {
      // Reads the XML default as an int, falling back to 0 when none is given.
      return a.getInt(index, 0);
   }


   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
   {
      // Programmatic setProgress calls are ignored, so only user drags persist a value.
      if (fromUser) {
         currentValue = minValue + progress;
         persistInt(currentValue);
         valueView.setText(String.format("%d", currentValue));
      }
   }


   @Override
   protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
   {
      // With restoreValue, the stored int is used, or 0 if nothing is stored; otherwise the XML
      // default from onGetDefaultValue is used.
      currentValue = restoreValue ? getPersistedInt(0) : (Integer) defaultValue;
   }


   @Override
   public void onStartTrackingTouch(SeekBar seekBar)
   {}


   @Override
   public void onStopTrackingTouch(SeekBar seekBar)
   {}
}
