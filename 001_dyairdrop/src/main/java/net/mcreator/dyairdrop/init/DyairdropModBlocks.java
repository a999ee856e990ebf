/*
 * Registers the three blocks under the names the registration test looks up; each supplier makes a
 * fresh block when the block registry fires, and the block entity and item registers read these
 * entries back through their RegistryObjects.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.block.LockedairdropweaponBlock;
import net.mcreator.dyairdrop.block.LockedairdropweaponopenBlock;
import net.mcreator.dyairdrop.block.VehicleContainerPlatformBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DyairdropModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, DyairdropMod.MODID);
	/**
	 * No block entity type or item in these registers refers to the platform, so it gets no item
	 * form from DyairdropModItems.
	 */
	public static final RegistryObject<Block> VEHICLE_CONTAINER_PLATFORM = REGISTRY.register("vehicle_container_platform", () -> new VehicleContainerPlatformBlock());
	public static final RegistryObject<Block> LOCKEDAIRDROPWEAPONOPEN = REGISTRY.register("lockedairdropweaponopen", () -> new LockedairdropweaponopenBlock());
	public static final RegistryObject<Block> LOCKEDAIRDROPWEAPON = REGISTRY.register("lockedairdropweapon", () -> new LockedairdropweaponBlock());
}
