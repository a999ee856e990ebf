// Stand-in for Minecraft 1.20.1's BlockPlaceContext: where and how a player places a block from an item.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
    private final Player player;
    private final ItemStack stack;
    private final BlockPos pos;

    /** The clicked block is replaced when it can be; otherwise the block goes next to the clicked face. */
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        this.player = player;
        this.stack = stack;
        BlockPos clicked = hit.m_82425_();
        // Uses the item-independent replaceability check, so, unlike Minecraft, a half slab is
        // never replaced by its own item.
        this.pos = player.m_9236_().m_8055_(clicked).m_247087_() ? clicked : clicked.m_121945_(hit.m_82434_());
    }

    public BlockPos m_8083_() { return pos; }
    public Level m_43725_() { return player.m_9236_(); }
    public Player m_43723_() { return player; }
    public ItemStack m_43722_() { return stack; }
    public Direction m_8125_() { return player.m_6350_(); }
    public boolean m_7059_() { return m_43725_().m_8055_(pos).m_247087_(); }
}
