// Stand-in for Forge's IEventBus: register listeners, post events by priority.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener);

    boolean post(Event event);

    static IEventBus create() {
        return new IEventBus() {
            record Listener(EventPriority priority, Class<?> type, boolean receiveCanceled, Consumer<Event> call) {}

            private final List<Listener> listeners = new ArrayList<>();

            @Override
            public void register(Object target) {
                boolean statics = target instanceof Class<?>;
                Class<?> owner = statics ? (Class<?>) target : target.getClass();
                // Takes declared methods of any access and none inherited, whereas Forge scans
                // public methods, inherited ones included.
                for (Method m : owner.getDeclaredMethods()) {
                    SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
                    // Methods with other than one parameter are skipped silently; Forge throws
                    // IllegalArgumentException for them.
                    if (sub == null || Modifier.isStatic(m.getModifiers()) != statics || m.getParameterCount() != 1)
                        continue;
                    m.setAccessible(true);
                    Object receiver = statics ? null : target;
                    listeners.add(new Listener(sub.priority(), m.getParameterTypes()[0], sub.receiveCanceled(), e -> {
                        try {
                            m.invoke(receiver, e);
                        } catch (ReflectiveOperationException ex) {
                            Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                            if (cause instanceof RuntimeException re)
                                throw re;
                            if (cause instanceof Error err)
                                throw err;
                            throw new RuntimeException(cause);
                        }
                    }));
                }
                listeners.sort(Comparator.comparing(Listener::priority));
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> void addListener(EventPriority priority, Class<T> type, Consumer<T> listener) {
                listeners.add(new Listener(priority, type, false, e -> listener.accept((T) e)));
                listeners.sort(Comparator.comparing(Listener::priority));
            }

            @Override
            public boolean post(Event event) {
                for (Listener l : List.copyOf(listeners)) {
                    if (l.type().isInstance(event) && (!event.isCanceled() || l.receiveCanceled()))
                        l.call().accept(event);
                }
                return event.isCanceled();
            }
        };
    }
}
