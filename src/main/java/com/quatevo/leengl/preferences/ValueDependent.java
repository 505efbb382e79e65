package com.quatevo.leengl.preferences;

/**
 * A preference that is enabled only while the RadioGroupPreference it depends on holds one of
 * its dependency values.
 */
public interface ValueDependent {
   /**
    * The radio group values that enable this preference, or null for none.
    */
   CharSequence[] getDependencyValues();
}
