/*
 * Holds a container and a name text from tags_list_item, plus a TagsList variable that subclasses
 * set through setTagsList. inflate creates the layout without a parent, so the caller attaches the
 * returned root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;
import com.selvilor.mymoney.network.auth.basicinfo.TagsList;

public abstract class TagsListItemBinding extends ViewDataBinding {
    /**
     * Not set by this class's constructor, so it stays null until a subclass's setTagsList stores
     * a value.
     */
    protected TagsList tagsList;
    public final LinearLayout container;
    public final TextView nameText;

    protected TagsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout container
            , android.widget.TextView nameText
    ) {
        // The two views are stored in parameter order, container and then name text;
        // _localFieldCount goes to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
    }


    public static TagsListItemBinding inflate(LayoutInflater layoutInflater) {
        return TagsListItemBinding.inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static TagsListItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null parent with attachToRoot false means the root's layout_ attributes are not
        // applied until the caller adds the root to a parent.
        return (TagsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tags_list_item, null, false, component);
    }


    /**
     * Abstract: the concrete binding decides how the given TagsList is stored and shown in the
     * views.
     */
    public abstract void setTagsList(TagsList tagsList);
}
