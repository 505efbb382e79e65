/*
 * Empty interface whose instance setChangeListener stores and each ChangeNotifyTask reads.
 */
package com.quatevo.leengl.gesture;

public interface OnChangeListener
{

}
