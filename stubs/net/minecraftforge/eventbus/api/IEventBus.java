// Stand-in for Forge's event bus (stubs/, not the real one): it finds Forge's own @SubscribeEvent
// methods and hands dispatch on to a real net.neoforged bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class IEventBus {

    private final net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
    private final Set<Class<?>> registered = new HashSet<>();

    /** Adds the static @SubscribeEvent methods of the class; a class registered again is ignored. */
    @SuppressWarnings("unchecked")
    public void register(Class<?> subscriber) {
        if (!registered.add(subscriber)) return;
        for (Method method : subscriber.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                bus.addListener((Class<Event>) method.getParameterTypes()[0], event -> invoke(method, event));
            }
        }
    }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends Event> void addListener(Consumer<T> listener) { bus.addListener(listener); }

    /** True when a listener canceled the event. */
    public boolean post(Event event) {
        bus.post(event);
        return event instanceof ICancellableEvent cancellable && cancellable.isCanceled();
    }
}
