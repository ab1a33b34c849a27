// Stand-in for the engine's growable array: public size, add, get, first, iteration.
package com.badlogic.gdx.utils;

import java.util.Iterator;

public class Array<T> implements Iterable<T> {
    public Object[] items = new Object[16];
    public int size;

    public void add(T value) {
        if (size == items.length)
            items = java.util.Arrays.copyOf(items, size * 2 + 1);
        items[size++] = value;
    }


    @SuppressWarnings("unchecked")
    public T get(int index) {
        if (index >= size)
            throw new IndexOutOfBoundsException("index can't be >= size: " + index + " >= " + size);
        return (T) items[index];
    }

    public T first() {
        if (size == 0)
            throw new IllegalStateException("Array is empty.");
        return get(0);
    }

    public void clear() {
        java.util.Arrays.fill(items, 0, size, null);
        size = 0;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            @Override
            public boolean hasNext() {
                return index < size;
            }

            @Override
            public T next() {
                // Past the end this throws IndexOutOfBoundsException, where libGDX's iterator
                // throws NoSuchElementException.
                return get(index++);
            }
        };
    }
}
