/*
 * Registers the two crate block entity types, each bound to its block's registry entry and built
 * only when the registry fires.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.mcreator.dyairdrop.block.entity.LockedairdropweaponBlockEntity;
import net.mcreator.dyairdrop.block.entity.LockedairdropweaponopenBlockEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DyairdropModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, DyairdropMod.MODID);
	/**
	 * The open crate's type builds LockedairdropweaponopenBlockEntity, the one holding the 27-slot
	 * inventory.
	 */
	public static final RegistryObject<BlockEntityType<?>> LOCKEDAIRDROPWEAPONOPEN = register("lockedairdropweaponopen", DyairdropModBlocks.LOCKEDAIRDROPWEAPONOPEN, LockedairdropweaponopenBlockEntity::new);
	/**
	 * Both suppliers call block.get() inside the lambda, so they depend on the block registry
	 * being filled first, which Forge does before block entity types.
	 */
	public static final RegistryObject<BlockEntityType<?>> LOCKEDAIRDROPWEAPON = register("lockedairdropweapon", DyairdropModBlocks.LOCKEDAIRDROPWEAPON, LockedairdropweaponBlockEntity::new);

	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
