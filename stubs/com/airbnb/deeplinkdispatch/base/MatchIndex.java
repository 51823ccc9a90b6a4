// Stand-in for DeepLinkDispatch 5, which the registry does not serve: the generated match index, kept as the string its chunks make up.
package com.airbnb.deeplinkdispatch.base;

public final class MatchIndex {
    private final String index;

    private MatchIndex(String index) {
        this.index = index;
    }

    public static MatchIndex read(String[] chunks) {
        StringBuilder builder = new StringBuilder();
        if (chunks != null) {
            for (String chunk : chunks) {
                builder.append(chunk);
            }
        }
        return new MatchIndex(builder.toString());
    }
}
