package com.quatevo.leengl.gl;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

public class ShaderHelper {

	/**
	 * Compiles a shader, returning the OpenGL Shader ID
	 */
	private static int compileShader(int type, String shaderCode) {
		// Create new shader object
		int shaderHandle = GLES20.glCreateShader(type);

		// A handle of 0 means glCreateShader failed. Compiling is skipped and the check below
		// throws.
		if (shaderHandle != 0) {
			GLES20.glShaderSource(shaderHandle, shaderCode); // Pass in the shader source
			GLES20.glCompileShader(shaderHandle); // Compile the shader

			// Get the Compilation Status
			final int[] compileStatus = new int[1];
			GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

			if (compileStatus[0] == GLES20.GL_FALSE) { // If there are errors here - if the compilation failed
				Log.e("ShaderHelper", "Error compiling shader: " + type + ". " +GLES20.glGetShaderInfoLog(shaderHandle)); // Log what the Errors are
				GLES20.glDeleteShader(shaderHandle); // and of course, delete the bad shader.
				shaderHandle = 0;
			}
		}

		// This catches both a failed create and a failed compile, because the failure branch
		// resets the handle to 0. The method therefore never returns 0.
		if (shaderHandle == 0) throw new RuntimeException("Error creating shader.");
		return shaderHandle;
	}
	
	/**
	 * Every GLES20 call needs a current GL context on the calling thread. The result is a linked
	 * program id, never 0. Any compile, create or link failure throws a RuntimeException.
	 */
	public static int createProgram(Context context, int vShResourceID, int fShResourceID) {
		// Both shaders compile before the program exists. If either throws, no program is created.
		int vertexShaderHandle = compileShader(GLES20.GL_VERTEX_SHADER, RawResourceReader.readText(context, vShResourceID));
		int fragmentShaderHandle = compileShader(GLES20.GL_FRAGMENT_SHADER, RawResourceReader.readText(context, fShResourceID));
		
		int programHandle = GLES20.glCreateProgram();
		
		if (programHandle != 0) {
			GLES20.glAttachShader(programHandle, vertexShaderHandle); // Attach the vertex shader to program
			GLES20.glAttachShader(programHandle, fragmentShaderHandle); // Attach the fragment shader to program
			GLES20.glLinkProgram(programHandle); // Link the program
			
			// Get the link status.
			final int[] linkStatus = new int[1]; // A temporary variable; will hold the Link Status once we get it back.
			GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0); // Store current Link Status in linkStatus[0]
			
			if (linkStatus[0] == GLES20.GL_FALSE) { // If there are errors during Linking
				Log.e("ShaderHelper", "Error compiling program: "+GLES20.glGetProgramInfoLog(programHandle)); // Log what the Errors are
				GLES20.glDeleteProgram(programHandle); // and of course, delete the bad shader program.
				programHandle = 0; 
			}
		}
		// Attached shaders are freed with the program; a shader left unattached is freed now.
		GLES20.glDeleteShader(vertexShaderHandle);
		GLES20.glDeleteShader(fragmentShaderHandle);

		// This catches both a failed glCreateProgram and a failed link, since the link branch
		// resets the handle to 0.
		if (programHandle == 0) throw new RuntimeException("Error creating program.");
		
		return programHandle;
	}
	
}
