// Stand-in for Minecraft 1.20.1's RenderType: a named render type with its state shards; only what the mods call.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.resources.ResourceLocation;

public class RenderType extends RenderStateShard {
    /**
     * Built with no shards, unlike the game's GUI types, which carry their shader and transparency
     * state.
     */
    private static final RenderType GUI_OVERLAY = new RenderType("gui_overlay", CompositeState.m_110628_().m_110691_(false));
    private static final RenderType GUI_TEXT_HIGHLIGHT = new RenderType("gui_text_highlight", CompositeState.m_110628_().m_110691_(false));
    private static final Map<ResourceLocation, RenderType> ENTITY_CUTOUT_NO_CULL = new HashMap<>();

    private final CompositeState state;

    private RenderType(String name, CompositeState state) {
        super(name);
        this.state = state;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        // Format, mode, buffer size and the two flags are dropped; the game's type keeps them to
        // set up and upload its buffer.
        return new RenderType(name, state);
    }

    /** entityCutoutNoCull: one type per texture. */
    public static RenderType m_110458_(ResourceLocation texture) {
        // Holds only the texture shard; the game's type also sets shader, cull, lightmap and
        // overlay state.
        return ENTITY_CUTOUT_NO_CULL.computeIfAbsent(texture, t -> new RenderType("entity_cutout_no_cull",
                new CompositeState(List.of(new RenderStateShard("texture[" + t + "]")), false)));
    }

    /** guiOverlay */
    public static RenderType m_286086_() {
        return GUI_OVERLAY;
    }

    /** guiTextHighlight */
    public static RenderType m_285783_() {
        return GUI_TEXT_HIGHLIGHT;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return "RenderType[" + name + ":" + state + "]";
    }

    public static final class CompositeState {
        private final List<RenderStateShard> shards;
        private final boolean outline;

        private CompositeState(List<RenderStateShard> shards, boolean outline) {
            this.shards = shards;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        @Override
        public String toString() {
            return "CompositeState[" + shards + ", outline=" + outline + "]";
        }

        public static final class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard shard) {
                shards.add(shard);
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                return add(shader);
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                return add(transparency);
            }

            public CompositeStateBuilder m_110663_(DepthTestStateShard depthTest) {
                return add(depthTest);
            }

            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                return add(cull);
            }

            public CompositeStateBuilder m_110671_(LightmapStateShard lightmap) {
                return add(lightmap);
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                return add(writeMask);
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(List.copyOf(shards), outline);
            }
        }
    }
}
