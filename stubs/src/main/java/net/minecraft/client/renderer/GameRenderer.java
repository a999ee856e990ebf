// Stand-in for Minecraft 1.20.1's GameRenderer: the main camera; shaders are not compiled here.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    /** getPositionColorShader */
    public static ShaderInstance m_172811_() {
        // Always null, unlike the game, which returns the loaded shader.
        return null;
    }

    /** getMainCamera */
    public Camera m_109153_() {
        return mainCamera;
    }
}
