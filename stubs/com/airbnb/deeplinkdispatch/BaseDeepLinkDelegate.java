// Stand-in for DeepLinkDispatch 5, which the registry does not serve: starts the activity registered for the URI an activity was opened with.
package com.airbnb.deeplinkdispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.airbnb.deeplinkdispatch.base.BaseRegistry;

import java.util.List;
import java.util.Map;

public class BaseDeepLinkDelegate {
    private final List<? extends BaseRegistry> registries;

    public BaseDeepLinkDelegate(List<? extends BaseRegistry> registries) {
        this.registries = registries;
    }

    /**
     * Starts the matching activity with the template's placeholders and the URI's query
     * parameters as string extras, plus IS_DEEP_LINK and URI. Returns false when no entry
     * matches or the entry is a method one (not supported here).
     */
    public boolean handle(Activity activity) {
        Intent source = activity.getIntent();
        Uri uri = source == null ? null : source.getData();
        if (uri == null) {
            return false;
        }
        for (BaseRegistry registry : registries) {
            DeepLinkEntry entry = registry.idxMatch(uri);
            if (entry == null || entry.getType() != DeepLinkEntry.Type.CLASS) {
                continue;
            }
            Map<String, String> parameters = entry.match(uri);
            Intent intent = new Intent(activity, entry.getActivityClass());
            Bundle extras = source.getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            for (String name : uri.getQueryParameterNames()) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                intent.putExtra(parameter.getKey(), parameter.getValue());
            }
            intent.setAction(source.getAction());
            intent.setData(uri);
            intent.putExtra(DeepLink.IS_DEEP_LINK, true);
            intent.putExtra(DeepLink.URI, uri.toString());
            activity.startActivity(intent);
            return true;
        }
        return false;
    }
}
