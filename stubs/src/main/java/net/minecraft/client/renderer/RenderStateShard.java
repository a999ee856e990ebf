// Stand-in for Minecraft 1.20.1's RenderStateShard: named pieces of render state; applying them to OpenGL is a no-op.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public class RenderStateShard {
    protected final String name;

    protected RenderStateShard(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class TransparencyStateShard extends RenderStateShard {
        /**
         * Setup and clear are ignored; the game runs them around each draw.
         */
        public TransparencyStateShard(String name, Runnable setup, Runnable clear) {
            super(name);
        }
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public DepthTestStateShard(String name, int function) {
            super("depth_test[" + name + "=" + function + "]");
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        /**
         * The supplier is ignored; the game binds the shader it supplies.
         */
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader");
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            super("cull[" + cull + "]");
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        public LightmapStateShard(boolean lightmap) {
            super("lightmap[" + lightmap + "]");
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean colour, boolean depth) {
            super("write_mask[colour=" + colour + ",depth=" + depth + "]");
        }
    }
}
