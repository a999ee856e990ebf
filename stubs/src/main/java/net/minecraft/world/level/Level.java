// Stand-in for Minecraft 1.20.1's Level: one dimension's entities (the server's and client's views share them).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")),
            new ResourceLocation("overworld"));

    /** Host side: what both views of one dimension hold. */
    public static class Store {
        public final List<Entity> entities = new ArrayList<>();
        public long gameTime;
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
        public final List<ScheduledTick> blockTicks = new ArrayList<>();
    }

    protected final Store store;
    private final ResourceKey<Level> dimension;
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final RandomSource random = f_46441_;
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources(registryAccess);
    /** Host side: every sound played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();

    public record PlayedSound(SoundEvent sound) {}

    protected Level(Store store, ResourceKey<Level> dimension, boolean clientSide) {
        this.store = store;
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public boolean isClientSide() {
        return f_46443_;
    }

    public List<Entity> entities() {
        return store.entities;
    }

    public long m_46467_() {
        return store.gameTime;
    }

    public long getGameTime() {
        return m_46467_();
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the sound event is kept: position, source, volume and pitch are dropped, and
        // nothing is sent to players as a server level would.
        sounds.add(new PlayedSound(sound));
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : store.entities)
            if (!entity.m_146910_() && type.isInstance(entity) && entity.m_20191_().m_82381_(box) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, entity -> true);
    }

    /** Leaves out the entity by UUID, so a client's player also leaves out its server player. */
    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        return m_6443_(Entity.class, box, entity -> (except == null || !entity.m_20148_().equals(except.m_20148_())) && filter.test(entity));
    }

    public Entity m_6815_(int id) {
        for (Entity entity : store.entities)
            if (entity.m_19879_() == id)
                return entity;
        return null;
    }

    /** The nearest player (not a spectator) within distance of the entity; any distance when it is negative. */
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        for (Entity candidate : store.entities) {
            double d = candidate.m_20280_(entity);
            if (candidate instanceof Player player && !player.m_5833_() && d < best) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public record ScheduledTick(BlockPos pos, Block block, long time) {}

    /** A flat world: where no block was set, stone from y -64 to 63 and air above and below. */
    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState state = store.blocks.get(pos);
        return state != null ? state : (pos.getY() >= m_141937_() && pos.getY() < 64 ? Blocks.f_50069_ : Blocks.AIR).m_49966_();
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return store.blockEntities.get(pos);
    }

    public boolean m_46805_(BlockPos pos) {
        // Only height is checked, whereas Minecraft also rejects x or z at or beyond 30,000,000
        // either way.
        return pos.getY() >= m_141937_() && pos.getY() < m_151558_();
    }

    public int m_141937_() {
        return -64;
    }

    public int m_151558_() {
        return 320;
    }

    /** setBlock: stores the state, runs the old block's remove hook, then gives an EntityBlock its block entity. */
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (!m_46805_(pos) || old == state)
            return false;
        store.blocks.put(pos, state);
        // Whatever the flags, neighbors are never notified and the new state's onPlace never runs,
        // unlike Minecraft; only flag 64, the isMoving bit, is read.
        if (!f_46443_)
            old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        // On the client side the old block entity is kept and given the new state even if the
        // block type changed, where Minecraft would remove it.
        BlockEntity blockEntity = store.blockEntities.get(pos);
        if (blockEntity != null) {
            blockEntity.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock block && (blockEntity = block.m_142194_(pos, state)) != null) {
            blockEntity.m_142339_(this);
            store.blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always leaves air, whereas Minecraft puts back the block form of the fluid there, so a
        // waterlogged block becomes water.
        return m_7731_(pos, Blocks.AIR.m_49966_(), isMoving ? 67 : 3);
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity removed = store.blockEntities.remove(pos);
        if (removed != null)
            removed.m_7651_();
    }

    /** Nothing to send: the client's view shares this level's blocks. */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    /** blockEvent: delivered at once to the block still standing there. */
    public void m_7696_(BlockPos pos, Block block, int id, int param) {
        BlockState state = m_8055_(pos);
        // A Minecraft server level queues block events until the end of its tick; here they run
        // within this call.
        if (state.m_60713_(block))
            block.m_8133_(state, this, pos, id, param);
    }

    /** scheduleTick: the block's m_213897_ runs once the delay has passed, if the block is still there. */
    public void m_186460_(BlockPos pos, Block block, int delay) {
        if (store.blockTicks.stream().noneMatch(t -> t.pos().equals(pos) && t.block() == block))
            store.blockTicks.add(new ScheduledTick(pos, block, m_46467_() + delay));
    }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        m_186460_(pos, block, delay);
    }

    /** getHeight: one above the highest block that blocks motion. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored, so every type gives the same motion-blocking height,
        // unlike Minecraft's separate heightmaps.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--)
            if (m_8055_(new BlockPos(x, y, z)).m_280555_())
                return y + 1;
        return m_141937_();
    }

    /** clip: walks the cells the segment crosses and returns the first hit on a block's shape. */
    public BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_(), d = to.m_82546_(from);
        if (d.m_82556_() > 1.0E-14) {
            int[] cell = {(int) Math.floor(from.x), (int) Math.floor(from.y), (int) Math.floor(from.z)};
            double[] start = {from.x, from.y, from.z}, delta = {d.x, d.y, d.z}, next = new double[3], step = new double[3];
            for (int i = 0; i < 3; i++) {
                step[i] = delta[i] == 0 ? Double.MAX_VALUE : Math.abs(1 / delta[i]);
                double frac = start[i] - cell[i];
                next[i] = delta[i] == 0 ? Double.MAX_VALUE : step[i] * (delta[i] > 0 ? 1 - frac : frac);
            }
            while (true) {
                BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
                BlockHitResult hit = context.m_45694_(m_8055_(pos), this, pos).m_83220_(from, to, pos);
                if (hit != null)
                    return hit;
                int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
                if (next[axis] > 1)
                    break;
                cell[axis] += delta[axis] > 0 ? 1 : -1;
                next[axis] += step[axis];
            }
        }
        Vec3 back = from.m_82546_(to);
        Direction facing = Direction.UP;
        for (Direction dir : Direction.values())
            if (back.m_82526_(Vec3.m_82528_(dir.m_122436_())) > back.m_82526_(Vec3.m_82528_(facing.m_122436_())))
                facing = dir;
        return BlockHitResult.m_82426_(to, facing, BlockPos.containing(to.x, to.y, to.z));
    }

    /** Host side: called when an entity is removed for any reason. */
    public void removeEntity(Entity entity) {
        store.entities.remove(entity);
    }
}
