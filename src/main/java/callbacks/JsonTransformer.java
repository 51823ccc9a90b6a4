/*
 * Callback contract that takes one JSONObject and returns a JSONObject.
 */
package callbacks;

import org.json.JSONObject;

public interface JsonTransformer
{
	JSONObject transform(JSONObject obj);
}
