package com.jalsanex.tooltipper.mixins;

public class MixinPlugin {
    /**
     * True exactly when GTNHLib is loaded. Tooltipper sets it when the mod is constructed.
     */
    public static boolean isGTNHLibExist;
}
