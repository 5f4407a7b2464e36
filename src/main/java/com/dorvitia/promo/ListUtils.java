package com.dorvitia.promo;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * Copies the lists in order into a new list. A null element in lists makes addAll throw
     * NullPointerException.
     */
    public static <E> List<E> concatLists(List<E>... lists) {
        List<E> result = new ArrayList<>();
        for (List<E> list : lists) {
            result.addAll(list);
        }
        return result;
    }
}
