package com.quatevo.leengl.gl;

import android.opengl.GLES20;
import android.opengl.GLU;
import android.opengl.Matrix;
import com.quatevo.leengl.graphics.Vector2;

public class ScreenToWorld {

    /**
     * Transforms a screen pixel into a world position.
     * 
     * @param winx the X coordinate of the screen touch. 0 is the far left.
     * @param winy the Y coordinate of the screen touch. 0 is the top, unlike OpenGL.
     * @param modelMatrix your model matrix
     * @param viewMatrix your view matrix
     * @param projectionMatrix the projection matrix that the display was rendered with
     * @param view the bounds of the rendering area
     * @param nearOffset near value; the difference to farOffset scales the step from the near to the far point
     * @param farOffset far value; the difference to nearOffset scales the step from the near to the far point
     * @return the unprojected x/y position, or null if unprojection failed.
     */
    public static Vector2 unproject(float winx, float winy, float[] modelMatrix, float[] viewMatrix, float[] projectionMatrix,
            int[] view, float nearOffset, float farOffset) {
        float obj1[] = new float[4];
        float obj2[] = new float[4];

        // view[3] is the viewport height in GLU's x, y, width, height layout. With a height of
        // 800, touch y 100 becomes 700.
        winy = view[3] - winy;  // compensate for android's Y axis 'feature'

        // calculate composite matrix
        float modelViewMatrix[] = new float[16];
        // Model-view is viewMatrix × modelMatrix, so the model transform applies first.
        Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, modelMatrix, 0);

        // Window depths 0 and 1 give points on the near and far planes. Both must succeed, or the
        // method returns null.
        boolean success1 = GLU.gluUnProject(winx, winy, 0f, modelViewMatrix, 0, projectionMatrix, 0, view, 0, obj1, 0) == GLES20.GL_TRUE;
        boolean success2 = GLU.gluUnProject(winx, winy, 1f, modelViewMatrix, 0, projectionMatrix, 0, view, 0, obj2, 0) == GLES20.GL_TRUE;

        Vector2 ret = null;
        
        if (success1 && success2) {
            float[] point1 = dehomogenize(obj1);
            float[] point2 = dehomogenize(obj2);

            // Steps from the near point toward the far point, scaled by the near point's z over
            // (farOffset - nearOffset). Equal offsets divide by zero and give Infinity or NaN.
            // Example: near (1,2,-1), far (3,6,-3), offsets differing by 2 give (0,0).
            float x = point1[0] + (point2[0] - point1[0]) / (farOffset - nearOffset) * (point1[2]);
            float y = point1[1] + (point2[1] - point1[1]) / (farOffset - nearOffset) * (point1[2]);
            
            ret = new Vector2(x, y);
        }
        return ret;
    }
    
    /**
     * Divides every component by w at index 3, so (2,4,6,2) becomes (1,2,3,1). A w of 0 yields
     * Infinity or NaN, and input longer than 4 throws.
     */
    private static float[] dehomogenize(float[] homogeneous) {
        float[] cartesian = new float[4];
        for (int c=0; c< homogeneous.length; c++) {
            cartesian[c] = homogeneous[c] / homogeneous[4-1];
        }
        return cartesian;
    }
}
