// Stand-in for Minecraft 1.20.1's Structure: a structure type with its tags (placed in a level by the host).
package net.minecraft.world.level.levelgen.structure;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Structure {
    private final Set<TagKey<Structure>> tags;

    public Structure(Set<TagKey<Structure>> tags) {
        this.tags = Set.copyOf(tags);
    }

    /** Host side: whether the structure carries the tag. */
    public boolean is(TagKey<Structure> tag) {
        return tags.contains(tag);
    }
}
