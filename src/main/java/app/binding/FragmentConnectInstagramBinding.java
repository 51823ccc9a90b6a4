/*
 * Declares final references to the views of a form fragment. These cover text views for name,
 * email, phone, birth date, city and state, two radio groups, an interests list, a progress bar,
 * and error and hint texts. There are also five nested bindings for included layouts, among them
 * the toolbar. Concrete subclasses assign everything once through the single protected
 * constructor. Nothing in this class reads or changes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentConnectInstagramBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView dobTextView;
    public final AppCompatTextView emailTextView;
    public final AppCompatTextView errorTextView;
    public final ConstraintLayout formLayout;
    /**
     * This is one of two RadioGroup fields, the other being typeRadioGroup. The constructor keeps
     * them apart only by position.
     */
    public final RadioGroup genderRadioGroup;
    public final AppCompatTextView hintTextView;
    public final View footerDivider;
    /**
     * The include* fields hold bindings of included layouts, not views, so nested views are
     * reached through those bindings' own fields. Field names and types do not line up by theme:
     * includeHeader holds an AddVideoBinding, includeBio a NudgeBinding, includeDate an
     * ExpirationCardBinding and includeStatus a CardInfoBinding. Go by the type.
     */
    public final AddVideoBinding includeHeader;
    public final NudgeBinding includeBio;
    public final ExpirationCardBinding includeDate;
    public final CardInfoBinding includeStatus;
    public final ToolbarBinding includeToolbar;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView nameTextView;
    public final ScrollView scrollView;
    public final RecyclerView interestsRecyclerView;
    public final RelativeLayout genderLayout;
    public final AppCompatTextView footerTextView;
    public final AppCompatTextView cityTextView;
    public final AppCompatTextView subtitleTextView;
    public final AppCompatRadioButton otherRadioButton;
    public final AppCompatTextView genderTextView;
    public final AppCompatTextView genderTitleTextView;
    public final AppCompatTextView saveTextView;
    public final AppCompatTextView phoneTextView;
    public final AppCompatRadioButton maleRadioButton;
    public final AppCompatTextView stateTextView;
    public final AppCompatRadioButton femaleRadioButton;
    public final AppCompatTextView cancelTextView;
    public final AppCompatRadioButton noneRadioButton;
    public final RadioGroup typeRadioGroup;
    public final AppCompatImageView profileImageView;
    public final AppCompatTextView genderErrorTextView;
    public final ProgressBar progressBar;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutBottom;

    /**
     * Arguments are matched purely by position. Many neighbouring parameters share a type, such as
     * AppCompatTextView, ConstraintLayout, View and AppCompatRadioButton, so swapping two of them
     * still compiles but wires the wrong view into a field. Keep this order in step with every
     * subclass call.
     */
    protected FragmentConnectInstagramBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleTextView, AppCompatTextView subtitleTextView, AddVideoBinding addVideoBinding, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatTextView nameTextView, AppCompatTextView emailTextView, AppCompatTextView phoneTextView, AppCompatImageView profileImageView, CardInfoBinding cardInfoBinding, RelativeLayout genderLayout, AppCompatTextView genderTextView, ExpirationCardBinding expirationCardBinding, AppCompatTextView dobTextView, AppCompatTextView cityTextView, AppCompatTextView stateTextView, NudgeBinding nudgeBinding, RecyclerView interestsRecyclerView, AppCompatTextView saveTextView, AppCompatTextView cancelTextView, AppCompatTextView genderTitleTextView, AppCompatRadioButton maleRadioButton, AppCompatTextView genderErrorTextView, RadioGroup genderRadioGroup, AppCompatRadioButton femaleRadioButton, AppCompatRadioButton otherRadioButton, ProgressBar progressBar, AppCompatRadioButton noneRadioButton, RadioGroup typeRadioGroup, ConstraintLayout formLayout, ScrollView scrollView, AppCompatTextView errorTextView, AppCompatTextView hintTextView, ToolbarBinding toolbarBinding, View divider, AppCompatTextView footerTextView, View footerDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.includeHeader = addVideoBinding;
        // The first ConstraintLayout parameter becomes layoutTop and the second becomes
        // layoutBottom. formLayout is a separate, later ConstraintLayout parameter.
        this.layoutTop = constraintLayout;
        this.layoutBottom = constraintLayout2;
        this.nameTextView = nameTextView;
        this.emailTextView = emailTextView;
        this.phoneTextView = phoneTextView;
        this.profileImageView = profileImageView;
        // includeStatus takes the CardInfoBinding that sits between profileImageView and
        // genderLayout in the parameter list.
        this.includeStatus = cardInfoBinding;
        this.genderLayout = genderLayout;
        this.genderTextView = genderTextView;
        this.includeDate = expirationCardBinding;
        this.dobTextView = dobTextView;
        this.cityTextView = cityTextView;
        this.stateTextView = stateTextView;
        this.includeBio = nudgeBinding;
        this.interestsRecyclerView = interestsRecyclerView;
        this.saveTextView = saveTextView;
        this.cancelTextView = cancelTextView;
        this.genderTitleTextView = genderTitleTextView;
        // The four radio buttons arrive interleaved with other parameters, in the order male,
        // female, other, none. genderErrorTextView, genderRadioGroup and progressBar fall between
        // them.
        this.maleRadioButton = maleRadioButton;
        this.genderErrorTextView = genderErrorTextView;
        this.genderRadioGroup = genderRadioGroup;
        this.femaleRadioButton = femaleRadioButton;
        this.otherRadioButton = otherRadioButton;
        this.progressBar = progressBar;
        this.noneRadioButton = noneRadioButton;
        this.typeRadioGroup = typeRadioGroup;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.errorTextView = errorTextView;
        this.hintTextView = hintTextView;
        // includeToolbar is passed near the end, after hintTextView, even though it is declared
        // earlier among the fields.
        this.includeToolbar = toolbarBinding;
        // divider and footerDivider are both plain View parameters, so only their position tells
        // them apart: divider comes before footerTextView, and footerDivider is last.
        this.divider = divider;
        this.footerTextView = footerTextView;
        this.footerDivider = footerDivider;
    }
}
