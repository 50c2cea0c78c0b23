// Stand-in for LWJGL's GL11 renderer (no OpenGL context here): keeps each triangle fan's vertices
// with their colour; the other calls do nothing.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11 {
    public static final int GL_TRIANGLE_FAN = 6;
    public static final int GL_SRC_ALPHA = 770;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 771;
    public static final int GL_BLEND = 3042;
    public static final int GL_TEXTURE_2D = 3553;
    /** Each fan drawn, as vertices {x, y, r, g, b, a}; the host clears it. */
    public static final List<List<float[]>> fans = new ArrayList<>();
    private static float[] colour = {1, 1, 1, 1};
    private static List<float[]> fan;

    public static void glColor4f(float red, float green, float blue, float alpha) {
        colour = new float[]{red, green, blue, alpha};
    }

    public static void glBegin(int mode) {
        fan = new ArrayList<>();
    }

    public static void glVertex2f(float x, float y) {
        fan.add(new float[]{x, y, colour[0], colour[1], colour[2], colour[3]});
    }

    public static void glEnd() {
        fans.add(fan);
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }
}
