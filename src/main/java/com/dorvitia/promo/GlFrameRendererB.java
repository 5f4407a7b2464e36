package com.dorvitia.promo;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Draws a full quad through the blur_square fragment shader.
 */
public class GlFrameRendererB extends GlRenderer {
    private int program;

    public GlFrameRendererB(Context context) {
        super(context);
        program = ShaderLoader.load(context, R.raw.vertex_matrix, R.raw.fragment_blur_square);
    }

    @Override
    public void drawQuad(int sampler, int iGlobalTime, int iResolution) {
        draw(program, new int[]{iGlobalTime, iResolution}, new int[]{sampler}, new int[][]{});
        // Four vertices as a triangle strip form the two triangles of one quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
