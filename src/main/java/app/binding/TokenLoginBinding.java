package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

/**
 * TokenLoginBinding.java
 * <p>
 * This class represents the binding for the layout that accepts
 * an id and a token to log in.
 */
public abstract class TokenLoginBinding extends ViewDataBinding {

    /**
     * Set once by the constructor. The implementation passes the id field, the login text and the
     * token field in that order, which differs from the order the ids are mapped.
     */
    public final EditText idEditText;

    public final TextView loginTextView;

    public final EditText tokenEditText;

    protected TokenLoginBinding(Object bindingComponent, View root, int localFieldCount,
            EditText idEditText, TextView loginTextView, EditText tokenEditText) {
        super(bindingComponent, root, localFieldCount);
        this.idEditText = idEditText;
        this.loginTextView = loginTextView;
        this.tokenEditText = tokenEditText;
    }

    /**
     * This method inflates the {@link R.layout.activity_token_login} layout file
     * and creates a new instance of the binding class using the
     * provided {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to inflate layout file.
     * @return new instance of the binding class.
     */
    @NonNull
    public static TokenLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates with the default component, and both overloads inflate the same layout.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate binding class using the provided layout inflater with DataBinding support.
     *
     * @param inflater        LayoutInflater to inflate layout file.
     * @param bindingComponent root DataBindingComponent
     * @return new instance of the binding class.
     */
    @Deprecated
    @NonNull
    public static TokenLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflated with no parent and not attached, so the root's layout attributes are not
        // resolved against a container until the caller places it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_token_login, null, false,
                bindingComponent);
    }
}
