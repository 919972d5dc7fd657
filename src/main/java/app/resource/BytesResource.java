/*
 * A Glide Resource that holds a non-null byte array and returns that same array from get. Its size
 * is the array length in bytes, and recycle does nothing.
 */
package app.resource;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that wraps a byte array.
 */
public final class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // Throws when bytes is null, so get and getSize never see null.
        Preconditions.checkNotNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return bytes;
    }

    @Override
    public int getSize() {
        // For example, a 1024-byte array reports 1024.
        return bytes.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
