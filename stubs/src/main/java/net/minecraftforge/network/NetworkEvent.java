// Stand-in for Forge's NetworkEvent: the context a message handler receives.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The host runs everything on one thread, so queued work runs at once. */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }

        /**
         * Ignored; Forge records the flag.
         */
        public void setPacketHandled(boolean packetHandled) {
        }

        public ServerPlayer getSender() {
            return sender;
        }
    }
}
