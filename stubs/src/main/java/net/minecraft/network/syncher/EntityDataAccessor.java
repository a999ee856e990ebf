// Stand-in for Minecraft 1.20.1's EntityDataAccessor: the id of one synched value and its serializer.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
