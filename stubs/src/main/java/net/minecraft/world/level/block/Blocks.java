// Stand-in for Minecraft 1.20.1's Blocks: air, the flat world's stone, and the blocks the mods name.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Blocks {
    public static final Block AIR = new Block(Properties.m_284310_()) {
        @Override
        public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.m_83040_();
        }

        @Override
        public RenderShape m_7514_(BlockState state) {
            return RenderShape.INVISIBLE;
        }
    };
    public static final Block f_50069_ = new Block(Properties.m_284310_());
    public static final Block f_50222_ = new Block(Properties.m_284310_());
    public static final Block f_50075_ = new Block(Properties.m_284310_().m_60918_(SoundType.f_56743_));
}
