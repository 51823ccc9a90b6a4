// Stand-in for DeepLinkDispatch 5, which the registry does not serve: one URI template and the activity that handles it.
package com.airbnb.deeplinkdispatch;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeepLinkEntry {
    public enum Type {
        CLASS,
        METHOD
    }

    private final String uriTemplate;
    private final Type type;
    private final Class<?> activityClass;
    private final String method;

    public DeepLinkEntry(String uriTemplate, Type type, Class<?> activityClass, String method) {
        this.uriTemplate = uriTemplate;
        this.type = type;
        this.activityClass = activityClass;
        this.method = method;
    }

    public String getUriTemplate() {
        return uriTemplate;
    }

    public Type getType() {
        return type;
    }

    public Class<?> getActivityClass() {
        return activityClass;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Matches uri against the template (scheme, host and each path segment; a {name} segment
     * takes any value). Returns the placeholder values, or null when it does not match.
     */
    public Map<String, String> match(Uri uri) {
        Uri template = Uri.parse(uriTemplate);
        if (!equalsIgnoreCase(template.getScheme(), uri.getScheme())
                || !equalsIgnoreCase(template.getHost(), uri.getHost())) {
            return null;
        }
        List<String> expected = template.getPathSegments();
        List<String> actual = uri.getPathSegments();
        if (expected.size() != actual.size()) {
            return null;
        }
        Map<String, String> parameters = new LinkedHashMap<>();
        for (int i = 0; i < expected.size(); i++) {
            String part = expected.get(i);
            if (part.startsWith("{") && part.endsWith("}")) {
                parameters.put(part.substring(1, part.length() - 1), actual.get(i));
            } else if (!part.equals(actual.get(i))) {
                return null;
            }
        }
        return parameters;
    }

    private static boolean equalsIgnoreCase(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
