/*
 * Wraps one raw Java value and gives templates lookup, type tests and conversions over it. The
 * constructor normalizes on the way in: nested FaceValues are unwrapped, org.json objects and
 * arrays become the Map and List adapters, and JSONObject.NULL becomes null. Lookups return new
 * FaceValues, never null, so chained access past a missing key keeps yielding an empty value.
 * Numeric text is recognized by the two patterns and converted in toNumber, which toInteger,
 * parseIntValue and list indexing all go through.
 */
package com.zoho.face.runtime;

import com.zoho.face.jsonadapter.JSONListAdapter;
import com.zoho.face.jsonadapter.JSONMapAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The value every template expression works on: holds a model value, a literal or a result.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class FaceValue<T> {

    // Optional minus sign, digits and an optional fraction: "12" and "-3.5" match, but "1e5", ".5"
    // and "" do not.
    private static final Pattern NUMBER_REGEX = Pattern.compile("-?\\d+(\\.\\d+)?");
    // A fraction is required, so "2" fails and "2.0" matches; toNumber tests this first so that
    // decimal text becomes a Double.
    private static final Pattern DOUBLE_REGEX = Pattern.compile("-?\\d+\\.\\d+");

    private final Object value;

    public FaceValue() {
        this(null);
    }

    public FaceValue(Object value) {
        if (value instanceof FaceValue) {
            // Unwrapping means wrapping a FaceValue again never nests.
            value = ((FaceValue) value).value;
        } else if (value instanceof JSONObject) {
            value = new JSONMapAdapter((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = new JSONListAdapter((JSONArray) value);
        } else if (value == JSONObject.NULL) {
            value = null;
        }
        this.value = value;
    }

    public FaceValue get(Object key) {
        if (key instanceof FaceValue) {
            key = ((FaceValue) key).value;
        }
        if (key != null && value instanceof Map) {
            // Map keys are looked up by their text, so a key 1 finds the entry stored under "1".
            return new FaceValue(((Map) value).get(key.toString()));
        }
        if (key != null && value instanceof List) {
            FaceValue index = new FaceValue(key);
            List list = (List) value;
            // The key is converted through toNumber: "2" picks index 2, "1.5" is truncated to
            // index 1, and "-1" or an index at or past size falls through to the empty result.
            if (index.isNumberRegex() && index.parseIntValue() >= 0 && index.parseIntValue() < list.size()) {
                return new FaceValue(list.get(index.parseIntValue()));
            }
        }
        return new FaceValue();
    }

    // The held value must be a mutable Map; the item is normalized first, so a JSONObject is
    // stored as its adapter.
    public void put(String key, Object item) {
        ((Map) value).put(key, new FaceValue(item).value);
    }

    public boolean isNull() {
        return value == null;
    }

    public boolean isString() {
        return value instanceof CharSequence || value instanceof Character;
    }

    public boolean isList() {
        return value instanceof List;
    }

    public boolean isMap() {
        return value instanceof Map;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isBoolean() {
        return value instanceof Boolean;
    }

    public boolean isNumberRegex() {
        // Tests the text form, so the Number 7 and the string "7" both match, while null reads as
        // "" and fails.
        return NUMBER_REGEX.matcher(toString()).matches();
    }

    public boolean isDoubleRegex() {
        return DOUBLE_REGEX.matcher(toString()).matches();
    }

    /**
     * A copy of the held list; nothing gives an empty list, any other value a list of itself.
     */
    public List toList() {
        if (value == null) {
            return new ArrayList();
        }
        return value instanceof List ? new ArrayList((List) value) : new ArrayList(Collections.singletonList(value));
    }

    public List asList() {
        // Unlike toList this returns the held list itself, and any non-list gives an immutable
        // empty list.
        return value instanceof List ? (List) value : Collections.emptyList();
    }

    public Map asMap() {
        return value instanceof Map ? (Map) value : Collections.emptyMap();
    }

    // Examples: "7" gives Integer 7, "3000000000" gives Long because the int cast changes it,
    // "2.5" gives Double, true gives 1, and "abc" or null gives 0.
    public Number toNumber() {
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (isDoubleRegex()) {
            return parseDoubleValue();
        }
        if (isNumberRegex()) {
            long number = Long.parseLong(toString());
            return number == (int) number ? (Number) (int) number : (Number) number;
        }
        return 0;
    }

    public int toInteger() {
        return toNumber().intValue();
    }

    /**
     * Truth of the value: nothing, false, 0, "", "false" and an empty list or map are false.
     */
    public Boolean toBoolean() {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof Collection) {
            return !((Collection) value).isEmpty();
        }
        if (value instanceof Map) {
            return !((Map) value).isEmpty();
        }
        // Other values fall back to their text: "FALSE" is false through the case-insensitive
        // test, but the string "0" is true because only Numbers are tested for zero.
        String string = value.toString();
        return !string.isEmpty() && !"false".equalsIgnoreCase(string);
    }

    public Object toObject() {
        return value;
    }

    public int parseIntValue() {
        return toInteger();
    }

    public double parseDoubleValue() {
        // Non-numbers are parsed from their text, so empty or non-numeric text throws
        // NumberFormatException.
        return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(toString());
    }

    public boolean parseBooleanValue() {
        return toBoolean();
    }

    @Override
    public String toString() {
        // Null prints as "", which is how missing values read as empty text in regex tests and
        // sorting.
        return value == null ? "" : value.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FaceValue)) {
            return false;
        }
        Object otherValue = ((FaceValue) other).value;
        // Numbers compare by double value, so Integer 1 equals Double 1.0 and Long 1; hashCode
        // uses the same double, so equal numbers hash alike.
        if (value instanceof Number && otherValue instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) otherValue).doubleValue();
        }
        return Objects.equals(value, otherValue);
    }

    @Override
    public int hashCode() {
        return value instanceof Number ? Double.hashCode(((Number) value).doubleValue()) : Objects.hashCode(value);
    }
}
