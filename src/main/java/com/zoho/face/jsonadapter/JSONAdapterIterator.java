/*
 * Iterates over a JSONArray by index and wraps nested objects and arrays in map and list adapters,
 * so callers see them as maps and lists. The length is read once, at construction, so elements
 * added to the array later are not visited.
 */
package com.zoho.face.jsonadapter;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONAdapterIterator implements Iterator<Object> {
	
	private JSONArray wrappedArray;
	private int next,size;
	
	public JSONAdapterIterator(JSONArray array)
	{
		this.wrappedArray = array;
		this.size = array.length();
		this.next = 0;
	}
	
	@Override
	public boolean hasNext() {
		return (this.size-this.next) > 0;
	}

	@Override
	public Object next() {
		if(((this.size-this.next) > 0))
		{
			Object value = null;
			try {
				// The index advances before the lookup runs. If get throws, the error is logged,
				// null is returned and the iterator still moves past that element.
				value = this.wrappedArray.get(this.next++);
				if(value instanceof JSONObject)
				{
					value = new JSONMapAdapter((JSONObject)value);
				}
				else if(value instanceof JSONArray)
				{
					value = new JSONListAdapter((JSONArray)value);
				}
			} catch (JSONException ex) {
				Logger.getLogger(JSONMapAdapter.class.getName()).log(Level.SEVERE, null, ex);
			}
			return value;
		}
		// Calling next with no elements left throws, with the current index as the message.
		throw new ArrayIndexOutOfBoundsException(this.next);
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Not supported yet.");
	}
	
}
