/*
 * Holds a mutable 2D float pair with set, copy, distance and value-based equality.
 */
package com.quatevo.leengl.graphics;

public class Vector2 {
	public float x;
	public float y;
	
	public Vector2() {}
	public Vector2(float vx, float vy) {
		x = vx; y = vy;
	}
	public void set(float nvx, float nvy) {
		this.x = nvx; this.y = nvy;
	}
	public void copyFrom(Vector2 src) {
		this.x = src.x; this.y = src.y; 
	}
	/**
	 * Computes Euclidean distance as the square root of the summed squares, e.g. (0,0) to (3,4)
	 * gives sqrt(25) = 5.
	 */
	public float distanceTo(Vector2 toPoint) {
		float dx = toPoint.x - this.x;
		float dy = toPoint.y - this.y;
		float lengthSquared = dx*dx + dy*dy;
		return (float)Math.sqrt(lengthSquared);
	}
	
	@Override
	public boolean equals (Object object) {
		// Uses == on each component, so -0 equals 0 and a vector with a NaN component never equals
		// itself.
		if (object != null && object instanceof Vector2) {
			Vector2 p = (Vector2)object;
			return ((p.x == this.x) && (p.y == this.y));
		}
		// Null or non-Vector2 arguments reach Object.equals, which returns false for them.
		return super.equals(object);
	}
	@Override
	public int hashCode() {
		// Equal vectors hash alike; adding 0 turns -0 into 0, which equals() also treats as equal.
		return 31 * Float.floatToIntBits(x + 0f) + Float.floatToIntBits(y + 0f);
	}
	
	@Override
	public String toString() {
		return String.valueOf(x) + "; " + y;
	}
}
