/*
 * Builds an Android Bundle from Kotlin key/value pairs by storing each value with the Bundle
 * setter for its type. It also holds a helper that throws the index-overflow error.
 */
package collections;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

/**
 * Small helpers: a Bundle from key/value pairs, and the index-overflow error of indexed loops.
 */
public final class CoroutineUtilsKt {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private CoroutineUtilsKt() {
    }

    /** A Bundle holding each pair's value under its key (null, String, CharSequence, numbers, ...). */
    public static Bundle bundleOf(Pair... pairs) {
        // The pair count is only an initial capacity hint for the Bundle.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            // Every key must be a String, or this cast throws ClassCastException.
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            // A null value is still kept under its key, stored as a null String.
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                bundle.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(key, (Double) value);
            } else if (value instanceof Float) {
                bundle.putFloat(key, (Float) value);
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof CharSequence) {
                bundle.putCharSequence(key, (CharSequence) value);
            } else if (value instanceof Bundle) {
                bundle.putBundle(key, (Bundle) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + '"');
            }
        }
        return bundle;
    }

    /**
     * Always throws ArithmeticException and never returns normally.
     */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
