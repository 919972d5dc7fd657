package store;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.android.datatransport.runtime.TransportContext;

/** Stand-in for the transport runtime's event store: events kept in memory, grouped by context. */
public final class EventStore {
    /**
     * Memory only; the transport runtime keeps events in SQLite.
     */
    private final Map<TransportContext, List<Object>> events = new LinkedHashMap<>();

    public synchronized void persist(TransportContext context, Object event) {
        List<Object> list = events.get(context);
        if (list == null) {
            list = new ArrayList<>();
            events.put(context, list);
        }
        list.add(event);
    }

    public synchronized List<Object> loadAll() {
        List<Object> all = new ArrayList<>();
        for (List<Object> list : events.values()) {
            all.addAll(list);
        }
        return all;
    }

    public synchronized List<TransportContext> loadContexts() {
        return new ArrayList<>(events.keySet());
    }
}
