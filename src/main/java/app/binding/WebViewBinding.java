/*
 * Abstract holder for a layout that pairs a WebView with an included toolbar, whose views are
 * reached through the nested ToolbarBinding rather than through fields here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    public final ToolbarBinding includedLayout;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , WebView webView, ToolbarBinding includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.includedLayout = includedLayout;

    }
}
