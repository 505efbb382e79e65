package com.quatevo.leengl.wallpaper;

import android.opengl.ETC1Util;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.quatevo.leengl.graphics.Size;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Quad drawn with one program, optionally textured with ETC1 assets loaded off the GL thread.
 *
 */
public abstract class BaseSprite implements TextureCallback {
  /** Floats a vertex: x, y, two unused, r, g, b, a, u, v, two unused. */
  private static final int STRIDE = 12;

  private final WallpaperSurfaceView view;
  private final Size size;
  private FloatBuffer vertexBuffer;
  private int program;
  /** Kept by reference: the renderer rewrites the arrays in place. */
  private float[] projectionMatrix;
  private float[] viewMatrix;
  private final float[] modelMatrix = new float[16];
  private final float[] mvpMatrix = new float[16];
  private final float[] tempMatrix = new float[16];

  private TextureLoader loader;
  /** GL texture names, one per asset name. */
  private int[] textures = new int[0];
  private boolean[] uploaded = new boolean[0];

  public BaseSprite(WallpaperSurfaceView view, float width, float height) {
    this.view = view;
    this.size = new Size(width, height);
    Matrix.setIdentityM(modelMatrix, 0);
  }

  public Size getSize() {
    return size;
  }

  /** Returns true when the vertex colours are used; otherwise the colour is constant white. */
  protected boolean hasColor() {
    return true;
  }

  /** A white quad of getSize centred on the origin: top-left, bottom-left, top-right, bottom-right. */
  protected float[] buildQuadVertices() {
    final float w = size.width / 2;
    final float h = size.height / 2;
    return new float[] {
      -w, h, 0, 0, 1, 1, 1, 1, 0, 0, 0, 0,
      -w, -h, 0, 0, 1, 1, 1, 1, 0, 1, 0, 0,
      w, h, 0, 0, 1, 1, 1, 1, 1, 0, 0, 0,
      w, -h, 0, 0, 1, 1, 1, 1, 1, 1, 0, 0,
    };
  }

  public void createVertexBuffer() {
    float[] vertices = buildQuadVertices();
    vertexBuffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder())
        .asFloatBuffer();
    vertexBuffer.put(vertices).position(0);
  }

  public void setProgram(int program) {
    this.program = program;
  }

  public void setProjectionMatrix(float[] matrix) {
    projectionMatrix = matrix;
  }

  public void setViewMatrix(float[] matrix) {
    viewMatrix = matrix;
  }

  public void setViewAndProjectionMatrices(float[] viewMatrix, float[] projectionMatrix) {
    setViewMatrix(viewMatrix);
    setProjectionMatrix(projectionMatrix);
  }

  /**
   * Starts loading the named assets; each is uploaded on the GL thread when it arrives.
   */
  public void setTextureNames(String... names) {
    textures = new int[names.length];
    uploaded = new boolean[names.length];
    loader = TextureLoader.create(view);
    loader.setCallback(this);
    for (int i = 0; i < names.length; i++)
      loader.loadTextureAsync(names[i], i);
  }

  /** Uploads a loaded texture; runs on the GL thread with the index as tag. */
  @Override
  public void onTextureLoaded(ETC1Util.ETC1Texture texture, Object tag) {
    int index = (Integer) tag;
    int[] name = new int[1];
    GLES20.glGenTextures(1, name, 0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, name[0]);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    ETC1Util.loadTexture(GLES20.GL_TEXTURE_2D, 0, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_SHORT_5_6_5,
        texture);
    textures[index] = name[0];
    uploaded[index] = true;
  }

  /** Returns true when every named texture is uploaded; a sprite without names is loaded. */
  public boolean isTextureLoaded() {
    for (boolean done : uploaded) {
      if (!done)
        return false;
    }
    return true;
  }

  public void deleteTextures() {
    GLES20.glDeleteTextures(textures.length, textures, 0);
    textures = new int[textures.length];
    uploaded = new boolean[uploaded.length];
  }

  /** Deletes the textures and stops pending loads; the sprite is not drawn afterwards. */
  public void release() {
    if (loader != null)
      loader.setGlView(null);
    deleteTextures();
    vertexBuffer = null;
  }

  public boolean isVisible() {
    return vertexBuffer != null;
  }

  public boolean isEnabled() {
    return program != 0;
  }

  public void resetModelMatrix() {
    Matrix.setIdentityM(modelMatrix, 0);
  }

  public void translate(float x, float y, float z) {
    Matrix.translateM(modelMatrix, 0, x, y, z);
  }

  public float[] getModelMatrix() {
    return modelMatrix;
  }

  /** Binds texture index to texture unit and points the unit's sampler u_TextureN at it. */
  protected void bindTexture(int unit, int index) {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
    GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "u_Texture" + unit), unit);
  }

  /** Binds the first texture, if any, to unit 0. */
  protected void bindTextures() {
    if (textures.length > 0)
      bindTexture(0, 0);
  }

  public void draw() {
    GLES20.glUseProgram(program);

    // Projection x view x model.
    Matrix.multiplyMM(tempMatrix, 0, viewMatrix, 0, modelMatrix, 0);
    Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, tempMatrix, 0);
    GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "u_MVPMatrix"), 1, false,
        mvpMatrix, 0);

    bindTextures();

    int position = GLES20.glGetAttribLocation(program, "a_Position");
    vertexBuffer.position(0);
    GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
    GLES20.glEnableVertexAttribArray(position);

    int color = GLES20.glGetAttribLocation(program, "a_Color");
    if (color >= 0) {
      if (hasColor()) {
        vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(color, 4, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
        GLES20.glEnableVertexAttribArray(color);
      } else {
        GLES20.glDisableVertexAttribArray(color);
        GLES20.glVertexAttrib4f(color, 1, 1, 1, 1);
      }
    }

    int texCoord = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
    if (texCoord >= 0) {
      vertexBuffer.position(8);
      GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, STRIDE * 4, vertexBuffer);
      GLES20.glEnableVertexAttribArray(texCoord);
    }

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
  }
}
