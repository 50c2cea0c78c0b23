// Stand-in for FML's @SideOnly; nothing here strips the marked members.
package cpw.mods.fml.relauncher;

public @interface SideOnly {
    Side value();
}
