/*
 * Holds a title and an action id together with a JSON action object in final fields. toString
 * renders them as JSON-like text, with the title and action id in quotes.
 */
package app.model;

import org.json.JSONObject;

public class ActionPayload {
    public final String title;
    public final String actionId;

    public final JSONObject action;



    public ActionPayload(String title, String actionId, JSONObject action) {
        this.title = title;
        this.actionId = actionId;
        this.action = action;
    }


    @Override
    public String toString() {
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"actionId\": \"" + actionId + "\" ,\n" +
                " \"action\": " + action + ",\n" +
                "}";
    }
}
