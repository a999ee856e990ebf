// Stand-in for Minecraft 1.20.1's TicketType: a named kind of chunk ticket.
package net.minecraft.server.level;

import java.util.Comparator;

public class TicketType<T> {
    private final String name;

    private TicketType(String name) {
        this.name = name;
    }

    public static <T> TicketType<T> create(String name, Comparator<? super T> comparator, int lifespan) {
        // Ignores comparator and lifespan, which vanilla uses.
        return new TicketType<>(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
