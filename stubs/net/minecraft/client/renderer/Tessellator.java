// Stand-in for Minecraft's Tessellator: keeps the vertices of each batch drawn, with their UV
// and colour, so a run can read back what was drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();
    /** Each batch drawn, in order; the host clears it. */
    public final List<List<Vertex>> batches = new ArrayList<>();
    private List<Vertex> batch;
    private float[] colour;

    public void func_78382_b() {
        batch = new ArrayList<>();
        colour = null;
    }

    public void func_78369_a(float red, float green, float blue, float alpha) {
        colour = new float[]{red, green, blue, alpha};
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        batch.add(new Vertex(x, y, u, v, colour));
    }

    public void func_78377_a(double x, double y, double z) {
        func_78374_a(x, y, z, Double.NaN, Double.NaN);
    }

    public int func_78381_a() {
        batches.add(batch);
        return batch.size();
    }

    /** u and v are NaN for a vertex without UV; colour (r, g, b, a) is null where none was set. */
    public static class Vertex {
        public final double x;
        public final double y;
        public final double u;
        public final double v;
        public final float[] colour;

        Vertex(double x, double y, double u, double v, float[] colour) {
            this.x = x;
            this.y = y;
            this.u = u;
            this.v = v;
            this.colour = colour;
        }
    }
}
