// Stand-in for Minecraft 1.20.1's HorizontalDirectionalBlock: only its FACING property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

/**
 * Not a Block here, unlike Minecraft's class.
 */
public class HorizontalDirectionalBlock {
    public static final DirectionProperty f_54117_ = BlockStateProperties.HORIZONTAL_FACING;
}
