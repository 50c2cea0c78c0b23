// Stand-in for FML's FMLCommonHandler: tells the side the host set.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler instance = new FMLCommonHandler();
    public Side side = Side.CLIENT;

    public static FMLCommonHandler instance() {
        return instance;
    }

    public Side getSide() {
        return side;
    }
}
