/*
 * Holds the server-wide chain lightning state in the saved data of one level under DATA_NAME. Only
 * the enabled flag is written to and read from disk. A newly created state starts disabled, and
 * per-player cooldown ticks live only in memory, starting empty after each load.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

final class ChainLightningState extends SavedData {
	private static final String DATA_NAME = "dyairdrop_chain_lightning";
	private static final String ENABLED = "Enabled";

	/**
	 * Players are held as weak keys, so entries for player objects that are no longer referenced
	 * can be dropped without explicit removal.
	 */
	private final Map<ServerPlayer, Long> lastChainTick = new WeakHashMap<>();
	private boolean enabled;

	static ChainLightningState get(MinecraftServer server) {
		return server.m_129783_().m_8895_().m_164861_(ChainLightningState::load, ChainLightningState::new,
				DATA_NAME);
	}

	private static ChainLightningState load(CompoundTag tag) {
		ChainLightningState state = new ChainLightningState();
		state.enabled = tag.m_128471_(ENABLED);
		return state;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		tag.m_128379_(ENABLED, enabled);
		return tag;
	}

	boolean isEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			// Switching on or off clears every cooldown; setting the value it already has changes
			// nothing.
			lastChainTick.clear();
			m_77762_();
		}
	}

	boolean isOnCooldown(ServerPlayer player, long tick, int cooldown) {
		Long lastTick = lastChainTick.get(player);
		// With a cooldown of 8 and a last chain at tick 100, tick 107 gives 7 and is still on
		// cooldown, while tick 108 is not. A player with no entry is never on cooldown.
		return lastTick != null && tick - lastTick < cooldown;
	}

	void markTriggered(ServerPlayer player, long tick) {
		lastChainTick.put(player, tick);
	}
}
