package com.quavivia.driver.eventbus;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event bus: otto's Bus on the main thread. post hops to the main looper when it is
 * called from another thread. An event that no one subscribes to is kept, the last one of each
 * class, until a screen that opens later takes it.
 */
public class EventBus extends Bus {

    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Class<?>, Object> DEAD_EVENTS = new ConcurrentHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
        super(ThreadEnforcer.MAIN);
        register(new DeadEventStore());
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.super.post(event);
                }
            });
        }
    }

    public static boolean containDeadEvent(Class<?> type) {
        return DEAD_EVENTS.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getDeadEvent(Class<T> type) {
        return (T) DEAD_EVENTS.get(type);
    }

    public static void removeDeadEvent(Class<?> type) {
        DEAD_EVENTS.remove(type);
    }

    static class DeadEventStore {
        @Subscribe
        public void onDeadEvent(DeadEvent dead) {
            DEAD_EVENTS.put(dead.event.getClass(), dead.event);
        }
    }
}
