/*
 * Builds the COMMON config spec in a static block: waypoint scope and radius settings for dropped
 * and signal gun airdrops, the remove-on-open flag, and airdrop settings, each defined between a
 * push and a pop so its key lands under "waypoint" or "airdrop".
 */
package net.mcreator.dyairdrop.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class AirdropconfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<GlobalWaypointScope> GLOBAL_WAYPOINT_SCOPE;
	public static final ForgeConfigSpec.ConfigValue<Double> GLOBAL_WAYPOINT_RADIUS;
	public static final ForgeConfigSpec.ConfigValue<SignalgunWaypointScope> SIGNALGUN_WAYPOINT_SCOPE;
	public static final ForgeConfigSpec.ConfigValue<Double> SIGNALGUN_WAYPOINT_RADIUS;
	public static final ForgeConfigSpec.ConfigValue<Boolean> REMOVE_WAYPOINT_ON_OPEN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> FORCELOAD;
	public static final ForgeConfigSpec.ConfigValue<Double> ATTEMPTPUNISHMENT;
	static {
		BUILDER.push("waypoint");
		GLOBAL_WAYPOINT_SCOPE = BUILDER.comment("Players who get the waypoint of a dropped airdrop: ALL, DIMENSION, RADIUS or NONE").defineEnum("global_waypoint_scope", GlobalWaypointScope.ALL);
		GLOBAL_WAYPOINT_RADIUS = BUILDER.comment("Radius in blocks for RADIUS").defineInRange("global_waypoint_radius", 256.0, 0.0, 30000000.0);
		SIGNALGUN_WAYPOINT_SCOPE = BUILDER.comment("Players who get the waypoint of a signal gun airdrop: SHOOTER, ALL, DIMENSION, RADIUS or NONE").defineEnum("signalgun_waypoint_scope", SignalgunWaypointScope.SHOOTER);
		SIGNALGUN_WAYPOINT_RADIUS = BUILDER.comment("Radius in blocks for RADIUS").defineInRange("signalgun_waypoint_radius", 256.0, 0.0, 30000000.0);
		// The open-crate test flips this at run time with set, and the next crate opening reads
		// the new value.
		REMOVE_WAYPOINT_ON_OPEN = BUILDER.comment("Remove the waypoint when the crate is opened").define("remove_waypoint_on_open", true);
		BUILDER.pop();
		BUILDER.push("airdrop");
		FORCELOAD = BUILDER.comment("Keep the chunk of a falling airdrop loaded").define("forceload", true);
		// Defined without a range, so any double, zero or negative included, passes the spec.
		ATTEMPTPUNISHMENT = BUILDER.comment("Damage for a wrong password").define("attemptpunishment", 4.0);
		BUILDER.pop();
		// Built last, after every define and the final pop; a value defined after this line would
		// not be part of SPEC.
		SPEC = BUILDER.build();
	}
}
