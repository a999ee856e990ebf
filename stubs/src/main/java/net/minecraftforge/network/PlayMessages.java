// Stand-in for Forge's PlayMessages: the entity spawn message (the client shares the server's world, so it
// carries nothing).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.Entity;

public class PlayMessages {
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
        /**
         * Entity ignored; Forge's message carries its spawn data.
         */
        public SpawnEntity(Entity entity) {
        }
    }
}
