// Stand-in for Minecraft 1.20.1's DamageType: a kind of damage, read from data/<namespace>/damage_type/<path>.json.
package net.minecraft.world.damagesource;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId, float exhaustion) {
    /** Host side: the type's data file; built-in (minecraft) types without one use their path as message id. */
    public static DamageType load(ResourceKey<DamageType> key) {
        ResourceLocation id = key.m_135782_();
        String file = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        try (InputStream in = DamageType.class.getClassLoader().getResourceAsStream(file)) {
            // A minecraft type without a data file gets its path as message id and 0.1 exhaustion
            // here; Minecraft reads every type from data.
            if (in == null)
                return "minecraft".equals(id.getNamespace()) ? new DamageType(id.getPath(), 0.1F) : null;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
