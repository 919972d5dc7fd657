package app.fileloader;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

/**
 * Accepts every model as a File; a non-File model fails with ClassCastException in handles and
 * decode.
 */
public final class FileDecoder implements ResourceDecoder {

    @Override
    public final boolean handles(Object model, Options options) {
        // The cast is the only check; for a File the options play no part.
        File file = (File) model;
        return true;
    }

    @Override
    public final Resource decode(Object model, int width, int height, Options options) {
        File file = (File) model;
        // Nothing is decoded; the File itself becomes the resource.
        return new FileResource(file);
    }
}
