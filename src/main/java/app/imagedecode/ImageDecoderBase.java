/*
 * Adapts ImageDecoder.Source input to the j_2 interface. b casts the source and hands it to
 * decodeImage. decodeImage reads four values from the h_2 options, packs them with the size into a
 * DecodeOptions and passes everything to the subclass's decodeResource. Every instance shares one
 * q_2, held in the static q_2.j and created by the first constructor to run.
 */
package app.imagedecode;

import android.graphics.ImageDecoder;

import b4.w_2;

import i4.d_2;
import i4.k_2;
import i4.l_2;
import i4.q_2;

import java.io.IOException;

import z3.b_2;
import z3.g_2;
import z3.h_2;
import z3.i_2;
import z3.j_2;

public abstract class ImageDecoderBase<T> implements j_2 {
    public final q_2 pool;

    @Override
    public final boolean a(Object source, h_2 options) {
        // The cast throws ClassCastException for any other source type; any ImageDecoder.Source is
        // accepted.
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
        return true;
    }

    @Override
    public final w_2 b(Object src, int width, int height, h_2 options) throws IOException {
        Object data = src;
        return this.decodeImage((ImageDecoder.Source) data, width, height, options);
    }

    public abstract d_2 decodeResource(ImageDecoder.Source source, int width, int height, DecodeOptions args) throws IOException;

    public final d_2 decodeImage(ImageDecoder.Source source, int width, int height, h_2 options) throws IOException {
        boolean allocateAsPowerOfTwo = false;
        b_2 decodeFormat = options.c(l_2.f_3);
        k_2 downsampleStrategy = options.c(k_2.f);
        g_2<Boolean> allowHardwareKey = l_2.i;
        // Checking for null first stops an absent option from throwing on unboxing, so the flag is
        // true only when a true value is stored.
        if (options.c(allowHardwareKey) != null && options.c(allowHardwareKey)) {
            allocateAsPowerOfTwo = true;
        }
        i_2 frameSizeMultiplier = options.c(l_2.g);
        return this.decodeResource(source, width, height, new DecodeOptions(this, width, height, allocateAsPowerOfTwo, decodeFormat, downsampleStrategy, frameSizeMultiplier));
    }

    public ImageDecoderBase() {
        // Lazily creates the shared q_2 instance
        if (q_2.j == null) {
            synchronized (q_2.class) {
                // The second check, made under the class lock, lets only one of several racing
                // constructors create the instance.
                if (q_2.j == null) {
                    q_2.j = new q_2();
                }
            }
        }

        pool = q_2.j;

    }
}
