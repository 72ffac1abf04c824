/*
 * Asks an ordered list of ImageHeaderParser for an image's orientation or type, read from an
 * InputStream, a ByteBuffer or a ParcelFileDescriptorRewinder. Each public method wraps one parser
 * call in a g_2 or h_2 and hands it to d (orientation, where -1 means not found) or h (type, where
 * UNKNOWN means not found). Both return the first real answer. Between parsers the source is
 * brought back to its start, by mark and reset for streams and by rewinding for descriptors, so
 * each parser reads from the beginning.
 */
package com.bumptech.glide.load;

import a0.b_2;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import g0.w_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * g_2 and h_2 each hold one parser call over a fixed source, which lets d and h share the loop
     * for every kind of input.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * A null stream yields -1 without asking any parser.
     */
    public static int b(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final b_2 byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Streams lacking mark support are wrapped in w_2 with the pool before mark is called. The
        // mark limit 5242880 is 5 × 1024 × 1024 bytes, and by the InputStream contract reset may
        // fail once a parser reads past it.
        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        // Mark the start so every parser can reset to it.
        is.mark(5242880);
        final InputStream markedStream = is;
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // reset sits in finally so the next parser starts at the mark even after this
                    // one throws, though the exception still ends the search.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Tries parsers in list order and stops at the first result other than -1; an empty list, or
     * one where every parser returns -1, gives -1. Example: results -1 then 6 return 6, and the
     * third parser is never called. Any IOException from a parser ends the loop and propagates.
     */
    private static int d(@NonNull List<ImageHeaderParser> parsers, g_2 intParser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final int result = intParser.a(parser);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    @NonNull
    public static ImageHeaderParser.ImageType f(@NonNull List<ImageHeaderParser> parsers, @Nullable InputStream is, @NonNull final b_2 byteArrayPool) throws IOException {
        // Same null rule as b, with UNKNOWN as the answer.
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new w_2(is, byteArrayPool);
        }
        // Mark the start so every parser can reset to it.
        is.mark(5242880);
        final InputStream markedStream = is;
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType g(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                return parser.getType(buffer);
            }
        });
    }

    /**
     * Mirror of d with UNKNOWN as the sentinel, so the first type that is not UNKNOWN wins and an
     * empty list gives UNKNOWN.
     */
    @NonNull
    private static ImageHeaderParser.ImageType h(@NonNull List<ImageHeaderParser> parsers, h_2 typeParser)
            throws IOException {
        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            final ImageHeaderParser.ImageType result = typeParser.a(parser);
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static int a(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder rewinder, @NonNull final b_2 byteArrayPool) throws IOException {
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // Each parser gets a fresh FileInputStream over the rewound descriptor, wrapped in
                // w_2. Close failures are swallowed so they cannot replace the parser's result or
                // exception.
                try {
                    is = new w_2(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getOrientation(is, byteArrayPool);

                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewind again before the next parser runs.
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null buffer yields -1, and unlike the stream paths nothing is reset between parsers.
     */
    public static int c(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer, @NonNull final b_2 byteArrayPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(parsers, new g_2() {
            @Override
            public int a(ImageHeaderParser parser) throws IOException {
                return parser.getOrientation(buffer, byteArrayPool);
            }
        });
    }

    @NonNull
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public static ImageHeaderParser.ImageType e(@NonNull List<ImageHeaderParser> parsers,
            @NonNull final ParcelFileDescriptorRewinder rewinder,
            @NonNull final b_2 byteArrayPool) throws IOException {
        return h(parsers, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
                InputStream is = null;
                // Same per-parser open, close and rewind cycle as a, asking for the type instead.
                try {
                    is = new w_2(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return parser.getType(is);

                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            // Ignored.
                        }
                    }
                    // Rewind again before the next parser runs.
                    rewinder.rewindAndGet();
                }
            }
        });
    }
}
