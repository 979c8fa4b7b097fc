/*
 * Orders maps by the value under one key, converted through FaceValue to a number and compared as
 * a double, so 2 sorts before 10.
 */
package com.zoho.face.runtime;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders maps by the number under a key.
 */
@SuppressWarnings("rawtypes")
public class IntegerSort implements Comparator<Map> {

    private final String key;

    public IntegerSort(String key) {
        this.key = key;
    }

    @Override
    public int compare(Map first, Map second) {
        return Double.compare(new FaceValue(first.get(key)).toNumber().doubleValue(), new FaceValue(second.get(key)).toNumber().doubleValue());
    }
}
