// Stand-in for Minecraft 1.20.1's ShaderInstance: shaders are not compiled here, only referenced.
package net.minecraft.client.renderer;

/**
 * Empty; the game's class holds a compiled shader program.
 */
public class ShaderInstance {
}
