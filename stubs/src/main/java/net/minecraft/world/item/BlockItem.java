// Stand-in for Minecraft 1.20.1's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    /** place: the block's state for the context goes where the context points; survival players use up one item. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_())
            return InteractionResult.FAIL;
        BlockState state = block.m_5573_(context);
        if (state == null || !context.m_43725_().m_7731_(context.m_8083_(), state, 11))
            return InteractionResult.FAIL;
        // Unlike Minecraft's place, this skips setPlacedBy, the item's block-entity data and the
        // place sound.
        if (!context.m_43723_().m_7500_())
            context.m_43722_().m_41774_(1);
        return InteractionResult.m_19078_(context.m_43725_().m_5776_());
    }
}
