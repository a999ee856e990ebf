/*
 * The choices for which players see a dropped airdrop's waypoint; RADIUS reads
 * global_waypoint_radius.
 */
package net.mcreator.dyairdrop.configuration;

public enum GlobalWaypointScope {
	ALL, DIMENSION, RADIUS, NONE
}
