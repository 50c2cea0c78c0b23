/*
 * Draws tooltip frames with the Tessellator and direct GL calls, and passes tooltip bounds on to
 * AppleCore. drawTooltip stretches a 64×64 background texture over the box, then either paints an
 * animated two-colour gradient border with small corner fans or builds a frame from named
 * sub-rectangles of a 64×64 border texture, which the static block stores in REGIONS. Colours
 * travel between helpers as packed ARGB ints and are unpacked to 0–1 floats only when handed to GL
 * or the Tessellator.
 */
package com.jalsanex.tooltipper.util;

import com.jalsanex.tooltipper.Tooltipper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import squeek.applecore.client.TooltipOverlayHandler;

public class TooltipHelper  {
    /**
     * An immutable pixel rectangle in texture space whose start pair becomes the min U/V and end
     * pair the max U/V of a quad; equality and hashing use all four coordinates.
     */
    private static final class TextureRegion {
        private final int startU;
        private final int startV;
        private final int endU;
        private final int endV;

        private TextureRegion(int startU, int startV, int endU, int endV) {
            this.startU = startU;
            this.startV = startV;
            this.endU = endU;
            this.endV = endV;

        }

        public String toString() {
            return new StringBuilder("TextureRegion[").append("startU=").append(this.startU).append(",").append("startV=").append(this.startV).append(",").append("endU=").append(this.endU).append(",").append("endV=").append(this.endV).append("]").toString();
        }

        /**
         * Folds the coordinates in field order with multiplier 31 starting from 0; for
         * (16,16,19,19) this gives ((16*31+16)*31+19)*31+19 = 492640.
         */
        public int hashCode() {
            int result = 0;
            result = 31 * result + this.startU;
            result = 31 * result + this.startV;
            result = 31 * result + this.endU;
            result = 31 * result + this.endV;
            return result;
        }

        /**
         * Requires the exact same class, not a subclass, before comparing the four coordinates one
         * by one.
         */
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other == null) {
                return false;
            } else if (other.getClass() == this.getClass()) {
                if (((TextureRegion)other).startU == this.startU) {
                    if (((TextureRegion)other).startV == this.startV) {
                        if (((TextureRegion)other).endU == this.endU) {
                            if (((TextureRegion)other).endV == this.endV) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        public int startU() {
            return this.startU;
        }

        public int startV() {
            return this.startV;
        }

        public int endU() {
            return this.endU;
        }

        public int endV() {
            return this.endV;
        }
    }


    /**
     * Captured once at class initialisation and reused for every texture bind.
     */
    private static final Minecraft mc =  Minecraft.func_71410_x();
    private static final ResourceLocation DEFAULT_TOOLTIP_TEXTURE = new ResourceLocation("tooltipper:default_tooltip.png");
    private static final ResourceLocation DEFAULT_BACKGROUND_TEXTURE = new ResourceLocation("tooltipper:default_background.png");
    /**
     * UVs are divided by these sizes, so every region coordinate counts pixels of a 64×64 image.
     */
    private static final float TEXTURE_WIDTH = 64.0F;
    private static final float TEXTURE_HEIGHT = 64.0F;
    /**
     * Regions looked up by name; a name with no entry makes renderBorderPart draw nothing.
     */
    private static final Map<String, TextureRegion> REGIONS = new HashMap<>();
    /**
     * Public and written by the tooltip renderer before each draw.
     */
    public static int z;

    /**
     * Null textures fall back to the defaults. The background is drawn first so the border lands
     * on top; blending uses source alpha, and the colour is reset to opaque white so textured
     * quads are not tinted by an earlier colour. Blending is switched off at the end whatever its
     * state before the call, and the matrix push and pop bracket the whole draw.
     */
    public static void drawTooltip(int x, int y, int width, int height, ResourceLocation tooltipTexture, ResourceLocation backgroundTexture, boolean isColoredBorder) {
        tooltipTexture = tooltipTexture != null ? tooltipTexture : DEFAULT_TOOLTIP_TEXTURE;
        backgroundTexture = backgroundTexture != null ? backgroundTexture : DEFAULT_BACKGROUND_TEXTURE;

        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        Tessellator tessellator = Tessellator.field_78398_a;
        renderBackground(tessellator, x, y, width, height, backgroundTexture);
        if (isColoredBorder) {
            renderColoredBorder(tessellator, x, y, width, height, true);
        } else {
            renderTexturedBorder(tessellator, x, y, width, height, tooltipTexture);
        }


        GL11.glDisable(GL11.GL_BLEND);
        GL11.glPopMatrix();
    }

    static {
        // Entries are (startU, startV, endU, endV) in texture pixels; topLeft, for example, spans
        // 3×3 pixels starting at (16,16).
        REGIONS.put("topLeft", new TextureRegion(16, 16, 19, 19));
        REGIONS.put("topRight", new TextureRegion(43, 16, 46, 19));
        REGIONS.put("bottomLeft", new TextureRegion(16, 43, 19, 46));
        REGIONS.put("bottomRight", new TextureRegion(43, 43, 46, 46));
        REGIONS.put("leftEdge", new TextureRegion(16, 19, 17, 43));
        REGIONS.put("rightEdge", new TextureRegion(45, 19, 46, 43));
        REGIONS.put("topEdgeLeft", new TextureRegion(19, 16, 26, 17));
        REGIONS.put("topEdgeRight", new TextureRegion(36, 16, 43, 17));
        REGIONS.put("bottomEdge", new TextureRegion(18, 45, 43, 46));
        REGIONS.put("centerSmall", new TextureRegion(26, 17, 28, 18));
        REGIONS.put("centerLarge", new TextureRegion(1, 1, 16, 14));
    }

    /**
     * Stretches the whole texture (UV 0 to 1) over the box without tiling, so larger boxes scale
     * it.
     */
    private static void renderBackground(Tessellator tessellator, int x, int y, int width, int height, ResourceLocation background) {
        mc.func_110434_K().func_110577_a(background);
        renderQuad(tessellator, x, y, width, height,  0.0F,  0.0F, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
    }

    /**
     * Hue runs once round the colour wheel every cycle, and an offset of 3000 lands exactly
     * opposite. With lightness 0.3 and saturation 1, chroma is 0.6 and m is 0, so channels peak at
     * 153: at time 0 the result is 0xFF990000, and 3000 ms later it is 0xFF009999.
     */
    private static int getDynamicColor(long timeOffset) {
        // Calculate animation progress (0.0 to 1.0) with offset
        long time = (System.currentTimeMillis() + timeOffset) % 6000L; // 6-second cycle
        float hue = time / 6000.0f; // Hue value from 0.0 to 1.0

        // HSL to RGB conversion
        float saturation = 1.0f; // Full saturation
        float lightness = 0.3f;  // 30% lightness

        float c = (1.0f - Math.abs(2 * lightness - 1)) * saturation; // Chroma
        float x = c * (1.0f - Math.abs((hue * 6.0f) % 2 - 1));
        float m = lightness - c / 2.0f;

        float r, g, b;
        // Six equal hue sectors decide which channel carries the chroma, which carries x and which
        // is zero.
        if (hue < 1.0f / 6) {
            r = c;
            g = x;
            b = 0.0f;
        } else if (hue < 2.0f / 6) {
            r = x;
            g = c;
            b = 0.0f;
        } else if (hue < 3.0f / 6) {
            r = 0.0f;
            g = c;
            b = x;
        } else if (hue < 4.0f / 6) {
            r = 0.0f;
            g = x;
            b = c;
        } else if (hue < 5.0f / 6) {
            r = x;
            g = 0.0f;
            b = c;
        } else {
            r = c;
            g = 0.0f;
            b = x;
        }

        // Convert RGB value to 0-255 and return as an integer
        int red = (int) ((r + m) * 255);
        int green = (int) ((g + m) * 255);
        int blue = (int) ((b + m) * 255);

        // Add alpha channel (255 is fully opaque)
        return 255 << 24 | (red << 16) | (green << 8) | blue;
    }

    /**
     * Texturing is switched off so that vertex colours show, and switched back on before returning
     * so the text drawn afterwards is textured. Four 1-pixel gradient strips surround the box just
     * outside its edges, then a small fan is drawn at each outer corner; strips and fans both
     * blend between color1 and color2.
     */
    private static void renderColoredBorder(Tessellator tessellator, int x, int y, int width, int height, boolean isDynamic) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        int borderThickness = 1;
        int color1;
        int color2;
        if (isDynamic) {
            // The two colours are half a cycle apart, so the gradient runs between opposite hues
            // as both rotate.
            color1 = getDynamicColor(0);
            color2 = getDynamicColor(3000);
        } else {
            color2 = 0xFFE6A8FC;
            color1 = 0xFFE6A8FC;
        }

        // The top strip occupies row y - 1 and the bottom strip row y + height; the side strips
        // run from y - 1 to y + height + 1 so they also cover the corners.
        drawGradientRect(tessellator, x, y - borderThickness, x + width, y, color1, color2);
        drawGradientRect(tessellator, x, y + height, x + width, y + height + borderThickness, color1, color2);
        drawGradientRect(tessellator, x - borderThickness, y - borderThickness, x, y + height + borderThickness, color1, color2);
        drawGradientRect(tessellator, x + width, y - borderThickness, x + width + borderThickness, y + height + borderThickness, color1, color2);

        // With radius 1, each fan is a tiny disc centred on an outer corner point of the strips.
        renderRoundedCorner(x - borderThickness, y - borderThickness, borderThickness, color1, color2);
        renderRoundedCorner(x + width, y - borderThickness, borderThickness, color1, color2);
        renderRoundedCorner(x - borderThickness, y + height, borderThickness, color1, color2);
        renderRoundedCorner(x + width, y + height, borderThickness, color1, color2);

        GL11.glDisable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
    }

    private static void renderTexturedBorder(Tessellator tessellator, int x, int y, int width, int height, ResourceLocation tooltipTexture) {
        mc.func_110434_K().func_110577_a(tooltipTexture);
        // Corners are 3×3 and start 1 pixel outside the box. Edges and center get width - 4 and
        // height - 4, so a box under 4 pixels on either axis gives negative sizes.
        renderBorderPart(tessellator, x - 1, y - 1, 3, 3, "topLeft");
        renderBorderPart(tessellator, x + width - 2, y - 1, 3, 3, "topRight");
        renderBorderPart(tessellator, x - 1, y + height - 2, 3, 3, "bottomLeft");
        renderBorderPart(tessellator, x + width - 2, y + height - 2, 3, 3, "bottomRight");
        // Pieces meet without gaps: for a 20-pixel-wide box the top-left corner spans x - 1 to x +
        // 2, the edge spans 16 pixels from x + 2, and the top-right corner starts at x + 18.
        renderBorderPart(tessellator, x + 2, y - 1, width - 4, 3, "topEdgeLeft");
        renderBorderPart(tessellator, x + 2, y + height - 2, width - 4, 3, "bottomEdge");
        renderBorderPart(tessellator, x - 1, y + 2, 3, height - 4, "leftEdge");
        renderBorderPart(tessellator, x + width - 2, y + 2, 3, height - 4, "rightEdge");
        renderBorderPart(tessellator, x + 2, y + 2, width - 4, height - 4, "centerSmall");
    }

    /**
     * Draws one textured quad with UVs given in pixels and divided by the texture size, so
     * topLeft's U runs 16/64 = 0.25 to 19/64 ≈ 0.297. maxV is paired with y + height, so texture
     * rows map top-down onto the screen. Each call opens and closes its own Tessellator batch.
     */
    private static void renderQuad(Tessellator tessellator, int x, int y, int width, int height,
                                   float minU, float minV,
                                   float maxU, float maxV,
                                    float textureWidth,
                                   float textureHeight) {
        tessellator.func_78382_b();
        tessellator.func_78374_a(x, y + height, 0.0, minU / textureWidth, maxV / textureHeight);
        tessellator.func_78374_a(x + width, y + height, 0.0, maxU / textureWidth, maxV / textureHeight);
        tessellator.func_78374_a(x + width, y, 0.0, maxU / textureWidth, minV / textureHeight);
        tessellator.func_78374_a(x, y, 0.0, minU / textureWidth, minV / textureHeight);
        tessellator.func_78381_a();
    }

    /**
     * An unknown region name is skipped without error.
     */
    private static void renderBorderPart(Tessellator tessellator, int x, int y, int width, int height, String region) {
        TextureRegion textureRegion = REGIONS.get(region);

        if (textureRegion != null) {
            renderQuad(tessellator, x, y, width, height, textureRegion.startU, textureRegion.startV, textureRegion.endU, textureRegion.endV, TEXTURE_WIDTH, TEXTURE_HEIGHT);
        }
    }
    /**
     * Draws a triangle fan from the centre through 41 rim points, where the last point, at angle
     * 2π, returns to the first to close the circle. The centre and first rim point get startColor,
     * and the rim then shades towards endColor at the last point. Colour and vertices go through
     * immediate-mode GL rather than the Tessellator.
     */
    private static void renderRoundedCorner(int centerX, int centerY, int radius, int startColor, int endColor) {
        int segments = 40;
        GL11.glBegin(GL11.GL_TRIANGLE_FAN);
        setGLColor(startColor);
        GL11.glVertex2f(centerX, centerY);

        for (int i = 0; i <= segments; i++) {
            double angle = 2.0 * Math.PI * i / segments;
            float x = centerX + (float) Math.cos(angle) * radius;
            float y = centerY + (float) Math.sin(angle) * radius;

            int color = interpolateColor(startColor, endColor, (float) i / segments);
            setGLColor(color);
            GL11.glVertex2f(x, y);
        }
        GL11.glEnd();
    }

    /**
     * Interpolates each channel linearly and truncates toward zero; ratio is not clamped, and the
     * only caller passes values from 0 to 1. Halfway between 0xFF990000 and 0xFF009999 the result
     * is 0xFF4C4C4C, because 153 * 0.5 = 76.5 truncates to 76.
     */
    private static int interpolateColor(int startColor, int endColor, float ratio) {
        // Extract the components (alpha, red, green, blue) from the colors
        int startAlpha = (startColor >> 24) & 0xFF;
        int startRed = (startColor >> 16) & 0xFF;
        int startGreen = (startColor >> 8) & 0xFF;
        int startBlue = startColor & 0xFF;

        int endAlpha = (endColor >> 24) & 0xFF;
        int endRed = (endColor >> 16) & 0xFF;
        int endGreen = (endColor >> 8) & 0xFF;
        int endBlue = endColor & 0xFF;

        // Interpolate each component
        int alpha = (int) (startAlpha + (endAlpha - startAlpha) * ratio);
        int red = (int) (startRed + (endRed - startRed) * ratio);
        int green = (int) (startGreen + (endGreen - startGreen) * ratio);
        int blue = (int) (startBlue + (endBlue - startBlue) * ratio);

        // Combine the interpolated values into a single color
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    /**
     * Unpacks ARGB and sets it as the current GL colour, which applies to the immediate-mode
     * vertices that follow.
     */
    private static void setGLColor(int color) {
        float alpha = ((color >> 24) & 0xFF) / 255.0f;
        float red = ((color >> 16) & 0xFF) / 255.0f;
        float green = ((color >> 8) & 0xFF) / 255.0f;
        float blue = (color & 0xFF) / 255.0f;
        GL11.glColor4f(red, green, blue, alpha);
    }

    /**
     * startColor goes on the two bottom vertices and endColor on the two top ones, so each strip
     * fades upward. The components come back as [a, r, g, b] and are passed to the Tessellator in
     * r, g, b, a order.
     */
    private static void drawGradientRect(Tessellator tessellator, int left, int top, int right, int bottom, int startColor, int endColor) {
        float[] startComponents = getColorComponents(startColor);
        float[] endComponents = getColorComponents(endColor);

        tessellator.func_78382_b();
        tessellator.func_78369_a(startComponents[1], startComponents[2], startComponents[3], startComponents[0]);
        tessellator.func_78377_a(left, bottom, 0.0);
        tessellator.func_78369_a(startComponents[1], startComponents[2], startComponents[3], startComponents[0]);
        tessellator.func_78377_a(right, bottom, 0.0);
        tessellator.func_78369_a(endComponents[1], endComponents[2], endComponents[3], endComponents[0]);
        tessellator.func_78377_a(right, top, 0.0);
        tessellator.func_78369_a(endComponents[1], endComponents[2], endComponents[3], endComponents[0]);
        tessellator.func_78377_a(left, top, 0.0);
        tessellator.func_78381_a();
    }
    /**
     * Returns alpha first, then red, green and blue, each scaled to 0–1.
     */
    private static float[] getColorComponents(int color) {
        return new float[]{((color >> 24) & 0xFF) / 255.0f, ((color >> 16) & 0xFF) / 255.0f, ((color >> 8) & 0xFF) / 255.0f, (color & 0xFF) / 255.0f};
    }

    /**
     * Does nothing unless Tooltipper reports AppleCore loaded. The position is shifted 2 pixels
     * right and down, so x = 100 becomes 102, while width and height pass unchanged.
     */
    public static void setAppleCoreTooltipBounds(int width, int x, int y, int height) {
        if (Tooltipper.isAppleCoreLoaded()) {
            TooltipOverlayHandler.toolTipX = x + 2;
            TooltipOverlayHandler.toolTipY = y + 2;
            TooltipOverlayHandler.toolTipW = width;
            TooltipOverlayHandler.toolTipH = height;
        }
    }
}
