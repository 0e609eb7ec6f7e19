package com.dalrario.nucleuslib.core;

import java.util.Collection;

// A collection that can be bounded.
public interface BoundedCollection<E> extends Collection<E> {

    /**
     * The largest number of elements the collection is meant to hold.
     */
    int maxSize();

    boolean isFull();
}
