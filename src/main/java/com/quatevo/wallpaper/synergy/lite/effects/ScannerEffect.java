package com.quatevo.wallpaper.synergy.lite.effects;

import android.opengl.GLES20;

import com.quatevo.leengl.wallpaper.BaseSprite;
import com.quatevo.leengl.wallpaper.QuadGroup;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;
import com.quatevo.wallpaper.backdrop.LineBackdrop;

/**
 * Far background: four screen-covering quads "0".."3", each drawing one scan line with its own
 * program over a faint grid. Even quads hold vertical lines sweeping right, odd ones horizontal
 * lines sweeping down; quads 2 and 3 run half a sweep behind 0 and 1.
 */
public class ScannerEffect extends QuadGroup {

	/** Distance from the camera; further than the waves, so it sorts and draws first. */
	private static final float DISTANCE = 8f;

	private int[] programs;
	private float[] color = {1f, 1f, 1f, 1f};
	private float brightness = 1f;
	private int scanDuration;
	/** Share of the current sweep done, 0..1. */
	private float progress;
	/** Grid cell size in world units for the current theme. */
	private float spacing;

	public ScannerEffect(WallpaperSurfaceView view, boolean landscape) {
		super(0);

		// Covers the view at this distance wherever the camera is between x -4.2 and 4.2.
		float aspect = landscape ? 16f / 9f : 9f / 16f;
		for (int i = 0; i < 4; i++) {
			addQuad(view, String.valueOf(i), 2 * (4.2f + aspect * DISTANCE), 2 * DISTANCE);
			anchorQuad(String.valueOf(i), null, null);
		}
		setDepth(-DISTANCE);
	}

	@Override
	protected BaseSprite createQuad(WallpaperSurfaceView view, float width, float height) {
		return new LineBackdrop(view, width, height);
	}

	@Override
	public String getName() {
		return "FarBackground";
	}

	/** Gives quads "0".."3" the programs in that order. */
	public void setPrograms(int vertical, int horizontal, int vertical2, int horizontal2) {
		programs = new int[] {vertical, horizontal, vertical2, horizontal2};
		setProgram(vertical);
		for (int i = 1; i < 4; i++)
			getQuad(String.valueOf(i)).setProgram(programs[i]);
	}

	/** Techno gets a dense grid, nature and space a sparse one. */
	@Override
	public void applyTheme(String theme) {
		spacing = theme.equals("techno") ? 0.25f : theme.equals("nature") || theme.equals("space") ? 1f : 0.5f;
	}

	public void setColor(float[] color) {
		this.color = color;
	}

	public void setBrightness(float brightness) {
		this.brightness = brightness;
	}

	public int getScanDuration() {
		return scanDuration;
	}

	/** Sets the time of one sweep across the whole scroll range in milliseconds. */
	public void setScanDuration(int ms) {
		scanDuration = ms;
	}

	@Override
	public void onTime(long currentTimeMs) {
		progress = (currentTimeMs % scanDuration) / (float) scanDuration;
	}

	/** Line position of the quad in its own x (vertical lines) or y (horizontal lines). */
	private float scanPosition(int quad) {
		float p = (progress + quad / 2 * 0.5f) % 1f;
		return quad % 2 == 0 ? (p - 0.5f) * getQuad("0").getSize().width : (0.5f - p) * getQuad("0").getSize().height;
	}

	/** Each quad has its own program, so the uniforms go to that one. */
	@Override
	protected void drawQuad(String name) {
		int program = programs[Integer.parseInt(name)];
		GLES20.glUseProgram(program);
		GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "u_Color"), color[0] * brightness, color[1] * brightness, color[2] * brightness, color[3]);
		GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Scan"), scanPosition(Integer.parseInt(name)));
		GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "u_Spacing"), spacing);
	}
}
