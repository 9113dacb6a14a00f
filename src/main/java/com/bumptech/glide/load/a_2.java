/*
 * Asks a list of image header parsers, in order, for an image's type or for an integer header
 * value, reading from a rewindable file descriptor, an InputStream or a ByteBuffer. Each public
 * method wraps its source in a small callback and hands it to one of two loops. The loops return
 * the first answer that is not the "unknown" value, which is -1 or ImageType.UNKNOWN. Streams are
 * marked and reset around each parser call, and descriptors are fetched again after each one, so
 * every parser reads from the same start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.D_2;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import k1.b_2;

public abstract class a_2 {

  /**
   * A callback that asks one parser for an integer result from a source the caller has captured.
   */
  private interface g_2 {
    int a(ImageHeaderParser parser) throws IOException;
  }

  private interface h_2 {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * Opens a fresh D_2-buffered stream over the descriptor for each parser and closes it
   * afterwards. It then calls rewinder.a() again so the next parser gets the descriptor back from
   * the rewinder.
   */
  public static int a(List parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new D_2(new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.d(is, byteArrayPool);
        } finally {
          // A failed close is swallowed so it cannot hide the parser's own result or exception.
          if (is != null) {
            try {
              is.close();
            } catch (IOException ignored) {
              // Ignored.
            }
          }
          rewinder.a();
        }
      }
    });
  }

  /**
   * Returns -1 for a null stream. A stream without mark support is wrapped in D_2 so that mark and
   * reset can work.
   */
  public static int b(List parsers, final InputStream is, final b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    final InputStream toUse;
    if (!is.markSupported()) {
      toUse = new D_2(is, byteArrayPool);
    } else {
      toUse = is;
    }
    // Each parser reads from the marked position and the stream is reset afterwards.
    toUse.mark(5242880);
    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.d(toUse, byteArrayPool);
        } finally {
          toUse.reset();
        }
      }
    });
  }

  /**
   * Returns -1 for a null buffer. Otherwise the same buffer instance goes to each parser in turn.
   */
  public static int c(List parsers, final ByteBuffer byteBuffer, final b_2 byteArrayPool) throws IOException {
    if (byteBuffer == null) {
      return -1;
    }

    return d(parsers, new g_2() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        return parser.b(byteBuffer, byteArrayPool);
      }
    });
  }

  /**
   * Returns the first result that is not -1. For parsers answering -1, 6 and 3, the loop stops at
   * the second and returns 6. An empty list gives -1, and any parser exception ends the loop.
   */
  private static int d(List parsers, g_2 getter) throws IOException {
    int result;
    for (int i = 0, size = parsers.size(); i < size; i++) {
      result = getter.a((ImageHeaderParser) parsers.get(i));
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * The type counterpart of a(). It opens, closes and re-fetches the descriptor per parser in the
   * same way, but calls parser.c on the stream.
   */
  public static ImageHeaderParser.ImageType e(List parsers, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        InputStream is = null;
        try {
          is = new D_2(new FileInputStream(rewinder.a().getFileDescriptor()), byteArrayPool);
          return parser.c(is);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException ignored) {
              // Ignored.
            }
          }
          rewinder.a();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType f(List parsers, final InputStream is, final b_2 byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream toUse;
    if (!is.markSupported()) {
      toUse = new D_2(is, byteArrayPool);
    } else {
      toUse = is;
    }
    // With a 5242880-byte (5 MiB) read limit, reset() can return to the mark as long as a parser
    // reads no more than that many bytes.
    toUse.mark(5242880);

    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.c(toUse);
        } finally {
          toUse.reset();
        }
      }
    });
  }

  /**
   * A null buffer yields UNKNOWN. No byte array pool is needed here because parser.a takes only
   * the buffer.
   */
  public static ImageHeaderParser.ImageType g(List parsers, final ByteBuffer byteBuffer) throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return h(parsers, new h_2() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        return parser.a(byteBuffer);
      }
    });
  }

  /**
   * Uses the same first-answer loop as d(), but with UNKNOWN as the "no answer" value. UNKNOWN is
   * also what an empty list returns.
   */
  private static ImageHeaderParser.ImageType h(List parsers, h_2 getter) throws IOException {
    ImageHeaderParser.ImageType result;
    for (int i = 0, size = parsers.size(); i < size; i++) {
      result = getter.a((ImageHeaderParser) parsers.get(i));
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

}
