package protobuf;

import java.util.ArrayList;

/** Stand-in for protobuf's internal list type that repeated proto fields are held in. */
public final class ProtoInternal {
    private ProtoInternal() {}

    public static final class ProtoList<E> extends ArrayList<E> {}
}
