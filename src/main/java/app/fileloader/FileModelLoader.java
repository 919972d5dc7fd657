package app.fileloader;

import decode.DecodeOptions;
import decode.Decoder;

import resource.Resource;

import java.io.File;

/**
 * Accepts every model as a File; a non-File model fails with ClassCastException in decode, since
 * handles never checks the type.
 */
public final class FileModelLoader implements Decoder {

    @Override
    public final boolean handles(Object model, DecodeOptions options) {
        File file = (File) model;
        return true;
    }

    @Override
    public final Resource decode(Object model, int width, int height, DecodeOptions options) {
        File file = (File) model;
        return new FileResource(file);
    }
}
