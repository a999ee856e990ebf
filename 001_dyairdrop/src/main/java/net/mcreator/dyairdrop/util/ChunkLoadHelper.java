/*
 * Keeps the chunks around an entity loaded with a UUID-keyed region ticket. The ticket's chunk is
 * recorded in the entity's persistent data, so remove can release it after the entity moves.
 * Tickets of this type expire 1200 ticks after being added unless add is called again.
 */
package net.mcreator.dyairdrop.util;

import java.util.Comparator;
import java.util.UUID;

import net.mcreator.dyairdrop.configuration.AirdropconfigConfiguration;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;

public final class ChunkLoadHelper {
	public static final String NBT_FORCELOAD = "dyairdrop_entity_forceload";
	public static final String NBT_X = "dyairdrop_forceload_x";
	public static final String NBT_Z = "dyairdrop_forceload_z";
	private static final int TICKET_RADIUS = 2;
	/**
	 * UUIDs are compared in natural order, so each entity gets its own ticket. The timeout is 1200
	 * ticks.
	 */
	private static final TicketType<UUID> AIRDROP_TICKET = TicketType.create("dyairdrop_airdrop_fall", Comparator.naturalOrder(), 1200);

	private ChunkLoadHelper() {}

	public static void add(Entity entity, ServerLevel level) {
		// With force-loading turned off in config, any ticket still held is dropped instead of
		// being added.
		if (!AirdropconfigConfiguration.FORCELOAD.get()) {
			remove(entity, level);
			return;
		}
		ChunkPos chunk = new ChunkPos(entity.blockPosition());
		// If the entity moved chunks, the old ticket is released first, so it does not linger
		// until it times out. For example, recorded (3,5) with the entity now in (4,5) removes
		// (3,5) and then adds (4,5).
		if (entity.getPersistentData().getBoolean(NBT_FORCELOAD) && (entity.getPersistentData().getInt(NBT_X) != chunk.x || entity.getPersistentData().getInt(NBT_Z) != chunk.z)) {
			remove(entity, level);
		}
		entity.getPersistentData().putBoolean(NBT_FORCELOAD, true);
		entity.getPersistentData().putInt(NBT_X, chunk.x);
		entity.getPersistentData().putInt(NBT_Z, chunk.z);
		// Re-adding a ticket for the same chunk refreshes it rather than stacking.
		level.getChunkSource().chunkMap.getDistanceManager().addRegionTicket(AIRDROP_TICKET, chunk, TICKET_RADIUS, entity.getUUID());
	}

	public static void remove(Entity entity, ServerLevel level) {
		if (!entity.getPersistentData().getBoolean(NBT_FORCELOAD)) {
			return;
		}
		// The stored coordinates are used, not the current position. Removal needs the same type,
		// chunk, radius and UUID as the add.
		ChunkPos chunk = new ChunkPos(entity.getPersistentData().getInt(NBT_X), entity.getPersistentData().getInt(NBT_Z));
		entity.getPersistentData().remove(NBT_FORCELOAD);
		entity.getPersistentData().remove(NBT_X);
		entity.getPersistentData().remove(NBT_Z);
		level.getChunkSource().chunkMap.getDistanceManager().removeRegionTicket(AIRDROP_TICKET, chunk, TICKET_RADIUS, entity.getUUID());
	}
}
