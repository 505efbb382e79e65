/*
 * Draws a small textured square as a button that follows the camera in x and sits near one corner
 * of the view. setButtonPosition picks the corner offset, setPositionX tracks the camera each
 * frame, render places and draws the quad, and hitTest checks a touch point that has already been
 * unprojected.
 */
package com.quatevo.wallpaper.backdrop;

import android.graphics.RectF;

import com.quatevo.leengl.graphics.Vector2;
import com.quatevo.leengl.wallpaper.MultiTextureSprite;
import com.quatevo.leengl.wallpaper.WallpaperSurfaceView;

public class WaveBackdrop extends MultiTextureSprite {
	
	private float offsetX = 0;
	private float offsetY = 0;
	private float anchorX = 0;
	private float anchorY = 0;
	private float cellSize;
	
	private Vector2 position = new Vector2();
	
	public WaveBackdrop(WallpaperSurfaceView gv, float size, int program, float hmargin, float vmargin) {
		
		super(gv, size, size);
		
		anchorX = hmargin;
		anchorY = vmargin;
		
		offsetX = hmargin;
		offsetY = vmargin;
		
		// The adjustment step is a tenth of the square's side, so a size of 0.3 gives 0.03 world
		// units per step.
		cellSize = getSize().width / 10;
		
		createVertexBuffer();
		setProgram(program);

		setTextureNames(new String[] {"Settings.pkm", "Settings_alpha.pkm"});
		bindTextureUnit(0, 0);
		bindTextureUnit(1, 1);
	}
	
    @Override
    protected float[] buildQuadVertices()
    {
		final float halfWidth = getSize().width / 2;
		final float halfHeight = getSize().height / 2;
		
		// Corner order is top-left, bottom-left, top-right, bottom-right; values nine and ten of
		// each twelve-float vertex follow those corners over 0 and 1.
		return new float[] {
			-halfWidth, halfHeight,    1.0f, Float.NaN, 1.0f, 1.0f, 1.0f, 0.75f, 0.0f, 0.0f, Float.NaN, Float.NaN,
			-halfWidth, -halfHeight,   1.0f, Float.NaN, 1.0f, 1.0f, 1.0f, 0.75f, 0.0f, 1.0f, Float.NaN, Float.NaN,
			halfWidth, halfHeight,     1.0f, Float.NaN, 1.0f, 1.0f, 1.0f, 0.75f, 1.0f, 0.0f, Float.NaN, Float.NaN,
			halfWidth, -halfHeight,    1.0f, Float.NaN, 1.0f, 1.0f, 1.0f, 0.75f, 1.0f, 1.0f, Float.NaN, Float.NaN,
		};
    }

	public void render() {		

		resetModelMatrix();
		translate(position.x + offsetX, position.y + offsetY, -4);

		draw();
		
	}
	
	public void setPositionX(float x) {
		position.x = x;
		position.y = 0;
	}
	
	/**
	 * Anchors are distances from the centre, and the corner sets their sign; adjustments move the
	 * button in cellSize steps. For example, topright with hmargin 1.35, hAdjustment 2 and
	 * cellSize 0.03 gives offsetX 1.41. An alignment that matches no branch leaves the offsets as
	 * they were.
	 */
	public void setButtonPosition(String alignment, int hAdjustment, int vAdjustment) {
		
		if (alignment.equals("topleft")) {
			offsetX = -anchorX + hAdjustment * cellSize;
			offsetY = anchorY + vAdjustment * cellSize;
		}
		if (alignment.equals("topright")) {
			offsetX = anchorX + hAdjustment * cellSize;
			offsetY = anchorY + vAdjustment * cellSize;
		}
		if (alignment.equals("bottomleft")) {
			offsetX = -anchorX + hAdjustment * cellSize;
			offsetY = -anchorY + vAdjustment * cellSize;
		}
		if (alignment.equals("bottomright")) {
			offsetX = anchorX + hAdjustment * cellSize;
			offsetY = -anchorY + vAdjustment * cellSize;
		}
	}

	
	public boolean hitTest(Vector2 pt)
	{
		if (pt == null)
			return false;
		
		// The point comes unprojected onto this quad, offsets included, so it is tested against
		// bounds centred on the origin.
		RectF buttonBounds = new RectF();
		// Each edge is widened by 0.1, so a 0.3 square accepts points from -0.25 to 0.25.
		buttonBounds.left = -(getSize().width / 2 + 0.1f);
		buttonBounds.right = (getSize().width / 2 + 0.1f);
		buttonBounds.top = -(getSize().height / 2 + 0.1f);
		buttonBounds.bottom = (getSize().height / 2 + 0.1f);
		
        return buttonBounds.contains(pt.x, pt.y);
	}
}
