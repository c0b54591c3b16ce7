/*
 * A transformation that leaves resources unchanged: b returns the given resource as is, at any
 * requested size, and a adds nothing to the digest. One shared INSTANCE serves every use.
 */
package app.imagedecode;

import b4.w_2;

import com.bumptech.glide.h_2;

import java.security.MessageDigest;

import z3.l_2;

public final class NoOpTransformation<T> implements l_2<T> {
    public static final NoOpTransformation INSTANCE;

    @Override
    public final void a(MessageDigest messageDigest) {
    }

    @Override
    public final w_2 b(h_2 context, w_2 resource, int outWidth, int outHeight) {
        return resource;
    }

    static {
        INSTANCE = new NoOpTransformation();
    }
}
