package com.dorvitia.promo;

import android.content.Context;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Feeds a full-screen quad and its uniforms to a program; subclasses draw it.
 */
public abstract class GlRenderer {
    // The quad's four corners in triangle-strip order.
    private static final float[] CORNERS = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    // The uniforms that draw sets, in the order of its uniforms argument.
    private static final String[] UNIFORM_NAMES = {"iGlobalTime", "iResolution"};

    private final FloatBuffer quad = ByteBuffer.allocateDirect(CORNERS.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer().put(CORNERS);

    public GlRenderer(Context context) {
    }

    public abstract void drawQuad(int sampler, int iGlobalTime, int iResolution);

    protected void draw(int program, int[] uniforms, int[] textures, int[][] vectors) {
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        quad.position(0);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glEnableVertexAttribArray(position);
        for (int i = 0; i < textures.length; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "iChannel" + i), i);
        }
        for (int i = 0; i < uniforms.length; i++) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, UNIFORM_NAMES[i]), uniforms[i]);
        }
    }
}
