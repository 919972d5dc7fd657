package functional;

/** Stand-in for the transport runtime's supplier callback: gives a value when executed. */
public interface Supplier {
    Object execute();
}
