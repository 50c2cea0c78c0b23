// Stand-in for Minecraft's font renderer: every character is 6 wide, and each string drawn is
// kept with where it was drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** "text @ x,y" for each string drawn; the host clears it. */
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String s) {
        return 6 * s.length();
    }

    public int func_78261_a(String s, int x, int y, int colour) {
        drawn.add(s + " @ " + x + "," + y);
        return x + func_78256_a(s);
    }
}
