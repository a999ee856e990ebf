/*
 * Gives both crate blocks a BlockItem with default properties.
 */
package net.mcreator.dyairdrop.init;

import net.mcreator.dyairdrop.DyairdropMod;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DyairdropModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, DyairdropMod.MODID);
	public static final RegistryObject<Item> LOCKEDAIRDROPWEAPONOPEN = block(DyairdropModBlocks.LOCKEDAIRDROPWEAPONOPEN);
	public static final RegistryObject<Item> LOCKEDAIRDROPWEAPON = block(DyairdropModBlocks.LOCKEDAIRDROPWEAPON);

	/**
	 * The item takes the block's registry path, read from getId() before registration, while
	 * block.get() waits inside the supplier until the block exists; the open-crate test places its
	 * block through this item.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
