// Stand-in for Forge, not the real game.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Calls every static annotated method of registered classes, even after cancellation and ignoring
 * priority, unlike Forge.
 */
public class EventBus {
    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    public void register(Class<?> subscriber) { subscribers.add(subscriber); }
    public boolean post(Object event) {
        for (Class<?> c : subscribers) for (Method m : c.getMethods())
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) && m.getParameterTypes()[0].isInstance(event)) {
                try { m.invoke(null, event); } catch (InvocationTargetException e) { throw new RuntimeException(e.getCause()); } catch (IllegalAccessException e) { throw new RuntimeException(e); }
            }
        return event instanceof Event e && e.isCanceled();
    }
}
