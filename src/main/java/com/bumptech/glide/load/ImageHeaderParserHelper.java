/*
 * Asks a list of ImageHeaderParser instances, in order, for an image's orientation or type and
 * returns the first definite answer. Every parser reads from the same starting point: the stream
 * overloads mark the stream and reset it after each parser, and the ByteBuffer overload rewinds
 * the buffer. An empty parser list gives -1 or ImageType.UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserHelper {
	
	public static int getOrientation(ArrayPool pool, InputStream stream, List parsers) throws IOException {
		int orientation = -1;
		if (stream == null) {
			return -1;
		}
		// Every parser reads from the start, so the stream needs mark/reset; otherwise it is
		// wrapped in a pool-backed RecyclableBufferedInputStream.
		if (!stream.markSupported()) {
			stream = new RecyclableBufferedInputStream(stream, pool);
		}
		// reset is guaranteed only while each parser reads at most 5242880 bytes (5 × 1024 × 1024)
		// past this mark.
		stream.mark(5242880);
		int size = parsers.size();
		for (int i = 0; i < size; ++i) {
			ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
			int result;
			try {
				result = parser.getOrientation(stream, pool);
			} finally {
				// The reset runs in finally, so the stream is back at the mark even when a parser
				// throws; the exception still propagates and ends the loop.
				stream.reset();
			}
			if (result != -1) {
				orientation = result;
				break;
			}
		}
		return orientation;
	}
	
	public static ImageHeaderParser.ImageType getType(ArrayPool pool, InputStream stream, List parsers) throws IOException {
		if (stream == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		} else {
			if (!stream.markSupported()) {
				stream = new RecyclableBufferedInputStream(stream, pool);
			}
			stream.mark(5242880);
			int size = parsers.size();
		
			for (int i = 0; i < size; ++i) {
				ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
			
				ImageHeaderParser.ImageType type;
				try {
					type = parser.getType(stream);
				} finally {
					stream.reset();
				}
			
				if (type != ImageHeaderParser.ImageType.UNKNOWN) {
					return type;
				}
			}
		
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
	}
	
	public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
		if (buffer == null) {
			return ImageHeaderParser.ImageType.UNKNOWN;
		} else {
			int size = parsers.size();
		
			for (int i = 0; i < size; ++i) {
				ImageHeaderParser parser = parsers.get(i);
			
				ImageHeaderParser.ImageType type;
				try {
					type = parser.getType(buffer);
				} finally {
					// The buffer is rewound after every parser, including one that throws, so the
					// next parser starts from the beginning.
					ByteBufferUtil.rewind(buffer);
				}
			
				if (type != ImageHeaderParser.ImageType.UNKNOWN) {
					return type;
				}
			}
		
			return ImageHeaderParser.ImageType.UNKNOWN;
		}
	}
}
