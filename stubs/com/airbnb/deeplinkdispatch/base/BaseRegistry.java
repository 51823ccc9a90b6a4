// Stand-in for DeepLinkDispatch 5, which the registry does not serve: a registry of deep link entries, matched in order.
package com.airbnb.deeplinkdispatch.base;

import android.net.Uri;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;

import java.util.List;

public abstract class BaseRegistry {
    private final List<DeepLinkEntry> entries;
    private final MatchIndex matchIndex;
    private final String[] pathSegmentReplacementKeys;

    protected BaseRegistry(List<DeepLinkEntry> entries, MatchIndex matchIndex, String[] pathSegmentReplacementKeys) {
        this.entries = entries;
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    /** The first entry whose template matches uri, or null. */
    public DeepLinkEntry idxMatch(Uri uri) {
        if (uri == null) {
            return null;
        }
        for (DeepLinkEntry entry : entries) {
            if (entry.match(uri) != null) {
                return entry;
            }
        }
        return null;
    }
}
