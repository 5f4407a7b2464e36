package com.dorvitia.promo;

import android.content.Context;
import android.opengl.GLES20;

import java.util.Scanner;

/**
 * Builds a GL program from a vertex and a fragment shader kept as raw resources.
 */
public final class ShaderLoader {
    public static int load(Context context, int vertexRes, int fragmentRes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, read(context, vertexRes)));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, read(context, fragmentRes)));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static String read(Context context, int res) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(res), "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }
}
