/*
 * Links one preference to the RadioGroupPreference that controls it and to the string values that
 * enable it.
 */
package com.quatevo.leengl.preferences;

import android.preference.Preference;

import java.util.ArrayList;

/**
 * Internally used class.
 */
class RadioGroupDependency {
   
   public Preference dependent;
   public RadioGroupPreference controller;
   public ArrayList values;
   
   
   public RadioGroupDependency(Preference dependent, RadioGroupPreference controller)
   {
      super();
      this.values = new ArrayList();
      this.dependent = dependent;
      this.controller = controller;
   }   
}
