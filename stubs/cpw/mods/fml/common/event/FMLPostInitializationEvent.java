// Stand-in for FML's post-init phase event.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
