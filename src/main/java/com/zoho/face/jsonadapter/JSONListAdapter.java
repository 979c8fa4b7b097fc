package com.zoho.face.jsonadapter;

import java.util.AbstractList;
import java.util.Iterator;

import org.json.JSONArray;

/**
 * A JSONArray seen as a List; nested objects and arrays come out as adapters.
 */
public class JSONListAdapter extends AbstractList<Object> {

	private final JSONArray wrappedArray;

	public JSONListAdapter(JSONArray array) {
		this.wrappedArray = array;
	}

	@Override
	public Object get(int index) {
		return JSONMapAdapter.wrap(wrappedArray.get(index));
	}

	@Override
	public int size() {
		return wrappedArray.length();
	}

	@Override
	public Iterator<Object> iterator() {
		return new JSONAdapterIterator(wrappedArray);
	}

	@Override
	public String toString() {
		return wrappedArray.toString();
	}
}
