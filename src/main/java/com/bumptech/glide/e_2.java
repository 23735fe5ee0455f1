package com.bumptech.glide;

/** The name some coroutine classes use for kotlin.ResultKt: d0 is throwOnFailure. */
public final class e_2 {
    private e_2() {
    }

    public static void d0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
