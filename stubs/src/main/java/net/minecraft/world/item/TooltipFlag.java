// Stand-in for Minecraft 1.20.1's TooltipFlag (only passed along by the mods).
package net.minecraft.world.item;

/**
 * Declares nothing, whereas Minecraft's TooltipFlag tells whether advanced tooltips are shown.
 */
public interface TooltipFlag {
}
