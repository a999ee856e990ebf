// Stand-in for Minecraft 1.20.1's InteractionHand.
package net.minecraft.world;

/**
 * Vanilla also has OFF_HAND.
 */
public enum InteractionHand { MAIN_HAND }
