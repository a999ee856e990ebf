/*
 * Registers debug subcommands under /dyairdrop laser that set up a laser-sight test scene around
 * the player who runs them. Spawn and sbw place entities relative to the player's horizontal
 * facing, drop them onto ground chosen by findSpawn, and turn them toward the player through
 * yawTowards. Each entity created here gets TAG, and TAG is the only thing clear matches on, so
 * the bricks that wall places stay. The BMP-2 is looked up by registry name when the command runs,
 * and a null result from that path is reported instead of aborting spawn.
 */
package net.mcreator.dyairdrop.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Test rig for the laser sight.
 *
 * <ul>
 *   <li>{@code /dyairdrop laser give} - gives a laser sight.</li>
 *   <li>{@code /dyairdrop laser spawn} - summons a pillager sniper plus a cow in its beam line and a BMP-2.</li>
 *   <li>{@code /dyairdrop laser wall} - places a brick wall with a 1x2 observation window.</li>
 *   <li>{@code /dyairdrop laser sbw} - summons a BMP-2 on its own.</li>
 *   <li>{@code /dyairdrop laser clear} - removes the laser test entities.</li>
 * </ul>
 */
public final class LaserTestCommand {

    /**
     * Attached to the sniper, the cow and the vehicle; clear removes exactly the entities carrying
     * this string, so changing it leaves entities tagged earlier behind.
     */
    public static final String TAG = "dyairdrop_laser_test";

    private LaserTestCommand() {}

    /**
     * The level-2 requirement sits on the root literal, so it guards every branch; running
     * /dyairdrop laser with no subcommand falls through to help.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.m_82127_("dyairdrop")
                .requires(s -> s.m_6761_(2))
                .then(Commands.m_82127_("laser")
                    .then(Commands.m_82127_("give").executes(LaserTestCommand::give))
                    .then(Commands.m_82127_("spawn").executes(LaserTestCommand::spawn))
                    .then(Commands.m_82127_("wall").executes(LaserTestCommand::wall))
                    .then(Commands.m_82127_("sbw").executes(LaserTestCommand::sbw))
                    .then(Commands.m_82127_("clear").executes(LaserTestCommand::clear))
                    .executes(LaserTestCommand::help))
        );
    }

    private static int help(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        src.m_288197_(() -> Component.m_237113_("§6[Laser] §f/dyairdrop laser give §7- 给自己一把激光指示器（主手）"), false);
        src.m_288197_(() -> Component.m_237113_("§6[Laser] §f/dyairdrop laser spawn §7- 生成狙击手+牛靶+BMP-2"), false);
        src.m_288197_(() -> Component.m_237113_("§6[Laser] §f/dyairdrop laser wall §7- 在面前生成带观察窗的砖墙"), false);
        src.m_288197_(() -> Component.m_237113_("§6[Laser] §f/dyairdrop laser sbw §7- 单独生成一辆 BMP-2"), false);
        src.m_288197_(() -> Component.m_237113_("§6[Laser] §f/dyairdrop laser clear §7- 清除测试实体"), false);
        return 1;
    }

    /**
     * Puts the new stack into the main hand without checking what was there, so running it again
     * replaces the previous item.
     */
    private static int give(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.m_81375_();
        ItemStack laser = new ItemStack(Items.f_42585_);
        laser.m_41714_(Component.m_237113_("Laser Sight"));
        player.m_21008_(InteractionHand.MAIN_HAND, laser);
        src.m_288197_(() -> Component.m_237113_("§a[Laser] §f激光指示器已放到主手，直接瞄方块/实体。"), false);
        src.m_288197_(() -> Component.m_237113_("§7客户端会从你的视线发射，命中点显示红点；再输入一次可覆盖主手物品。"), false);
        return 1;
    }

    /**
     * Order matters: the cow's spot is derived from the sniper's actual position and ground
     * height, so the sniper must exist first. Only a sniper failure aborts; a missing cow or
     * vehicle just drops its sentence from the success message.
     */
    private static int spawn(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.m_81375_();
        ServerLevel level = src.m_81372_();
        Direction facing = player.m_6350_();

        // Sniper spawns 12 blocks ahead, on the ground found by findSpawn.
        BlockPos desired = player.m_20183_().m_5484_(facing, 12);
        // Centring the search on the player's Y keeps the sniper near the player's elevation, e.g.
        // a player at Y=64 is scanned from Y=69 down to Y=56 before the heightmap fallback.
        BlockPos sniperPos = findSpawn(level, desired, player.m_20183_().m_123342_());
        // A null result from m_262496_ is the only failure this command reports as an error.
        Pillager sniper = EntityType.f_20513_.m_262496_(level, sniperPos, MobSpawnType.COMMAND);
        if (sniper == null) {
            src.m_81352_(Component.m_237113_("[Laser] 狙击手生成失败，换个开阔位置再试"));
            return 0;
        }
        sniper.m_21557_(true);
        sniper.m_21530_();
        sniper.m_20331_(true);
        sniper.m_6593_(Component.m_237113_("Laser Test Sniper"));
        sniper.m_20340_(true);
        sniper.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_151059_));
        // Without this tag, clear would not remove the sniper.
        sniper.m_20049_(TAG);
        faceTowards(sniper, player);

        // Cow sits on the beam line, halfway between the sniper and the player.
        Vec3 beamMid = midpoint(sniper.m_20182_(), player.m_20182_());
        // The scan centres on the sniper's standing Y rather than the player's, e.g. a sniper at
        // Y=65 scans Y=70 down to Y=57; the midpoint's own Y is not used.
        BlockPos cowPos = findSpawn(level, beamMid, sniperPos.m_123342_());
        Cow cow = EntityType.f_20557_.m_262496_(level, cowPos, MobSpawnType.COMMAND);
        if (cow != null) {
            cow.m_21557_(true);
            cow.m_21530_();
            cow.m_20331_(true);
            cow.m_20049_(TAG);
            faceTowards(cow, player);
        }

        // BMP-2 9 blocks ahead and 6 blocks to the side.
        Entity sbwEntity = spawnSbwVehicle(level, player, 9, 6);

        // Empty strings keep the success line well-formed when the cow or vehicle did not spawn.
        String cowNote = cow != null ? " 牛靶在光束中间。" : "";
        String vehicleNote = sbwEntity != null ? " BMP-2 在侧面。" : "";
        src.m_288197_(() -> Component.m_237113_("§a[Laser] §f测试狙击手已生成，正瞄准你。" + cowNote + vehicleNote), false);
        src.m_288197_(() -> Component.m_237113_("§7站到砖墙后面看方块红点，或移动身体让光束扫过牛/BMP-2。 /dyairdrop laser clear 清理。"), false);
        return 1;
    }

    private static int wall(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.m_81375_();
        ServerLevel level = src.m_81372_();
        Direction facing = player.m_6350_();

        // 5x5 wall 4 blocks ahead; the middle column leaves a 1x2 window at heights 1 and 2.
        BlockPos center = player.m_20183_().m_5484_(facing, 4);
        // The wall extends two blocks to each side of center along this direction.
        Direction right = facing.m_122427_();
        int placed = 0;
        for (int w = -2; w <= 2; w++) {
            for (int h = 0; h <= 4; h++) {
                // The loop covers 25 positions; skipping w=0 at h=1 and h=2 leaves at most 23
                // bricks.
                if (w == 0 && (h == 1 || h == 2)) continue;
                BlockPos pos = center.m_5484_(right, w).m_6630_(h);
                BlockState state = level.m_8055_(pos);
                // Positions failing m_247087_ are left as they are and not counted, so placed can
                // be below 23.
                if (state.m_247087_()) {
                    level.m_46597_(pos, Blocks.f_50222_.m_49966_());
                    placed++;
                }
            }
        }
        // This effectively-final copy is needed for the message lambda. The same applies in clear.
        int count = placed;
        src.m_288197_(() -> Component.m_237113_("§a[Laser] §f放置了 " + count + " 块砖。中间留了 1x2 观察窗。"), false);
        // The command result is the brick count, e.g. 0 when every position was occupied.
        return placed;
    }

    private static int sbw(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
        CommandSourceStack src = ctx.getSource();
        ServerPlayer player = src.m_81375_();
        ServerLevel level = src.m_81372_();
        // Six blocks straight ahead with no side offset; null covers both a failed type lookup and
        // a failed creation.
        Entity vehicle = spawnSbwVehicle(level, player, 6, 0);
        if (vehicle == null) {
            src.m_81352_(Component.m_237113_("[Laser] 未检测到卓越前线，或 BMP-2 生成失败"));
            return 0;
        }
        src.m_288197_(() -> Component.m_237113_("§a[Laser] §f已生成 " + vehicle.m_7755_().getString()
            + "，把狙击手和你的连线对准它即可测试 OBB 红点。"), false);
        return 1;
    }

    private static int clear(CommandContext<CommandSourceStack> ctx) {
        CommandSourceStack src = ctx.getSource();
        int removed = 0;
        // Walks every entity in each level the server returns, so test entities are found wherever
        // they were spawned.
        for (ServerLevel level : src.m_81377_().m_129785_()) {
            for (Entity e : level.m_142646_().m_142273_()) {
                if (e.m_19880_().contains(TAG)) {
                    e.m_146870_();
                    removed++;
                }
            }
        }
        int count = removed;
        src.m_288197_(() -> Component.m_237113_("§a[Laser] §f清除了 " + count + " 个测试实体（砖墙保留）。"), false);
        return removed;
    }

    /**
     * Goes through the Forge registry by name, so no superbwarfare class is referenced here;
     * returns null when the lookup or m_20615_ yields null.
     */
    private static Entity spawnSbwVehicle(ServerLevel level, Player player, int forward, int side) {
        EntityType<?> bmpType = ForgeRegistries.ENTITY_TYPES.getValue(
            new ResourceLocation("superbwarfare", "bmp_2"));
        if (bmpType == null) return null;

        Direction facing = player.m_6350_();
        // Offset forward along the facing, then sideways to its right.
        Vec3 lateral = new Vec3(-facing.m_122431_(), 0, facing.m_122429_());
        // Worked example: a player at (10.3, 64, 20.7) with components (0, 1), forward 9 and side
        // 6 gives (10.3, 64, 29.7), then (4.3, 64, 29.7).
        Vec3 anchor = player.m_20182_()
            .m_82520_(facing.m_122429_() * forward, 0, facing.m_122431_() * forward)
            .m_82520_(lateral.f_82479_ * side, 0, lateral.f_82481_ * side);
        BlockPos spawnPos = findSpawn(level, BlockPos.m_274446_(anchor), player.m_20183_().m_123342_());

        Entity vehicle = bmpType.m_20615_(level);
        if (vehicle == null) return null;
        // Centres the vehicle on its block; the Y is the standing height findSpawn returned.
        double x = spawnPos.m_123341_() + 0.5;
        double z = spawnPos.m_123343_() + 0.5;
        // Yaw points the vehicle at the player; the last argument is left at 0.
        vehicle.m_7678_(x, spawnPos.m_123342_(), z, yawTowards(player, x, z), 0);
        vehicle.m_20049_(TAG);
        level.m_7967_(vehicle);
        return vehicle;
    }

    /**
     * Highest standable spot in the column: a solid block under two air blocks, scanning downward from
     * five above {@code aroundY} to eight below. Falls back to the column's non-leaves surface.
     */
    private static BlockPos findSpawn(ServerLevel level, BlockPos around, int aroundY) {
        int x = around.m_123341_();
        int z = around.m_123343_();
        // Capping at three below m_151558_ keeps the y+2 check at most one below that limit; for
        // aroundY=64 the scan runs from top 69 to bottom 56.
        int top = Math.min(level.m_151558_() - 3, aroundY + 5);
        int bottom = Math.max(level.m_141937_(), aroundY - 8);
        for (int y = top; y >= bottom; y--) {
            BlockPos ground = new BlockPos(x, y, z);
            BlockState state = level.m_8055_(ground);
            // Candidate ground must pass m_60804_, and the next two checks require both blocks
            // above to be air so a two-block-tall entity fits.
            if (!state.m_60804_(level, ground)) continue;
            if (!level.m_8055_(ground.m_7494_()).m_60795_()) continue;
            if (!level.m_8055_(ground.m_6630_(2)).m_60795_()) continue;
            // Returns the first air block, where the entity's feet go, not the ground itself.
            return ground.m_7494_();
        }
        // The fallback ignores aroundY entirely, so it can land far above or below the scanned
        // window.
        int surfaceY = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return new BlockPos(x, surfaceY, z);
    }

    private static BlockPos findSpawn(ServerLevel level, Vec3 target, int aroundY) {
        // Only the x and z of the target matter; the scan height always comes from aroundY.
        return findSpawn(level, BlockPos.m_274446_(target), aroundY);
    }

    private static Vec3 midpoint(Vec3 a, Vec3 b) {
        // Adds the two vectors and halves the sum, e.g. (0,64,0) and (10,64,4) give (5,64,2).
        return a.m_82549_(b).m_82490_(0.5);
    }

    /** Turns {@code mob} to face {@code toward}. */
    private static void faceTowards(LivingEntity mob, Player toward) {
        // The same yaw is applied through all three setters below, so none of the mob's rotations
        // is left pointing elsewhere.
        float yaw = yawTowards(toward, mob.m_20185_(), mob.m_20189_());
        mob.m_146922_(yaw);
        mob.m_5616_(yaw);
        mob.m_5618_(yaw);
        mob.m_146926_(0);
    }

    private static float yawTowards(Entity target, double fromX, double fromZ) {
        // Takes the angle m_14136_ gives for (dz, dx), converts radians to degrees and subtracts
        // 90; an angle of π/2 becomes 90° and then yaw 0.
        return (float) (Mth.m_14136_(target.m_20189_() - fromZ, target.m_20185_() - fromX)
            * (180 / Math.PI)) - 90.0F;
    }
}
