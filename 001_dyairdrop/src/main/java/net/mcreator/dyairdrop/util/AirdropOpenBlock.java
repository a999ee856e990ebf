/*
 * Declares an empty marker interface with no methods, used only as a type tag.
 */
package net.mcreator.dyairdrop.util;

public interface AirdropOpenBlock {}
