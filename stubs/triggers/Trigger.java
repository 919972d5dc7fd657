package triggers;

/**
 * Stand-in for in-app messaging's triggering condition proto: either a trigger type or an
 * analytics event name (the other part then keeps its proto default).
 */
public final class Trigger {
    public enum Type { UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND }

    public static final class Event {
        private final String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Type type;
    private final Event event;

    public Trigger(Type type) {
        this.type = type;
        this.event = new Event("");
    }

    public Trigger(String eventName) {
        this.type = Type.UNKNOWN_TRIGGER;
        this.event = new Event(eventName);
    }

    public Type getType() {
        return type;
    }

    public Event getEvent() {
        return event;
    }
}
