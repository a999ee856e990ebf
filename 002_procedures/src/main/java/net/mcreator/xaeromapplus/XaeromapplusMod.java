/*
 * Mod entry class, registered under the mod id that MODID repeats.
 */
package net.mcreator.xaeromapplus;

import net.minecraftforge.fml.common.Mod;

@Mod("xaeromapplus")
public class XaeromapplusMod {
	public static final String MODID = "xaeromapplus";
}
