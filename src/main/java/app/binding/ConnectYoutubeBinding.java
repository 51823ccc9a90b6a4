/*
 * Declares the view references for a data-binding layout with a title text, two text inputs, a
 * RecyclerView and a nested ToolbarBinding, plus a view-model slot that only a concrete subclass
 * can fill through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.social_profile.ui.ConnectYoutubeViewModel;

public abstract class ConnectYoutubeBinding extends ViewDataBinding {
    public final TextView titleText;

    /**
     * Typed as ToolbarBinding rather than as a view class, so that layout's own views are reached
     * through this object.
     */
    public final ToolbarBinding emptyLayout;

    public final EditText channelUrlInput;

    public final EditText channelNameInput;

    public final RecyclerView videoList;
    /**
     * Holds whatever setViewModel receives; this abstract class never writes it and it stays null
     * until that call.
     */
    protected ConnectYoutubeViewModel viewModel;
    protected ConnectYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText,
                                    ToolbarBinding emptyLayout, EditText channelUrlInput, EditText channelNameInput,
                                    RecyclerView videoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.emptyLayout = emptyLayout;
        this.channelUrlInput = channelUrlInput;
        this.channelNameInput = channelNameInput;
        this.videoList = videoList;
    }
    public abstract void setViewModel(ConnectYoutubeViewModel viewModel);
}
