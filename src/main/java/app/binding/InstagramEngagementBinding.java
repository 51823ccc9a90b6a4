/*
 * Declares the view fields of the activity_instagram_engagement screen for data binding. Because
 * the class is abstract, a concrete subclass has to map the views and pass them to the protected
 * constructor. The constructor only copies each argument into the field of the same name,
 * including two NoVideoBinding and one ParticipateCampaignBinding sub-bindings for included
 * layouts. inflate passes the layout id to ViewDataBinding.inflateInternal, which inflates it and
 * returns the binding made for its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.imageview.ShapeableImageView;
import com.selvilor.mymoney.R;
import com.skydoves.androidveil.VeilLayout;

public abstract class InstagramEngagementBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CardView card;
    public final AppCompatImageView profileImage;
    /**
     * Fields are grouped by type, but the constructor takes them in a different, interleaved
     * order; each is matched by parameter name, not by position.
     */
    public final ImageView image1, image2, image3, image4, image5, image6, image7, image8;
    public final TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14, text15, text16, text17, text18, text19, text20, text21;
    public final AppCompatImageView icon1, icon2, icon3, icon4;
    public final AppCompatTextView headerText, headerText2;
    public final ConstraintLayout layout1, layout2, layout3, layout4, layout5;
    /**
     * LineChart from the MPAndroidChart library.
     */
    public final LineChart chart;
    /**
     * A nested binding for an included layout, not a plain view.
     */
    public final ParticipateCampaignBinding sectionBinding;
    /**
     * Two separate instances of the same included layout type, told apart only by their field
     * names.
     */
    public final   NoVideoBinding  itemBinding1;
    public final   NoVideoBinding  itemBinding2;
    public final RecyclerView recyclerView1, recyclerView2;
    /**
     * A VeilLayout from the androidveil library.
     */
    public final VeilLayout veilLayout;
    public final Toolbar toolbar;
    public final ShapeableImageView avatarImage;

    /**
     * Parameters arrive in the subclass's mapping order, which mixes types. Many neighbouring
     * parameters share a type, such as the five TextViews from text2 to text6, so a swapped
     * argument still compiles but puts the wrong view in a field.
     */
    protected InstagramEngagementBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout container,
            AppCompatImageView profileImage,
            ImageView image1, ImageView image2, ImageView image3,
            TextView text1,
            ImageView image4,
            CardView card,
            TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
            ImageView image5,
            TextView text7,
            AppCompatImageView icon1,
            AppCompatImageView icon2,
            AppCompatImageView icon3,
            TextView text8,
            AppCompatTextView headerText,
            TextView text9,
            TextView text10,
            ConstraintLayout layout1, ConstraintLayout layout2,
            TextView text11,
            ConstraintLayout layout3, ConstraintLayout layout4,
            TextView text12, TextView text13,
            ImageView image6,
            TextView text14,
            LineChart chart,
            TextView text15,
            ParticipateCampaignBinding sectionBinding,
            NoVideoBinding  itemBinding1,
            NoVideoBinding  itemBinding2,
            RecyclerView recyclerView1,
            ImageView image7,
            TextView text16,
            VeilLayout veilLayout,
            AppCompatImageView icon4,
            Toolbar toolbar,
            TextView text17, TextView text18,
            AppCompatTextView headerText2,
            ShapeableImageView avatarImage,
            TextView text19,
            ConstraintLayout layout5,
            TextView text20, TextView text21,
            ImageView image8,
            RecyclerView recyclerView2) {

        // _localFieldCount tells the base class how many observable local fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.profileImage = profileImage;
        this.image1 = image1; this.image2 = image2; this.image3 = image3;
        this.text1 = text1;
        this.image4 = image4;
        this.card = card;
        this.text2 = text2; this.text3 = text3; this.text4 = text4; this.text5 = text5; this.text6 = text6;
        this.image5 = image5;
        this.text7 = text7;
        this.icon1 = icon1; this.icon2 = icon2; this.icon3 = icon3;
        this.text8 = text8;
        this.headerText = headerText;
        this.text9 = text9; this.text10 = text10;
        this.layout1 = layout1; this.layout2 = layout2;
        this.text11 = text11;
        this.layout3 = layout3; this.layout4 = layout4;
        this.text12 = text12; this.text13 = text13;
        this.image6 = image6;
        this.text14 = text14;
        this.chart = chart;
        this.text15 = text15;
        this.sectionBinding = sectionBinding;
        this.itemBinding1 = itemBinding1;
        this.itemBinding2 = itemBinding2;
        this.recyclerView1 = recyclerView1;
        this.image7 = image7;
        this.text16 = text16;
        this.veilLayout = veilLayout;
        this.icon4 = icon4;
        this.toolbar = toolbar;
        this.text17 = text17; this.text18 = text18;
        this.headerText2 = headerText2;
        this.avatarImage = avatarImage;
        this.text19 = text19;
        this.layout5 = layout5;
        this.text20 = text20; this.text21 = text21;
        this.image8 = image8;
        this.recyclerView2 = recyclerView2;
    }

    @NonNull
    public static InstagramEngagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent, which is null unless the app has set
        // one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstagramEngagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attach is false, so the root gets no layout params from a parent,
        // and whoever receives the binding decides where its root goes.
        return ViewDataBinding.<InstagramEngagementBinding>inflateInternal(
                inflater,
                R.layout.activity_instagram_engagement,
                null, false, component
        );
    }
}
