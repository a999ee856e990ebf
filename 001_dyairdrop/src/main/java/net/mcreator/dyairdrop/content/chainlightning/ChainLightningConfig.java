/*
 * Defines the chain_lightning config section: jump range in blocks (1 to 16, default 6), damage
 * per secondary target (0.5 to 40, default 3) and per-player cooldown in ticks (1 to 200, default
 * 8). ChainLightning reads each value with get() on every chain, so it always uses what SPEC
 * currently holds.
 */
package net.mcreator.dyairdrop.content.chainlightning;

import net.minecraftforge.common.ForgeConfigSpec;

public final class ChainLightningConfig {
	public static final ForgeConfigSpec SPEC;

	static final ForgeConfigSpec.DoubleValue RANGE;
	static final ForgeConfigSpec.DoubleValue DAMAGE;
	static final ForgeConfigSpec.IntValue COOLDOWN;

	static {
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		builder.push("chain_lightning");
		RANGE = builder.comment("Maximum distance per jump in blocks.").defineInRange("jump_range", 6.0, 1.0, 16.0);
		DAMAGE = builder.comment("Damage dealt to each secondary target in health points.")
				.defineInRange("jump_damage", 3.0, 0.5, 40.0);
		COOLDOWN = builder.comment("Ticks between chains for the same attacker.")
				.defineInRange("cooldown_ticks", 8, 1, 200);
		builder.pop();
		SPEC = builder.build();
	}

	private ChainLightningConfig() {
	}
}
