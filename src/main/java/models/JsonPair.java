/*
 * Holds two JSONObject references set once in the constructor; neither is null-checked.
 */
package models;

import org.json.JSONObject;

public class JsonPair
{
	public final JSONObject first;
	public final JSONObject second;

	public JsonPair(JSONObject first, JSONObject second)
	{
		this.first = first;
		this.second = second;
	}
}
