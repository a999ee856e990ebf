/*
 * GlobalWaypointScope's choices plus SHOOTER, which signalgun_waypoint_scope uses by default.
 */
package net.mcreator.dyairdrop.configuration;

public enum SignalgunWaypointScope {
	SHOOTER, ALL, DIMENSION, RADIUS, NONE
}
