// Stand-in for Forge's PacketDistributor: picks the server players a message goes to.
package net.minecraftforge.network;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>(List::of);
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>(point -> ServerLifecycleHooks
            .getCurrentServer().m_6846_().m_11314_().stream()
            .filter(p -> p.m_9236_().m_46472_().equals(point.dim)
                    && p.m_20275_(point.x, point.y, point.z) < point.r2 * point.r2)
            .toList());
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>(v -> List.of());

    private final Function<T, List<ServerPlayer>> players;

    private PacketDistributor(Function<T, List<ServerPlayer>> players) {
        this.players = players;
    }

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(() -> players.apply(input.get()), this == SERVER);
    }

    public record PacketTarget(Supplier<List<ServerPlayer>> players, boolean toServer) {
    }

    public static final class TargetPoint {
        public final double x, y, z, r2;
        public final ResourceKey<Level> dim;

        /**
         * No excluded player, unlike Forge's TargetPoint, so NEAR reaches every player in range.
         */
        public TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
            this.x = x;
            this.y = y;
            this.z = z;
            this.r2 = r2;
            this.dim = dim;
        }
    }
}
