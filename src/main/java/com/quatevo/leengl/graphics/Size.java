package com.quatevo.leengl.graphics;

/**
 * Width and height of a quad or a group of quads.
 */
public class Size {
	public float width;
	public float height;

	public Size(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
