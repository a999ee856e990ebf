// Stand-in for Minecraft 1.20.1's BlockEntity: data kept at a block's position (Forge persistent data included).
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    protected final BlockPos f_58858_;
    protected Level f_58857_;
    private BlockState blockState;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.f_58858_ = pos;
        this.blockState = state;
    }

    public void m_142339_(Level level) { f_58857_ = level; }
    public BlockState m_58900_() { return blockState; }
    public BlockState getBlockState() { return blockState; }
    public void m_155250_(BlockState state) { blockState = state; }
    public boolean m_58901_() { return removed; }
    public void m_7651_() { removed = true; }
    public CompoundTag getPersistentData() { return persistentData; }
    /**
     * Does nothing here; Minecraft's marks the chunk unsaved and updates neighbouring comparators.
     */
    public void m_6596_() {}
    public void setChanged() { m_6596_(); }

    public boolean m_7531_(int id, int param) {
        return false;
    }
}
