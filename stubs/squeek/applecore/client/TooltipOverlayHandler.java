// Stand-in for AppleCore's tooltip overlay: the tooltip box it draws its food overlay beside.
package squeek.applecore.client;

public class TooltipOverlayHandler {
    public static int toolTipX;
    public static int toolTipY;
    public static int toolTipW;
    public static int toolTipH;
}
