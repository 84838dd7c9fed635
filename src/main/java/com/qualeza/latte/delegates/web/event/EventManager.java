/*
 * Process-wide registry from action name to Event: addEvent registers or replaces an entry, and
 * createEvent looks a name up and falls back to a fresh UndefineEvent.
 */
package com.qualeza.latte.delegates.web.event;

import java.util.HashMap;

/**
 * 事件名到 Event 的登记表（单例）
 */
public final class EventManager {

    private final HashMap<String, Event> EVENTS = new HashMap<>();

    private EventManager() {
    }

    /**
     * The holder class delays creating the instance until the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static final class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized EventManager addEvent(String name, Event event) {
        EVENTS.put(name, event);
        return this;
    }

    /**
     * @return 登记过的事件；未登记的名字得到 UndefineEvent
     */
    public synchronized Event createEvent(String action) {
        final Event event = EVENTS.get(action);
        if (event == null) {
            return new UndefineEvent();
        }
        return event;
    }
}
