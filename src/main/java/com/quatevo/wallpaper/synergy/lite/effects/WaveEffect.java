package com.quatevo.wallpaper.synergy.lite.effects;

import android.graphics.Color;
import android.opengl.GLES20;

import com.quatevo.leengl.graphics.Vector2;
import com.quatevo.leengl.wallpaper.BaseSprite;
import com.quatevo.leengl.wallpaper.QuadGroup;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;
import com.quatevo.wallpaper.backdrop.LineBackdrop;

import java.util.ArrayList;
import java.util.Random;

/**
 * Near background: one screen-covering quad "1" on which up to ten coloured rings grow from their
 * centres and fade over the wave duration. Centres are in the quad's own coordinates.
 */
public class WaveEffect extends QuadGroup {

	/** Distance from the camera; nearer than the scanner, behind the settings button. */
	private static final float DISTANCE = 5f;

	private final Random random = new Random();
	/** Origin of the wave centres; touches arrive relative to it. */
	private final Vector2 position = new Vector2();
	private final float width;
	private final float height;
	private int[] programs;
	private ArrayList colors = new ArrayList();
	private boolean randomColors;
	private int nextColor;
	private int waveDuration;
	private int waveCount;
	/** x, y of each wave. */
	private final float[] centers = new float[20];
	/** Share of each wave's life gone, 0..1. */
	private final float[] ages = new float[10];
	/** r, g, b, a of each wave. */
	private final float[] waveColors = new float[40];
	private long lastTime;
	/** Ring thickness in world units for the current theme. */
	private float ringWidth;

	public WaveEffect(WallpaperSurfaceView view, boolean landscape) {
		super(0);

		// Covers the view at this distance wherever the camera is between x -4.2 and 4.2.
		float aspect = landscape ? 16f / 9f : 9f / 16f;
		width = 2 * (4.2f + aspect * DISTANCE);
		height = 2 * DISTANCE;
		addQuad(view, "1", width, height);
		anchorQuad("1", null, null);
		setDepth(-DISTANCE);
	}

	@Override
	protected BaseSprite createQuad(WallpaperSurfaceView view, float width, float height) {
		return new LineBackdrop(view, width, height);
	}

	@Override
	public String getName() {
		return "NearBackground";
	}

	/** Takes the eleven programs; program n draws n waves. */
	public void setPrograms(int[] programs) {
		this.programs = programs;
	}

	/** Techno gets thin rings, heart thick ones. */
	@Override
	public void applyTheme(String theme) {
		ringWidth = theme.equals("techno") ? 0.05f : theme.equals("heart") ? 0.3f : 0.15f;
	}

	public Vector2 getPosition() {
		return position;
	}

	/** Colours new waves take in turn unless random colours are on or the list is empty. */
	public void setColors(ArrayList colors) {
		this.colors = colors;
	}

	public void setRandomColors(boolean randomColors) {
		this.randomColors = randomColors;
	}

	/** Sets each wave's life in milliseconds. */
	public void setWaveDuration(int ms) {
		waveDuration = ms;
	}

	public int getWaveCount() {
		return waveCount;
	}

	/** Keeps n waves going, new ones at random places and spread over their life, drawn by program n. */
	public void setWaveCount(int n) {
		for (int i = waveCount; i < n; i++) {
			startWave(i, (random.nextFloat() - 0.5f) * width, (random.nextFloat() - 0.5f) * height);
			ages[i] = (float) i / n;
		}
		waveCount = n;
		setProgram(programs[n]);
	}

	/** Restarts the oldest wave at (dx, dy) from getPosition. */
	public void touchAt(float dx, float dy) {
		int oldest = 0;
		for (int i = 1; i < waveCount; i++) {
			if (ages[i] > ages[oldest])
				oldest = i;
		}
		startWave(oldest, position.x + dx, position.y + dy);
	}

	private void startWave(int i, float x, float y) {
		centers[2 * i] = x;
		centers[2 * i + 1] = y;
		ages[i] = 0;

		float[] c;
		if (randomColors || colors.isEmpty()) {
			int rgb = Color.HSVToColor(new float[] {random.nextFloat() * 360, 1f, 1f});
			c = new float[] {Color.red(rgb) / 255f, Color.green(rgb) / 255f, Color.blue(rgb) / 255f, 1f};
		} else {
			c = (float[]) colors.get(nextColor++ % colors.size());
		}
		System.arraycopy(c, 0, waveColors, 4 * i, 4);
	}

	/** Ages the waves; a finished wave starts again at a random place. */
	@Override
	public void onTime(long currentTimeMs) {
		float step = lastTime == 0 ? 0 : (currentTimeMs - lastTime) / (float) waveDuration;
		lastTime = currentTimeMs;

		for (int i = 0; i < waveCount; i++) {
			ages[i] += step;
			if (ages[i] >= 1)
				startWave(i, (random.nextFloat() - 0.5f) * width, (random.nextFloat() - 0.5f) * height);
		}
	}

	@Override
	protected void drawQuad(String name) {
		GLES20.glUniform2fv(getUniformLocation("u_Centers"), waveCount, centers, 0);
		GLES20.glUniform1fv(getUniformLocation("u_Ages"), waveCount, ages, 0);
		GLES20.glUniform4fv(getUniformLocation("u_Colors"), waveCount, waveColors, 0);
		setUniform1f("u_Width", ringWidth);
	}
}
