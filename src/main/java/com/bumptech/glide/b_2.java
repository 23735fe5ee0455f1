package com.bumptech.glide;

import descriptors.ContextualKind;
import descriptors.Descriptor;
import descriptors.DescriptorBuilder;
import descriptors.DescriptorImpl;

import kotlin.jvm.functions.Function1;

/** The name some classes use for building a serial descriptor: c runs the builder action and builds it. */
public final class b_2 {
    private b_2() {
    }

    public static Descriptor c(String serialName, ContextualKind kind, Descriptor[] typeParameters, Function1<DescriptorBuilder, ?> builderAction) {
        if (serialName.trim().isEmpty()) {
            throw new IllegalArgumentException("Blank serial names are prohibited");
        }
        DescriptorBuilder builder = new DescriptorBuilder(serialName);
        builderAction.invoke(builder);
        return new DescriptorImpl(builder);
    }
}
