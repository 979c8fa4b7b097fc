/*
 * Orders maps by the text of the value under one key; through FaceValue a missing or null value
 * reads as "" and sorts first.
 */
package com.zoho.face.runtime;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders maps by the text under a key.
 */
@SuppressWarnings("rawtypes")
public class StringSort implements Comparator<Map> {

    private final String key;

    public StringSort(String key) {
        this.key = key;
    }

    @Override
    public int compare(Map first, Map second) {
        return new FaceValue(first.get(key)).toString().compareTo(new FaceValue(second.get(key)).toString());
    }
}
