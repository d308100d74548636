/*
 * Creates a one-element list by delegating to E_UnmodifiableLists, which rejects null and forbids
 * changes.
 */
package com.kunminx.mymusic.e_youtube;

import java.util.List;

public abstract class E_ImmutableLists {
    public static <E> List<E> of(E e1) {
        return E_UnmodifiableLists.of(e1);
    }
}
