package com.android.internal.util;

/**
 * Stand-in for a hidden framework interface that Fresco 1.9.0 still references but that is gone
 * from android-all for SDK 35.
 */
public interface Predicate<T> {
    boolean apply(T t);
}
