/*
 * Builds both frame renderers on the Robolectric application and draws one quad with each; the
 * test fails only if construction or drawing throws.
 */
package com.dorvitia.promo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// GLES20 stands in for the GPU under Robolectric and draws nothing: the renderers run through.
@RunWith(RobolectricTestRunner.class)
public class RendererTest {
    @Test
    public void renderersBuildFromTheirShadersAndDraw() {
        // Nothing is asserted or returned, so each line is a smoke check.
        new GlFrameRendererA(RuntimeEnvironment.getApplication()).drawQuad(1, 2, 256);
        new GlFrameRendererB(RuntimeEnvironment.getApplication()).drawQuad(1, 2, 256);
    }
}
