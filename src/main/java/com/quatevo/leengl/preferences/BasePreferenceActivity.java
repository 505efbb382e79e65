/*
 * Loads a preference screen from XML and enables or disables preferences according to the stored
 * value of a RadioGroupPreference. onCreate walks the whole preference tree and builds one
 * RadioGroupDependency for each dependent preference whose controller is a radio group. It also
 * sets that preference's initial enabled state from the stored value. While the activity is
 * resumed, it listens for shared preference changes and re-evaluates every dependency whose
 * controller key matches the changed key.
 */
package com.quatevo.leengl.preferences;

import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Extend this activity to display your own preference activity with custom preference views.
 * 
 * Preferences implementing ValueDependent that depend on a RadioGroupPreference are
 * enabled only while the radio group holds one of their dependency values.
 */
public abstract class BasePreferenceActivity extends PreferenceActivity implements OnSharedPreferenceChangeListener
{
   /**
    * Holds RadioGroupDependency entries and is created on the first match in onCreate, so null
    * means there are no radio-group dependencies and the listener does nothing.
    */
   private ArrayList dependencies;


   /**
    * Derived classes should return the resource id of the preference xml resource to use.
    */
   protected abstract int getPreferencesXml();


   /**
    * Depth-first walk that returns every ValueDependent preference under the group. A nested
    * group's descendants are added before the group itself, which is also added if it is
    * ValueDependent.
    */
   private List collectPreferences(PreferenceGroup group)
   {
      ArrayList result = new ArrayList();
      
      int count = group.getPreferenceCount();
      for (int i = 0; i < count; i++) {
         Preference preference = group.getPreference(i);
         if (preference instanceof PreferenceGroup) {
            result.addAll(collectPreferences((PreferenceGroup) preference));
         }
         if (preference instanceof ValueDependent) {
            result.add(preference);
         }
      }
      
      return result;
   }
   
   
   @SuppressWarnings("deprecation")
   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      
      addPreferencesFromResource(getPreferencesXml());

      // Every element is ValueDependent because collectPreferences adds nothing else, so the cast
      // on the next line holds.
      for (Preference preference : (List<Preference>) collectPreferences(getPreferenceScreen())) {
         ValueDependent dependent = (ValueDependent)preference;
         CharSequence[] dependencyValues = dependent.getDependencyValues();
         String dependency = preference.getDependency();
         
         // Needs both the android:dependency key and the custom value list; a preference missing
         // either one is skipped here.
         if (dependency != null && dependencyValues != null) {
            Preference controller = findPreference(dependency);
         
            if (controller instanceof RadioGroupPreference) {
               // only RadioGroupPreference is supported
               
               if (dependencies == null) dependencies = new ArrayList();
            
               RadioGroupDependency groupDependency  = new RadioGroupDependency(preference, (RadioGroupPreference)controller);
               dependencies.add(groupDependency);
               
               // Values are stored as Strings so that contains() compares them by equals with the
               // stored string.
               for (CharSequence value : dependencyValues) {
                  groupDependency.values.add((String)value);
               }
               
               // initial
               
               if (controller.getSharedPreferences() != null) {
                  // A controller with nothing stored reads as the empty string. For example,
                  // values {"a","b"} with no stored value leave the dependent disabled.
                  String controllerValue = controller.getSharedPreferences().getString(dependency, "");
                  preference.setEnabled(groupDependency.values.contains(controllerValue));
               }
            }
         }
      }
   }


   @SuppressWarnings("deprecation")
   @Override
   protected void onPause()
   {
      super.onPause();
      // Pairs with onResume. Changes made while paused are never applied, because only onCreate
      // sets the initial state.
      getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
   }


   @SuppressWarnings("deprecation")
   @Override
   protected void onResume()
   {
      super.onResume();
      getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
   }


   /**
    * Handle disabling and enabling preferences not controlled by the preference itself.
    */
   @Override
   public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
   {
      if (dependencies != null) {
         for (Iterator iterator = dependencies.iterator(); iterator.hasNext();) {
            RadioGroupDependency dependency = (RadioGroupDependency)iterator.next();
            // Several dependents can share one controller, so the loop keeps going after the first
            // match.
            if (dependency.controller.getKey().equals(key)) {
               String value = sharedPreferences.getString(key, "");
               dependency.dependent.setEnabled(dependency.values.contains(value));
            }
         }
      }
   }
}
