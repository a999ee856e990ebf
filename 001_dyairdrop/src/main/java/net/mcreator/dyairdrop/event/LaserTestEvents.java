/*
 * Runs on the Forge bus at the end of every fifth server tick, walking each level of the running
 * server. For each Mob whose m_19880_() holds the test string, it looks up a Player within 48.0
 * and aims the mob toward it. The only shared state is the static counter.
 */
package net.mcreator.dyairdrop.event;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "dyairdrop", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LaserTestEvents {
    /**
     * Shared by all levels and never reset.
     */
    private static int tickCounter = 0;

    private LaserTestEvents() {}

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Server ticks fire in both START and END phases; handling only END advances the counter
        // once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        // Update every 5 ticks (4Hz)
        tickCounter++;
        if (tickCounter % 5 != 0) {
            return;
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // Null when no server is running.
        if (server == null) {
            return;
        }

        for (ServerLevel level : server.m_129785_()) {
            // Levels with an empty m_6907_() result are skipped before their entities are scanned.
            if (level.m_6907_().isEmpty()) {
                continue;
            }

            Iterable<Entity> entities = level.m_142646_().m_142273_();
            for (Entity entity : entities) {
                if (!(entity instanceof Mob mob)) {
                    continue;
                }
                // Only the exact string "dyairdrop_laser_test" qualifies; other mobs are left
                // untouched.
                if (!mob.m_19880_().contains("dyairdrop_laser_test")) {
                    continue;
                }

                Player target = level.m_45930_(mob, 48.0d);
                // Skips when no Player is returned or m_6084_() is false for it.
                if (target == null || !target.m_6084_()) {
                    continue;
                }

                // Turn head and body toward the nearest player
                mob.m_21563_().m_24960_(target, 30.0f, 30.0f);
                mob.m_21391_(target, 30.0f, 30.0f);
                mob.m_5616_(mob.m_146908_());
            }
        }
    }
}
