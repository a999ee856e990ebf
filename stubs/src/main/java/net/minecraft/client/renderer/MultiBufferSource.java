// Stand-in for Minecraft 1.20.1's MultiBufferSource: the buffer source records the vertices each render type draws.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /**
     * Like the game's immediate source: one type is built at a time; asking for another type, or
     * ending the batch, "draws" the built vertices, i.e. appends them to {@link #vertices(String)}.
     * Each vertex is {x, y, z, red, green, blue, alpha}: the position after the matrix, colour 0..255.
     */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, List<float[]>> drawn = new LinkedHashMap<>();
        private final List<float[]> building = new ArrayList<>();
        private final Builder builder = new Builder();
        private RenderType buildingType;

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Any new type ends the one being built; the game keeps types with fixed buffers open
            // until endBatch.
            if (type != buildingType) {
                m_109911_();
                buildingType = type;
            }
            return builder;
        }

        /** endBatch(type) */
        public void m_109912_(RenderType type) {
            // Only the type being built is ended; the game can also end a type held in its fixed
            // buffers.
            if (type == buildingType)
                m_109911_();
        }

        /** endBatch() */
        public void m_109911_() {
            if (buildingType != null && !building.isEmpty())
                drawn.computeIfAbsent(buildingType, t -> new ArrayList<>()).addAll(building);
            building.clear();
            buildingType = null;
        }

        public List<float[]> vertices(String typeName) {
            List<float[]> found = new ArrayList<>();
            drawn.forEach((type, list) -> {
                if (type.name().equals(typeName))
                    found.addAll(list);
            });
            return found;
        }

        public void clear() {
            drawn.clear();
            building.clear();
            buildingType = null;
        }

        private final class Builder implements VertexConsumer {
            private float[] vertex;

            @Override
            public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
                Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
                vertex = new float[] {p.x, p.y, p.z, 255, 255, 255, 255};
                return this;
            }

            @Override
            public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
                vertex[3] = red;
                vertex[4] = green;
                vertex[5] = blue;
                vertex[6] = alpha;
                return this;
            }

            @Override
            public void m_5752_() {
                building.add(vertex);
                vertex = null;
            }
        }
    }
}
