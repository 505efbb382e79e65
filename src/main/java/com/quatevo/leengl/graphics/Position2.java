/*
 * Holds a mutable 2D point in two public float fields; copyFrom overwrites both from another
 * instance.
 */
package com.quatevo.leengl.graphics;

public class Position2 {
	public float x;
	public float y;
	
	public Position2() {}
	public Position2(float vx, float vy) {
		x = vx; y = vy;
	}
	public void copyFrom(Position2 src) {
		this.x = src.x; this.y = src.y; 
	}
}
