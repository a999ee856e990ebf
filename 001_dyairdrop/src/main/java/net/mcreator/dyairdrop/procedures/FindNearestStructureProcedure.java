/*
 * Locates the nearest structure matching a tag around an entity and returns its coordinates as "x,
 * y, z", or an empty string when there is none or on the client.
 */
package net.mcreator.dyairdrop.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.levelgen.structure.Structure;

public class FindNearestStructureProcedure {
	public static String findNearestStructure(Entity entity, String structureId) {
		if (entity.level() instanceof ServerLevel serverLevel) {
			// The id names a structure tag, not a single structure. A malformed id makes
			// ResourceLocation throw.
			TagKey<Structure> structureTag = TagKey.create(Registries.STRUCTURE, new ResourceLocation(structureId));
			BlockPos entityPos = new BlockPos(entity.getBlockX(), entity.getBlockY(), entity.getBlockZ());
			// 100 is the search radius in chunks. Passing false means already-discovered
			// structures are not skipped.
			BlockPos nearestPos = serverLevel.findNearestMapStructure(structureTag, entityPos, 100, false);
			// No matching structure within the search radius
			if (nearestPos == null)
				return "";
			return nearestPos.getX() + ", " + nearestPos.getY() + ", " + nearestPos.getZ();
		}
		return "";
	}
}
