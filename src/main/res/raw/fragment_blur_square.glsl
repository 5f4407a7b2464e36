precision mediump float;
uniform sampler2D iChannel0;
uniform float iGlobalTime;
uniform float iResolution;
varying vec2 vTexCoord;

// Averages a square of 5 x 5 texels around each pixel.
void main() {
    vec2 texel = vec2(1.0 / iResolution);
    vec4 sum = vec4(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            sum += texture2D(iChannel0, vTexCoord + vec2(float(x), float(y)) * texel);
        }
    }
    gl_FragColor = sum / 25.0;
}
