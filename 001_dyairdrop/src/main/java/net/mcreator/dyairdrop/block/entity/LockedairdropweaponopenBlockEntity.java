/*
 * Stores the open crate's 27-slot inventory and serves it through a ChestMenu, with the literal
 * "lockedairdropweaponopen" as its default name; the base class supplies loot-table filling and
 * saving around the stack list returned here.
 */
package net.mcreator.dyairdrop.block.entity;

import net.mcreator.dyairdrop.init.DyairdropModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class LockedairdropweaponopenBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * The slot count is set only by this list, and m_6643_ reports the list's size, so the count
	 * and the menu built over this container agree.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

	public LockedairdropweaponopenBlockEntity(BlockPos position, BlockState state) {
		super(DyairdropModBlockEntities.LOCKEDAIRDROPWEAPONOPEN.get(), position, state);
	}

	@Override
	public int m_6643_() {
		return stacks.size();
	}

	@Override
	public Component m_6820_() {
		return Component.m_237113_("lockedairdropweaponopen");
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		return ChestMenu.m_39246_(id, inventory, this);
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	/**
	 * Replaces the list outright rather than copying into it, so a list of another size changes
	 * m_6643_ as well.
	 */
	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}
}
