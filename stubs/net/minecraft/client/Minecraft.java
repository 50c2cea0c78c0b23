// Stand-in for Minecraft's client: the one instance, its display size and GUI scale (set by the
// host), and its texture manager.
package net.minecraft.client;

import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    private final TextureManager textureManager = new TextureManager();
    /** Display width and height in pixels. */
    public int field_71443_c;
    public int field_71440_d;
    public int guiScale = 1;

    public static Minecraft func_71410_x() {
        return instance;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}
