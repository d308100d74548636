/*
 * Copies the varargs into a read-only list and throws NullPointerException for any null element;
 * called with no arguments it returns an empty read-only list.
 */
package com.kunminx.mymusic.e_youtube;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class E_UnmodifiableLists {

    public static <T> List<T> of(T... array) {
        List<T> list = new ArrayList<>(array.length);
        for (T element : array) {
            // The check runs before each add, so no partly built list is ever returned.
            if (element == null) {
                throw new NullPointerException();
            }
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }

}
