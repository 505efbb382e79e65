package com.quatevo.leengl.wallpaper;

import android.opengl.GLES20;

import com.quatevo.leengl.graphics.Size;
import com.quatevo.leengl.graphics.Vector2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named collection of BaseSprite objects rendered together.
 *
 */
public abstract class QuadGroup {
  /** Quad entry keyed by object name. */
  private LinkedHashMap quads;

  /**
   * Null until setOffset; draw skips the offset translation while it is null.
   */
  private float[] offset;
  private float[] pendingOffset;
  private Vector2 center;
  /**
   * -1 x -1 until recalculateBounds first runs.
   */
  private Size size;
  private float[] viewMatrix;
  private float[] projectionMatrix;
  /**
   * NaN means unset; getDepth then falls back to the entries.
   */
  private float depth = Float.NaN;
  private String lastName = null;
  private String previousName = null;
  private int program;

  public boolean enabled = true;
  public abstract void applyTheme(String theme);

  public QuadGroup(int program){
    // LinkedHashMap keeps insertion order, which sets draw order and makes the first added quad
    // seed recalculateBounds.
    quads = new LinkedHashMap();
    center = new Vector2(0.0f, 0.0f);
    size = new Size(-1.0f, -1.0f);
    this.program = program;
  }

  /**
   * Creates a quad for the given view and size.
   *
   * @param view GL surface view used to create quads.
   * @param width Width of the quad.
   * @param height Height of the quad.
   */
  protected abstract BaseSprite createQuad(WallpaperSurfaceView view, float width, float height);

  /**
   * Returns the name of this group.
   *
   * @return Group name.
   */
  public abstract String getName();

  /**
   * Returns the most recently added quad name.
   *
   * @return Name of the last quad added.
   */
  public String getLastName() {
    return lastName;
  }

  /**
   * Sets the depth value used for sorting instances.
   *
   * @param depth Depth value used for ordering.
   */
  public void setDepth(float depth) {
    this.depth = depth;
    // Entries added after this call keep QuadEntry's default depth of 0.
    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      entry.depth = this.depth;
    }
  }

  /**
   * Sets offset used when translating quads.
   *
   * @param x X offset for rendering.
   * @param y Y offset for rendering.
   */
  public void setOffset(float x, float y) {
    if(offset == null) {
      offset = new float[2];
    }
    offset[0] = x;
    offset[1] = y;
  }

  /**
   * Updates time-based state for the group.
   *
   * @param currentTimeMs Current render time in milliseconds.
   */
  public void onTime(long currentTimeMs) {

  }

  /**
   * Sets the shader program for this group and all quads.
   *
   * @param program GLES program id to use.
   */
  public void setProgram(int program) {
    this.program = program;
    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      entry.quad.setProgram(this.program);
    }
  }

  /**
   * Adds a quad to this group with the given name and size.
   *
   * @param view GL surface view used to create the quad.
   * @param name Unique name for the quad.
   * @param width Width of the quad in model space.
   * @param height Height of the quad in model space.
   */
  public void addQuad(WallpaperSurfaceView view, String name, float width, float height) {
    // A duplicate name throws before any quad is created.
    if (quads.containsKey(name))
      throw new RuntimeException("Duplicate quad name: " + name);

    // position stays null until anchorQuad places the quad. draw and recalculateBounds read it, so
    // every quad must be anchored first.
    QuadEntry entry = new QuadEntry();
    entry.quad = createQuad(view, width, height);

    entry.quad.createVertexBuffer();
    entry.quad.setProgram(program);
    entry.quad.setViewMatrix(viewMatrix);
    entry.quad.setProjectionMatrix(projectionMatrix);

    quads.put(name, entry);

    // The map is never empty after put, so previousName always takes the old lastName, which is
    // null on the first add.
    if (quads.size() > 0)
      previousName = lastName;

    lastName = name;
  }

  /**
   * Prepares shader state before drawing the named quad.
   *
   * @param name Quad name to draw.
   */
  protected abstract void drawQuad(String name);

  /**
   * Sets a float uniform for the current program.
   *
   * @param name Uniform name in the shader.
   * @param value Float value to set.
   */
  public void setUniform1f(String name, float value) {
    // The value goes to whichever program is current, not necessarily this.program. A missing
    // uniform gives location -1, and GLES ignores that call.
    int location = this.getUniformLocation(name);
    GLES20.glUniform1f(location, value);
  }

  /**
   * Sets a vec2 uniform for the current program.
   *
   * @param name Uniform name in the shader.
   * @param x First vector component.
   * @param y Second vector component.
   */
  public void setUniform2f(String name, float x, float y) {
    int location = this.getUniformLocation(name);
    GLES20.glUniform2f(location, x, y);
  }

  /**
   * Sets a vec4 uniform for the current program.
   *
   * @param name Uniform name in the shader.
   * @param x First vector component.
   * @param y Second vector component.
   * @param z Third vector component.
   * @param a Fourth vector component.
   */
  public void setUniform4f(String name, float x, float y, float z, float a) {
    int location = this.getUniformLocation(name);
    GLES20.glUniform4f(location, x, y, z, a);
  }

  /**
   * Anchors a quad relative to another quad.
   *
   * @param quadName Quad name to position.
   * @param position Relative placement (left, right, top, bottom).
   * @param otherQuadName Name of the anchor quad.
   */
  public void anchorQuad(String quadName, RelativePosition position, String otherQuadName) {
    QuadEntry entry = (QuadEntry) quads.get(quadName);

    // An unknown quad name makes this a no-op.
    if (entry == null)
      return;

    if (otherQuadName == null) {
      entry.position = new Vector2(0.0f, 0.0f);
      recalculateBounds();
    }
    else {
      QuadEntry other = (QuadEntry) quads.get(otherQuadName);

      if (other == null)
        return;

      switch(position) {
        case BottomOf:
          // With the anchor at y=0 and height 2 and this quad's height 1, the bottom edge is -1
          // and the new center is -1.5.
          float offset = (other.quad.getSize().height / 2.0f) * -1.0f;
          float bottom = other.position.y + offset;
          entry.position = new Vector2(other.position.x, bottom - (entry.quad.getSize().height / 2.0f));
          break;
        case TopOf:
          // With the anchor at y=0 and height 2 and this quad's height 1, the new center is 1 +
          // 0.5 = 1.5.
          float top = (other.quad.getSize().height / 2.0f) + other.position.y;
          entry.position = new Vector2(other.position.x, top + (entry.quad.getSize().height / 2.0f));
          break;
        case LeftOf:
          // Same as BottomOf along x: the quad's right edge touches the anchor's left edge.
          float offset2 = (other.quad.getSize().width / 2.0f) * -1.0f;
          float left = other.position.x + offset2;
          entry.position = new Vector2(left - (entry.quad.getSize().width / 2.0f), other.position.y);
          break;
        case RightOf:
          // Same as TopOf along x: the quad's left edge touches the anchor's right edge.
          float right = (other.quad.getSize().width / 2.0f) + other.position.x;
          entry.position = new Vector2(right + (entry.quad.getSize().width / 2.0f), other.position.y);
      }

      // Bounds are recomputed after every anchor, so center and size always reflect the latest
      // placement.
      recalculateBounds();
    }
  }

  /**
   * Assigns textures to a named quad.
   *
   * @param name Quad name to update.
   * @param textureNames Texture names to assign.
   */
  public void setTextures(String name, String... textureNames) {
    ((QuadEntry) quads.get(name)).quad.setTextureNames(textureNames);
  }

  /**
   * Stores the matrices and passes them to all quads.
   */
  public void setMatrices(float[] viewMatrix, float[] projectionMatrix) {
    // The arrays are stored so quads added later receive them too.
    this.viewMatrix = viewMatrix;
    this.projectionMatrix = projectionMatrix;

    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      entry.quad.setViewMatrix(this.viewMatrix);
      entry.quad.setProjectionMatrix(this.projectionMatrix);
    }
  }

  /**
   * Returns the location of a uniform in this group's program.
   */
  protected int getUniformLocation(String uniform) {
    return GLES20.glGetUniformLocation(this.program, uniform);
  }

  public String getPreviousName() {
    return previousName;
  }

  public Vector2 getQuadPosition(String name) {
    // An unknown name throws NullPointerException, as do getQuadModelMatrix and getQuad.
    return ((QuadEntry) quads.get(name)).position;
  }

  public void clear() {
    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      // Quads are released before the map is emptied; after this the group has no names but keeps
      // lastName and previousName.
      entry.quad.release();
    }
    quads.clear();
  }

  public void deleteTextures() {
    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      // Deletes each quad's textures but keeps the quads and their positions.
      entry.quad.deleteTextures();
    }
  }

  /**
   * Returns the model matrix values for a named quad.
   *
   * @param name Quad name to query.
   * @return Model matrix values.
   */
  public float[] getQuadModelMatrix(String name) {
    return ((QuadEntry) quads.get(name)).quad.getModelMatrix();
  }

  public BaseSprite getQuad(String name) {
    return ((QuadEntry) quads.get(name)).quad;
  }

  public boolean isLoaded() {
    Iterator iter = quads.values().iterator();
    while (iter.hasNext()) {
      QuadEntry entry = (QuadEntry) iter.next();
      // Only quads that are both visible and enabled must have textures. An empty group counts as
      // loaded.
      if(entry.quad.isVisible() && entry.quad.isEnabled() && !entry.quad.isTextureLoaded())
        return false;
    }

    return true;
  }

  public void reset() {
    clear();
  }

  public void draw() {
    // Reads GL_CURRENT_PROGRAM to skip a redundant glUseProgram; this needs the GLES thread.
    if (this.getCurrentProgram() != this.getProgram())
      GLES20.glUseProgram(this.getProgram());

    Iterator it = quads.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry pairs = (Map.Entry) it.next();
      QuadEntry quadEntry = (QuadEntry) pairs.getValue();
      if (quadEntry.quad.isVisible()) {
        // The net translation is position - center + offset in x and y, with z equal to the
        // entry's depth.
        quadEntry.quad.resetModelMatrix();
        quadEntry.quad.translate(quadEntry.position.x, quadEntry.position.y, quadEntry.depth);
        quadEntry.quad.translate(-this.center.x, -this.center.y, 0.0f);

        // need to make offset changes persist
        if (offset != null){
          if(pendingOffset != null){
            offset[0] += pendingOffset[0];
            offset[1] += pendingOffset[1];
            pendingOffset[0] = 0.0f;
            pendingOffset[1] = 0.0f;
          }

          quadEntry.quad.translate(offset[0], offset[1], 0.0f);
        }

        // drawQuad runs for every visible quad, even a disabled one; only the quad's own draw
        // depends on isEnabled.
        drawQuad((String) pairs.getKey());

        if (quadEntry.quad.isEnabled())
          quadEntry.quad.draw();
      }
    }
  }

  public float getDepth() {
    // Once the loop ends, the unset depth holds the last entry's value and is cached. An empty
    // group stays NaN.
    if(Float.isNaN(this.depth)) {
      Iterator iter = quads.values().iterator();
      while (iter.hasNext()) {
        QuadEntry e = (QuadEntry) iter.next();
        this.depth = e.depth;
      }

      return this.depth;
    }

    return this.depth;
  }

  public int getProgram() {
    return program;
  }

  public int getCurrentProgram() {
    int[] currentProgram = new int[1];
    GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, currentProgram, 0);
    return currentProgram[0];
  }

  public Vector2 getCenter() {
    return center;
  }

  public Size getSize() {
    return size;
  }

  /**
   * Recalculates the group's center and size from the quad positions.
   */
  private void recalculateBounds() {

    // y grows upward here: minPoint.y holds the highest center and maxPoint.y the lowest, while x
    // uses min for left and max for right.
    Vector2 minPoint = null;
    Vector2 maxPoint = null;
    Iterator iter = quads.values().iterator();
    int idx = 0;

    BaseSprite leftQuad = null;
    BaseSprite topQuad = null;
    BaseSprite rightQuad = null;
    BaseSprite bottomQuad = null;

    while (iter.hasNext()) {
      QuadEntry quadEntry = (QuadEntry)iter.next();
      // The first entry seeds all four edge quads; strict comparisons mean a tie keeps the earlier
      // entry.
      if (idx == 0) {
        leftQuad = quadEntry.quad;
        topQuad = quadEntry.quad;
        rightQuad = quadEntry.quad;
        bottomQuad = quadEntry.quad;
      }

      if (minPoint == null && maxPoint == null) {
        minPoint = new Vector2(quadEntry.position.x, quadEntry.position.y);
        maxPoint = new Vector2(quadEntry.position.x, quadEntry.position.y);
      }
      else {
        if (minPoint.x > quadEntry.position.x) {
          minPoint.x = quadEntry.position.x;
          leftQuad = quadEntry.quad;
        }

        if (minPoint.y < quadEntry.position.y) {
          minPoint.y = quadEntry.position.y;
          topQuad = quadEntry.quad;
        }

        // identify the right most and bottom most
        if (maxPoint.x < quadEntry.position.x) {
          maxPoint.x = quadEntry.position.x;
          rightQuad = quadEntry.quad;
        }

        if (maxPoint.y > quadEntry.position.y) {
          maxPoint.y = quadEntry.position.y;
          bottomQuad = quadEntry.quad;
        }
      }
      idx++;
    }

    // With centers at x=-1 and x=3, the center x is 3 - 2 = 1.
    float x = maxPoint.x - (maxPoint.x - minPoint.x)/2;
    float y = minPoint.y - (minPoint.y - maxPoint.y)/2;

    // set the center
    center.set(x, y);

    // With a left quad at -1 of width 2 and a right quad at 3 of width 2, the width is (3+1) -
    // (-1-1) = 6.
    float width = (maxPoint.x + rightQuad.getSize().width / 2.0f) - (minPoint.x - leftQuad.getSize().width / 2.0f);
    float height = (minPoint.y + topQuad.getSize().height / 2.0f) - (maxPoint.y - bottomQuad.getSize().height / 2.0f);

    // set the size
    size = new Size(width, height);
  }
}
