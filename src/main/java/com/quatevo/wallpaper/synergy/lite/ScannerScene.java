/*
 * Holds the wallpaper's two animated effects, a scanner far background and a wave near background,
 * and drives their setup, settings, timing, drawing and touch response. A reset in
 * applyPreferences seeds default colours, rebuilds both effects with lazily created programs and
 * sorts them by depth; applyEffectPreferences then pushes theme, colours, speeds and brightness
 * into them by name. drawFrame advances every effect to one timestamp and draws the enabled ones.
 * attachRenderer must have supplied the host view before a reset, since effects and programs are
 * built from it.
 */
package com.quatevo.wallpaper.synergy.lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;
import android.os.SystemClock;

import com.quatevo.leengl.graphics.Vector2;
import com.quatevo.leengl.gl.ScreenToWorld;
import com.quatevo.leengl.gl.ShaderHelper;
import com.quatevo.leengl.wallpaper.LeenRenderer;
import com.quatevo.leengl.wallpaper.QuadGroup;
import com.quatevo.leengl.wallpaper.QuadList;
import com.quatevo.leengl.wallpaper.SceneBase;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;
import com.quatevo.wallpaper.synergy.lite.effects.ScannerEffect;
import com.quatevo.wallpaper.synergy.lite.effects.WaveEffect;
import com.quatevo.wallpaper.synergy.lite.preferences.ThemeColorPickerPreference;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ScannerScene extends SceneBase {

	private QuadList drawables = new QuadList();
	/**
	 * Weak references keep the scene from holding the renderer or view alive; both accessors
	 * answer null once a reference is cleared.
	 */
	private WeakReference rendererRef;
	private WeakReference hostRef;
	private float[] view;
	private float[] projection;
	private boolean landscape;
	private String theme = null;
	
	/**
	 * Program ids are cached per slot, with -1 meaning not yet created: 0 plane, 1 multi-texture
	 * plane, 2 vertical line, 3 horizontal line.
	 */
	private int[] shaderIds = new int[] {-1, -1, -1, -1, -1};
	private int[] emissionShaders = null;
	
	
	public ScannerScene(LeenRenderer renderer) {
		rendererRef = new WeakReference(renderer);
	}	

	private WallpaperSurfaceView host() {
		return hostRef == null ? null : (WallpaperSurfaceView) hostRef.get();
	}

	private WallpaperRenderer renderer() {
		return rendererRef == null ? null : (WallpaperRenderer) rendererRef.get();
	}
	
	private void applyScannerColor(SharedPreferences prefs) {
		
		String themeColors = prefs.getString("scanner_color", "info|FF000000;techno|FF000000;nature|FF000000;chemistry|FF000000;space|FF000000;heart|FF000000");
		
		// Entries take the form theme|colour and are separated by semicolons; only the entry for
		// the current theme changes the far background. Channels are scaled to 0..1, so 255 gives
		// 1.0 and 51 gives 0.2, and alpha is fixed at 1.
		for (String s : themeColors.split("\\;")) {
			String[] t = s.split("\\|");
			if (t[0].equals(theme)) {
				
				int color = ThemeColorPickerPreference.parseColor(t[1]);
				
				int r = Color.red(color);
				int g = Color.green(color);
				int b = Color.blue(color);

				// Update the far background color
				ScannerEffect background = (ScannerEffect) findEffect("FarBackground");				
				background.setColor(new float[] {r / 255.0f, g / 255.0f, b / 255.0f, 1.0f});
			}
		}
	}
	
	protected QuadGroup findEffect(String name) {
		return drawables.findGroup(name);
	}
		
	public void handleTouch(float x, float y) {
		
		WaveEffect background = (WaveEffect) findEffect("NearBackground");
		// The touch is unprojected onto the plane of the wave effect's quad "1", and a null result
		// is ignored. This needs matrices from onMatricesChanged and a renderer reference that
		// clearEffects(true) has not cleared.
		float[] quad = background.getQuadModelMatrix("1");
		
		Vector2 touchPoint = ScreenToWorld.unproject(x, y, quad, view, projection, renderer().getViewport(), renderer().getNearPlane(), renderer().getFarPlane());
		if (touchPoint != null) {
			shiftNearBackground(touchPoint);
		}
	}
	
	@Override
	protected int getPlaneProgram(Context ctx) {
		
		// Created on first request and reused until clearEffects(true) resets the slot to -1.
		if (shaderIds[0] == -1) {
			shaderIds[0] = ShaderHelper.createProgram(ctx, R.raw.simple_plane_vs, R.raw.simple_plane_fs);
		}
		
		return shaderIds[0];
	}
	
	protected void shiftNearBackground(Vector2 touchPoint) {
		WaveEffect background = (WaveEffect) findEffect("NearBackground");

		// The touch is passed relative to the effect's own position.
		float dx = touchPoint.x - background.getPosition().x;
		float dy = touchPoint.y - background.getPosition().y;
		
		background.touchAt(dx, dy);
	}
	
	protected void addEffect(QuadGroup effect) {
		drawables.add(effect);
	}
	

	@Override
	protected void attachRenderer(WallpaperSurfaceView view, boolean landscape) {
		
		// The orientation is kept for the effects built at the next reset; the old view reference
		// is cleared before it is replaced.
		this.landscape = landscape;
		
		if (hostRef != null)
			hostRef.clear();
		
		hostRef = new WeakReference(view);
	}

    @Override
    protected void clearEffects(boolean deletePrograms)
    {
    	if (!isInitialized()) {
    		return;
    	}
    	
		// Resets and removes every effect. With deletePrograms it also deletes the program ids
		// and clears the renderer reference, after which renderer() returns null.
		for (QuadGroup effect : this.drawables) {
			
			if (effect != null) {
				effect.reset();
			}
		}
		
		this.drawables.clear();
		
		if (deletePrograms) {
			for (int i = 0; i < shaderIds.length; i++) {
				GLES20.glDeleteProgram(shaderIds[i]);
				shaderIds[i] = -1;
			}
			if (emissionShaders != null) {
				for (int i = 0; i < emissionShaders.length; i++) {
					GLES20.glDeleteProgram(emissionShaders[i]);
				}
				emissionShaders = null;
			}
			
			if (rendererRef != null)
				rendererRef.clear();
		}
    }

	@Override
	protected void onMatricesChanged(float[] view, float[] projection) {

        this.projection = projection;
        this.view = view;
		
		// The matrices are also kept for effects created later and for touch unprojection.
		for (QuadGroup effect : this.drawables) {
			
			if (effect != null) {
				effect.setMatrices(view, projection);
			}
		}
	}

	@Override
	public boolean drawFrame() {
		
		// Returning false tells the caller that nothing was drawn while any quad is still not
		// ready.
		if (!isInitialized() || !drawables.allQuadsReady())
			return false;
		
		// All effects advance to one timestamp before any of them is drawn; drawing follows list
		// order, which sortByDepth sets at reset.
		updateEffects();
		
		for (QuadGroup effect : this.drawables) {
			if (effect != null && effect.enabled) {
				effect.draw();
			}
	    }
		
		return true;
	}
	
	protected boolean isInitialized(){
		return drawables != null;
	}

	@Override
	protected int getMultiTexturePlaneProgram(Context ctx) {
		
		if (shaderIds[1] == -1) {
			shaderIds[1] = ShaderHelper.createProgram(ctx, R.raw.simple_multitex_plane_vs, R.raw.simple_multitex_plane_fs);
		}
		
		return shaderIds[1];
	}
	
	protected int getVerticalLineProgram(Context ctx) {
		
		if (shaderIds[2] == -1) {
			shaderIds[2] = ShaderHelper.createProgram(ctx, R.raw.line_effect_vs, R.raw.vertical_line_effect_fs);
		}
		
		return shaderIds[2];
	}

	protected int getHorizontalLineProgram(Context ctx) {
		
		if (shaderIds[3] == -1) {
			shaderIds[3] = ShaderHelper.createProgram(ctx, R.raw.line_effect_vs, R.raw.horizontal_line_effect_fs);
		}
		
		return shaderIds[3];
	}
	
	protected int[] getEmissionPrograms(Context ctx) {
		
		if (emissionShaders == null) {
			
			// Eleven programs share one vertex shader; slot i from 1 onward takes fragment
			// resource emission_effect_1_fs + (i - 1), so slot 10 uses the id nine past it.
			emissionShaders = new int[11];
			
			emissionShaders[0] = ShaderHelper.createProgram(ctx, R.raw.emission_effect_vs, R.raw.emission_effect_0_fs);
			
			// The remaining fragment shaders are consecutive raw resources
			for (int i = 1; i < 11; i++) {
				emissionShaders[i] = ShaderHelper.createProgram(ctx, R.raw.emission_effect_vs, R.raw.emission_effect_1_fs + (i - 1));
			}
		}
		
		return emissionShaders;
	}

	protected void applyEffectPreferences(SharedPreferences prefs, boolean force) {
		
		String theme = prefs.getString("theme", "info");
		// Themes are reapplied only when none was set yet, the theme changed, or force is on.
		if (this.theme == null || !this.theme.equals(theme) || force) {
			this.theme = theme;
			
			findEffect("FarBackground").applyTheme(this.theme);
			findEffect("NearBackground").applyTheme(this.theme);
		}
		
		String color_mode = prefs.getString("wave_color_mode", "predefined");
		WaveEffect waves = (WaveEffect) findEffect("NearBackground");
		
		// Random mode is passed as a flag only; setColors is called only in predefined mode.
		waves.setRandomColors(color_mode.equals("random"));
		if (color_mode.equals("predefined")) {
			
			ArrayList cols = new ArrayList();
			
			// Each of the slots wave_color0 to wave_color9 holds theme|colour|enabled entries; a
			// colour joins the list only when its theme is the current one and its enabled field
			// parses as true.
			for (int i = 0; i < 10; i++) {
				
				String themeColors = prefs.getString("wave_color" + i, "info|FF000000|false;techno|FF000000|false;nature|FF000000|false;chemistry|FF000000|false;space|FF000000|false;heart|FF000000|false");
				
				for (String s : themeColors.split("\\;")) {
					String[] t = s.split("\\|");
					if (t[0].equals(this.theme) && Boolean.parseBoolean(t[2])) {
						
						int color = ThemeColorPickerPreference.parseColor(t[1]);
												
						float r = Color.red(color);
						float g = Color.green(color);
						float b = Color.blue(color);

						cols.add(new float[] {r / 255.0f, g / 255.0f, b / 255.0f, 1f});
					}
				}				
			}
			
			waves.setColors(cols);
		}

		
		int waveSpeed = prefs.getInt("wave_speed", 7);
						
		// A higher speed gives a shorter duration: the default 7 gives 6000, 12 gives 1000, and 13
		// or above gives 0 or less.
		waves.setWaveDuration((13 - waveSpeed) * 1000);


		int waveCount = prefs.getInt("wave_number", 5);
		// The wave count is pushed only when it differs or force is on.
		if (waves.getWaveCount() != waveCount || force) {
			
			waves.setWaveCount(waveCount);
		}

		
		applyScannerColor(prefs);		
		

		int scannerSpeed = prefs.getInt("scanner_speed", 6);
				
		// Same scale with a 1200 step: the default 6 gives 8400 and 12 gives 1200.
		int scanDuration = (13 - scannerSpeed) * 1200;
		ScannerEffect scannerBackground = (ScannerEffect) findEffect("FarBackground");
		
		if (scannerBackground.getScanDuration() != scanDuration || force) {
			scannerBackground.setScanDuration(scanDuration);
		}
		
		
		int brightness = prefs.getInt("brightness", 80);		
		
		// Percent becomes a fraction, so the default 80 gives 0.8.
		scannerBackground.setBrightness(brightness / 100.0f);
	}
	
	protected void updateEffects() {
		
		long thisTime = SystemClock.uptimeMillis();
				
		for (QuadGroup t : drawables) {
			t.onTime(thisTime);
		}
	}
	
	
	@Override
	protected void applyPreferences(SharedPreferences prefs, boolean reset) {
		
		if (reset) {

			SharedPreferences.Editor edit = prefs.edit();
			
			// Defaults are written only when no value is stored, and the edits are committed even
			// if a read throws.
			try {
				String scanner_colors = prefs.getString("scanner_color", "default");
				if (scanner_colors.equals("default")) {
					edit.putString("scanner_color", "info|FF04E1FF;techno|FFFDAA56;nature|FFAAF4FF;chemistry|FF00FFD0;space|FF98DBFF;heart|FFACF7FE");
				}			
				
				String settings_wave_color0 = prefs.getString("wave_color0", "default");
				if (settings_wave_color0.endsWith("default")) {
					edit.putString("wave_color0", "info|FFF1FFA9|true;techno|FF97F6FF|true;nature|FF8FFFA4|true;chemistry|FFFEAEF9|true;space|FF00E9FF|true;heart|FFFF3E3E|true");
				}
				
				String settings_wave_color1 = prefs.getString("wave_color1", "default");
				if (settings_wave_color1.endsWith("default")) {
					edit.putString("wave_color1", "info|FF56FF9E|true;techno|FFFFFCA6|true;nature|FFF1FFB2|true;chemistry|FFFFF69B|true;space|FFFCFF87|true;heart|FF1FFFEC|true");
				}
			}
			finally {
				edit.commit();
			}
			
			// Effects are reset and removed, but their programs are kept, because the code below
			// reuses them.
			clearEffects(false);
			
			// The scanner effect bar
			{
				ScannerEffect scanner = new ScannerEffect(host(), landscape);
				addEffect(scanner);
				scanner.setMatrices(view, projection);
				// Each line program getter is called twice, so both pairs share the same two
				// cached programs.
				scanner.setPrograms(getVerticalLineProgram(host().getContext()), getHorizontalLineProgram(host().getContext()), getVerticalLineProgram(host().getContext()),  getHorizontalLineProgram(host().getContext()));
		    }
			
			{
				WaveEffect waves = new WaveEffect(host(), landscape);
				addEffect(waves);
				waves.setMatrices(view, projection);
				waves.setPrograms(getEmissionPrograms(host().getContext()));
				// Slot 0 also serves as the effect's own program.
				waves.setProgram(getEmissionPrograms(host().getContext())[0]);
			}

			drawables.sortByDepth();
		}
		// A reset forces every setting to be reapplied to the new effects.
		applyEffectPreferences(prefs, reset);
	}
}
