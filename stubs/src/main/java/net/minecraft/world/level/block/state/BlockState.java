// Stand-in for Minecraft 1.20.1's BlockState: a block with one value per property of its definition.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final StateDefinition<?, ?> definition;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, StateDefinition<?, ?> definition, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.definition = definition;
        this.values = values;
    }

    public Block m_60734_() { return block; }
    public Block getBlock() { return block; }
    public boolean m_60713_(Block b) { return block == b; }
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); }
    public boolean hasProperty(Property<?> p) { return m_61138_(p); }
    public <T extends Comparable<T>> T getValue(Property<T> p) { return m_61143_(p); }
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) { return m_61124_(p, value); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p))
            throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p))
            throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block);
        if (!p.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + block + ", it is not an allowed value");
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(p, value);
        return definition.state(changed);
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
    public boolean m_60795_() { return block == Blocks.AIR; }
    /**
     * Only air counts as replaceable here; Minecraft also treats blocks such as grass and water as
     * replaceable.
     */
    public boolean m_247087_() { return m_60795_(); }
    public boolean m_155947_() { return block instanceof EntityBlock; }
    public SoundType m_60827_() { return block.properties.soundType; }
    public int m_60791_() { return block.properties.lightEmission.applyAsInt(this); }

    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) { return block.m_5940_(this, level, pos, context); }
    public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) { return block.m_5939_(this, level, pos, context); }
    public boolean m_280555_() { return !m_60742_(null, new BlockPos(0, 0, 0), CollisionContext.m_82749_()).m_83281_(); }
    public boolean m_60804_(BlockGetter level, BlockPos pos) { return block.properties.isRedstoneConductor.m_61035_(this, level, pos); }

    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        var boxes = m_60742_(level, pos, CollisionContext.m_82749_()).m_83299_();
        AABB b = boxes.size() == 1 ? boxes.get(0) : null;
        return b != null && b.f_82288_ == 0 && b.f_82289_ == 0 && b.f_82290_ == 0 && b.f_82291_ == 1 && b.f_82292_ == 1 && b.f_82293_ == 1;
    }

    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    @Override
    public String toString() {
        return block + values.toString();
    }
}
