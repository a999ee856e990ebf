/*
 * Gives a hidden block one box that serves as both outline and collision, so its height reaches
 * past the top of its cell.
 */
package net.mcreator.dyairdrop.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * An invisible, unbreakable platform block whose outline and collision box reach 1.6 blocks high.
 */
public class VehicleContainerPlatformBlock extends Block {
    /**
     * The box rises 0.6 above the cell into the space above it. A single shared instance is
     * returned for every state.
     */
    private static final VoxelShape SHAPE = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 1.6, 1.0);

    public VehicleContainerPlatformBlock() {
        // Unbreakable and blast-proof; never blocks view or suffocates.
        super(BlockBehaviour.Properties.m_284310_()
                .m_60913_(-1, 3600000.0f).m_60955_()
                .m_60971_((bs, bg, pos) -> false)
                .m_60960_((bs, bg, pos) -> false));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Outline and collision return the same box, so what the player can target matches what
        // entities collide with.
        return SHAPE;
    }

    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        // Nothing is drawn, yet the shapes still apply.
        return RenderShape.INVISIBLE;
    }
}
