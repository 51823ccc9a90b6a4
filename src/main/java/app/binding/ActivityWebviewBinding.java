/*
 * Abstract binding for the activity_webview layout. It exposes the root linear layout, toolbar,
 * content layout, title text and web view as public final fields. The static inflate methods build
 * an instance by inflating that layout through ViewDataBinding.inflateInternal and casting the
 * result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding{
    public final LinearLayout rootLayout;


    public final Toolbar toolbar;


    public final RelativeLayout contentLayout;


    public final AppCompatTextView titleText;


    public final WebView webView;


    protected ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout
            , Toolbar toolbar
            , RelativeLayout contentLayout
            , AppCompatTextView titleText
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;


        this.toolbar = toolbar;


        this.contentLayout = contentLayout;


        this.titleText = titleText;


        this.webView = webView;
    }


    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        // Uses the default DataBindingComponent set on DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    public static ActivityWebviewBinding inflate(LayoutInflater inflater
            , Object bindingComponent) {
        // The parent is null and attach is false, so the returned root is not added to any view
        // group; the caller must place it, for example with setContentView(binding.getRoot()).
        return (ActivityWebviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, bindingComponent);
    }

}
