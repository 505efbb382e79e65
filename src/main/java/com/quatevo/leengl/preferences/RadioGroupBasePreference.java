package com.quatevo.leengl.preferences;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;

import com.quatevo.leengl.StyleableIds;

/**
 * Base class for preferences that can depend on values of a RadioGroupPreference.
 * The dependency values are read from the radioGroupValueDependency attribute.
 */
public abstract class RadioGroupBasePreference extends Preference implements ValueDependent {
   
   /**
    * Stays null when the attribute is absent; BasePreferenceActivity then skips this preference.
    */
   private CharSequence[] dependencyValues;
   
   /**
    * Field initializers run after the Preference constructor returns, so getContext() is already
    * set here.
    */
   protected float density = getContext().getResources().getDisplayMetrics().density;
   
   
   public RadioGroupBasePreference(Context context)
   {
      this(context, null);
   }

   
   public RadioGroupBasePreference(Context context, AttributeSet attrs)
   {
      this(context, attrs, 0);
   }


   public RadioGroupBasePreference(Context context, AttributeSet attrs, int defStyle)
   {
      super(context, attrs, defStyle);

      TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RadioGroupPreference);
      // first, try to get a text array containing all values this one depends on
      try {
         dependencyValues = a.getTextArray(StyleableIds.RadioGroupPreference_radioGroupValueDependency);
      }
      catch (NullPointerException | Resources.NotFoundException x) {
         // the text array was not found, but maybe the resource just was a simple string?
         String value = a.getString(StyleableIds.RadioGroupPreference_radioGroupValueDependency);
         if (value != null) {
            // A single string is wrapped in a one-element array, so callers see either an array or
            // null.
            dependencyValues = new String[] { value };
         }
      }
      finally {
         // Runs on both the array and the single-string path.
         a.recycle();
      }
   }


   @Override
   public CharSequence[] getDependencyValues()
   {
      return dependencyValues;
   }
}
