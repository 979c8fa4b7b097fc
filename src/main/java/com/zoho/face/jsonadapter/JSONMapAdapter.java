/*
 * Presents a JSONObject as a Map that reads and writes through to it. Reads pass through wrap,
 * which returns nested JSONObject and JSONArray values as JSONMapAdapter and JSONListAdapter views
 * and turns JSONObject.NULL into null. put, remove and clear change the wrapped object itself.
 */
package com.zoho.face.jsonadapter;

import java.util.AbstractMap;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A JSONObject seen as a Map; nested objects and arrays come out as adapters.
 */
public class JSONMapAdapter extends AbstractMap<String, Object> {

	private final JSONObject wrappedObject;

	public JSONMapAdapter(JSONObject object) {
		this.wrappedObject = object;
	}

	static Object wrap(Object value) {
		if (value instanceof JSONObject) {
			return new JSONMapAdapter((JSONObject) value);
		}
		if (value instanceof JSONArray) {
			return new JSONListAdapter((JSONArray) value);
		}
		// Because JSON null becomes Java null here, a key holding JSON null and a key that is
		// absent both read as null through get.
		return value == JSONObject.NULL ? null : value;
	}

	@Override
	public Object get(Object key) {
		return key == null ? null : wrap(wrappedObject.opt(key.toString()));
	}

	@Override
	public boolean containsKey(Object key) {
		return key != null && wrappedObject.has(key.toString());
	}

	@Override
	public Object put(String key, Object value) {
		// The old value is read through get before writing, so put returns it wrapped, or null
		// when the key was absent.
		Object previous = get(key);
		wrappedObject.put(key, value);
		return previous;
	}

	@Override
	public Object remove(Object key) {
		return key == null ? null : wrap(wrappedObject.remove(key.toString()));
	}

	@Override
	public void clear() {
		wrappedObject.clear();
	}

	@Override
	public int size() {
		return wrappedObject.length();
	}

	@Override
	public Set<Entry<String, Object>> entrySet() {
		Set<Entry<String, Object>> entries = new LinkedHashSet<>();
		for (String key : wrappedObject.keySet()) {
			// Each entry is a snapshot taken when entrySet is called, so setValue on it changes
			// only the entry and not the JSONObject.
			entries.add(new SimpleEntry<>(key, get(key)));
		}
		return entries;
	}

	@Override
	public String toString() {
		return wrappedObject.toString();
	}
}
