// Stand-in for Minecraft 1.20.1's DistanceManager: the chunk tickets held (recorded, nothing is loaded).
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.ChunkPos;

public class DistanceManager {
    /** Host side: the tickets held now. */
    public final Set<Ticket> tickets = new HashSet<>();

    public record Ticket(TicketType<?> type, ChunkPos pos, int radius, Object value) {}

    public <T> void addRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
        tickets.add(new Ticket(type, pos, radius, value));
    }

    public <T> void removeRegionTicket(TicketType<T> type, ChunkPos pos, int radius, T value) {
        tickets.remove(new Ticket(type, pos, radius, value));
    }
}
