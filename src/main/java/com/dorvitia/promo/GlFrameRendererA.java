package com.dorvitia.promo;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Draws a full quad through the cinema_black fragment shader.
 */
public class GlFrameRendererA extends GlRenderer {
    private int program;

    public GlFrameRendererA(Context context) {
        super(context);
        program = ShaderLoader.load(context, R.raw.vertex_matrix, R.raw.fragment_cinema_black);
    }

    @Override
    public void drawQuad(int sampler, int iGlobalTime, int iResolution) {
        draw(program, new int[]{iGlobalTime, iResolution}, new int[]{sampler}, new int[][]{});
        // Four vertices as a triangle strip form the two triangles of one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
