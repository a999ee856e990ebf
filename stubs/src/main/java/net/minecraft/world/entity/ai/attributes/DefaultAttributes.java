// Stand-in for Minecraft 1.20.1's DefaultAttributes: the attribute supplier registered for each entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    /** Host side: filled through EntityAttributeCreationEvent. */
    public static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> SUPPLIERS = new HashMap<>();
    private static final AttributeSupplier DEFAULT = AttributeSupplier.m_22244_().m_22265_();

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        // Unregistered types get an empty supplier here; Minecraft gives null.
        return SUPPLIERS.getOrDefault(type, DEFAULT);
    }
}
