/*
 * Builds a color dialog from three views in its layout. The old-color panel is set once. The
 * picker view feeds each touched color into the new-color panel. A click on that panel hands the
 * panel's color to the listener and dismisses the dialog.
 */
package com.quatevo.leengl.preferences.colorpicker;

import android.app.Dialog;
import android.content.Context;

import com.quatevo.leengl.LayoutIds;
import com.quatevo.leengl.StringIds;
import com.quatevo.leengl.ViewIds;

/**
 * Shows the old color beside the one being picked; pressing the new color applies it.
 */
public class ColorPickerDialog extends Dialog {

   public interface OnColorChangedListener {
      void onColorChanged(int color);
   }

   public ColorPickerDialog(Context context, int color, final OnColorChangedListener listener) {
      super(context);
      setContentView(LayoutIds.dialog_color_picker);
      setTitle(StringIds.dialog_color_picker);

      ((ColorPickerPanelView) findViewById(ViewIds.old_color_panel)).setColor(color);
      final ColorPickerPanelView newPanel = findViewById(ViewIds.new_color_panel);
      newPanel.setColor(color);
      newPanel.setOnClickListener(v -> {
         listener.onColorChanged(newPanel.getColor());
         dismiss();
      });

      ColorPickerView picker = findViewById(ViewIds.color_picker_view);
      picker.setColor(color);
      // Touches only update the panel; the caller's listener hears nothing until the panel is
      // pressed.
      picker.setOnColorChangedListener(newPanel::setColor);
   }
}
