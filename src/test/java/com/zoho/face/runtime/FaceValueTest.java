/*
 * Tests the template runtime's FaceValue wrapper and its filters: conversion to numbers, truth
 * values and equality; lookups through maps, lists and JSON; and filter output for ordinary,
 * short, empty or missing input. Filters are reached in two ways. One is the static FaceFilters
 * methods, called by name through reflection in apply. The other is the instance methods of
 * Filters wrapping a FaceValue, and some checks call both forms on the same input. Each test
 * builds its own values, so the tests share no state.
 */
package com.zoho.face.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.face.compiler.exceptions.UnsupportedFilterOperationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class FaceValueTest {

    /**
     * Wraps every argument in a FaceValue, finds the static FaceFilters method taking a FaceValue
     * array, and invokes it with a null receiver. The (Object) cast makes invoke pass the array as
     * the single parameter instead of spreading it as separate arguments.
     */
    private static FaceValue apply(String filter, Object... values) throws Exception {
        FaceValue[] params = Arrays.stream(values).map(FaceValue::new).toArray(FaceValue[]::new);
        return (FaceValue) FaceFilters.class.getMethod(filter, FaceValue[].class).invoke(null, (Object) params);
    }

    @Test
    void numberAndTruthRules() {
        assertEquals("", new FaceValue().toString());
        assertEquals(42, new FaceValue("42").toNumber());
        assertEquals(2.5, new FaceValue("2.5").toNumber());
        assertTrue(new FaceValue("-3").isNumberRegex());
        assertFalse(new FaceValue("-3").isDoubleRegex());
        assertFalse(new FaceValue("3a").isNumberRegex());
        for (Object falsy : new Object[] { null, false, 0, 0.0, "", new ArrayList<>(), new HashMap<>() }) {
            assertFalse(new FaceValue(falsy).toBoolean(), String.valueOf(falsy));
        }
        for (Object truthy : new Object[] { true, 1, "a", Arrays.asList(1) }) {
            assertTrue(new FaceValue(truthy).toBoolean(), String.valueOf(truthy));
        }
        assertEquals(new FaceValue(3), new FaceValue(3L));
        assertEquals(new FaceValue("x"), new FaceValue(new FaceValue("x")));
        assertFalse(new FaceValue("3").equals(new FaceValue(3)));
    }

    @Test
    void lookupsOnMapsListsAndJson() {
        JSONObject json = new JSONObject("{\"site\": {\"name\": \"Face\", \"tags\": [\"a\", {\"b\": 2}], \"none\": null}}");
        FaceValue model = new FaceValue(json);
        assertTrue(model.isMap());
        assertEquals("Face", model.get("site").get("name").toString());
        assertEquals("a", model.get("site").get("tags").get(0).toString());
        // A list index given as the string "1" resolves the same as the integer 1.
        assertEquals(2, model.get("site").get("tags").get(new FaceValue("1")).get("b").toInteger());
        assertTrue(model.get("site").get("none").isNull());
        // A lookup on a missing key yields a null value, so chaining a further get does not throw.
        assertTrue(model.get("missing").get("deeper").isNull());
        assertTrue(new FaceValue(Arrays.asList(1)).get(5).isNull());
        // The JSON null element survives as an entry, giving two items rather than one.
        Iterator<Object> withNull = new FaceValue(new JSONArray().put("a").put((Object) null)).asList().iterator();
        assertEquals("a", withNull.next());
        withNull.next();
        assertFalse(withNull.hasNext());
        FaceValue loop = new FaceValue(new HashMap<>());
        loop.put("length", new FaceValue(3));
        assertEquals(3, loop.get("length").toInteger());
    }

    @Test
    void filtersOfEachKind() throws Exception {
        assertEquals("FACE", apply("upper", "face").toString());
        assertEquals("a-b", apply("append", "a", "-b").toString());
        // The (Object) cast makes values a one-element array holding null; without it values
        // itself would be null and Arrays.stream would throw.
        assertEquals("", apply("upper", (Object) null).toString());
        assertEquals("5", apply("plus", 2, "3").toString());
        assertEquals("2.5", apply("divide", 5, 2).toString());
        assertEquals("ab", apply("plus", "a", "b").toString());
        assertEquals("1", apply("modulo", 7, 3).toString());
        assertEquals("3", apply("size", Arrays.asList(1, 2, 3)).toString());
        assertEquals("x,y", apply("join", Arrays.asList("x", "y"), ",").toString());
        assertEquals("x", apply("first", Arrays.asList("x", "y")).toString());
        // The argument "attr=n,upper" takes each map's n entry and then uppercases it.
        assertEquals("[A, B]", apply("map", Arrays.asList(map("n", "a"), map("n", "b")), "attr=n,upper").toString());
        assertTrue(apply("gtExp", 3, "2.5").toBoolean());
        assertTrue(apply("equalExp", "a", "a").toBoolean());
        assertTrue(apply("notEqualExp", 1, 2).toBoolean());
        assertTrue(apply("contains", "face", "ac").toBoolean());
        // The comparison of a string with a number throws. Reflection wraps that in
        // InvocationTargetException, so only the general Exception type is asserted.
        assertThrows(Exception.class, () -> apply("ltExp", "a", 1));
        assertEquals("kept", apply("noop", "kept").toString());
    }

    @Test
    void filtersOnShortMissingOrEmptyInput() throws Exception {
        assertEquals("ab", apply("truncate", "ab", 5).toString());
        // The instance form on Filters must give the same result as the static call above it.
        assertEquals("ab", new Filters(new FaceValue("ab")).truncate(5).toString());
        assertEquals("abc", apply("splitFirst", "abc", "-").toString());
        assertEquals("abc", new Filters(new FaceValue("abc")).splitFirst("-").toString());
        assertEquals("", apply("camelize", "  ").toString());
        assertEquals("ab.c", apply("remove_first", "a.b.c", ".").toString());
        // The expected output adds the http scheme to the bare link text for both href and title.
        assertEquals("see <a href=\"http://www.a.com\" title=\"http://www.a.com\" rel=\"nofollow\" >www.a.com</a>",
                apply("urlize", "see www.a.com", 50).toString());
        assertEquals("[]", new Filters(new FaceValue(new ArrayList<>())).sort("k").toString());
        assertFalse(new Filters(new FaceValue("a")).equalExp((Filters) null));
    }

    @Test
    void currencyWithoutIntegerOrFractionalPart() throws Exception {
        Map<String, Object> dollar = map("symbol", "$");
        dollar.put("format", "###,##0.00");
        // 1234.5 with two decimal places keeps only the fraction .50, so the result is $50.
        assertEquals("$50", apply("currency", 1234.5, dollar, "without_integer_part").toString());
        assertEquals("$1,234", apply("currency", 1234.5, dollar, "without_fractional_part").toString());
        dollar.put("format", "Western");
        assertEquals("$1,234", apply("currency", 1234.5, dollar, "without_fractional_part").toString());
        // With the separators swapped in the format, the thousands separator becomes a dot.
        dollar.put("format", "###.##0,00");
        assertEquals("$1.234", apply("currency", 1234.5, dollar, "without_fractional_part").toString());
    }

    @Test
    void sortWithEachComparator() {
        List<Map<String, Object>> numbers = new ArrayList<>(Arrays.asList(map("k", 10), map("k", 9), map("k", 100)));
        // Numeric keys sort by value (9, 10, 100), not as text, which would put 100 before 9.
        assertEquals("[{k=9}, {k=10}, {k=100}]", new Filters(new FaceValue(numbers)).sort("k").toString());
        List<Map<String, Object>> words = new ArrayList<>(Arrays.asList(map("k", "b"), map("k", "10"), map("k", "a")));
        // String keys sort as text, so "10" comes before the letters.
        assertEquals("[{k=10}, {k=a}, {k=b}]", new Filters(new FaceValue(words)).sort("k").toString());
    }

    /**
     * Returns a mutable HashMap so callers can add entries, as the currency test does with format.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
