precision mediump float;
uniform sampler2D iChannel0;
uniform float iGlobalTime;
uniform float iResolution;
varying vec2 vTexCoord;

// Black bars above and below the frame, as in a cinema.
void main() {
    float bar = 0.12;
    if (vTexCoord.y < bar || vTexCoord.y > 1.0 - bar) {
        gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
    } else {
        gl_FragColor = texture2D(iChannel0, vTexCoord);
    }
}
