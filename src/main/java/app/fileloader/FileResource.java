/*
 * Wraps a non-null File as a Glide Resource whose get returns that same File; recycle does
 * nothing.
 */
package app.fileloader;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class FileResource implements Resource {
    public final File file;

    public FileResource(File file) {
        Preconditions.checkNotNull(file);
        this.file = file;
    }

    @Override
    public final void recycle() {

    }

    @Override
    public final int getSize() {
        // A fixed size of 1, whatever the file's length, for Glide's cache size accounting.
        return 1;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }
}
