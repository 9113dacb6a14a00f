/*
 * Turns the profile_header layout into a set of typed view references. inflate builds the view
 * tree from the layout resource, may add it to a parent, and hands the root to bind. bind looks up
 * each required id below that root and throws a NullPointerException naming the first id it cannot
 * find. When every lookup succeeds, bind casts the root to CoordinatorLayout and passes all the
 * views to the private constructor, which only stores them. The instance keeps no other state, and
 * its final fields never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Typed handles to the views of R.layout.profile_header that bind requires, under a
 * CoordinatorLayout root. Only bind constructs it, after checking every view, so no field is ever
 * null.
 */
public final class ProfileHeaderBinding {

    public final AppBarLayout appBar;

    public final ImageView icon;

    public final MaterialSwitch toggle;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final MaterialToolbar toolbar;

    public final TextView labelEleven;

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelNineteen;

    public final TextView labelThirteen;

    public final TextView labelTwenty;

    public final TextView labelTwo;

    public final View separator;

    /**
     * Parameters follow bind's lookup order rather than field order, and the call in bind fills
     * them by position. Seven of them are TextView, so swapping two arguments in that call, such
     * as labelTwo and labelFour, still compiles but wires each field to the other label.
     */
    private ProfileHeaderBinding(
            CoordinatorLayout rootView,

            // Views
            AppBarLayout appBar, View separator, ImageView icon,
            MaterialSwitch toggle, MaterialToolbar toolbar,
            CollapsingToolbarLayout collapsingToolbar, TextView labelTwo,
            TextView labelFour, TextView labelFive, TextView labelEleven,
            TextView labelThirteen, TextView labelNineteen,
            TextView labelTwenty) {


        this.appBar = appBar;
        this.icon = icon;
        this.toggle = toggle;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.labelEleven = labelEleven;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelNineteen = labelNineteen;
        this.labelThirteen = labelThirteen;
        this.labelTwenty = labelTwenty;
        this.labelTwo = labelTwo;
        this.separator = separator;
        this.rootView = rootView;
    }

    /**
     * Holds the exact view given to bind, after the cast; getRoot returns it as is, and every
     * other field is a view found below it.
     */
    private final CoordinatorLayout rootView;

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is always inflated with attachToRoot false, so bind receives the layout's own
     * root and not parent; a non-null parent still supplies layout parameters for that root. When
     * attachToParent is true, parent must not be null. The root is added before bind runs, so if
     * bind throws, the root stays in parent.
     */
    public static ProfileHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileHeaderBinding bind(View rootView) {
        // Stops at the first missing view; its id is named in the exception below.
        int id;
        // Every failed lookup breaks out of this labeled block, which skips the return at its end.
        // The throw below is therefore reached only after a view was not found, and id still holds
        // the id that failed.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // The separator field comes from R.id.separatorThree, and toggle below from
            // R.id.switchOne. The layout must carry those ids; the field names do not matter.
            id = R.id.separatorThree;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.switchOne;
            MaterialSwitch toggle = ViewBindings.findChildViewById(rootView, id);
            if (toggle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelFour;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = R.id.labelFive;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = R.id.labelEleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.labelThirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = R.id.labelNineteen;
            TextView labelNineteen = ViewBindings.findChildViewById(rootView, id);
            if (labelNineteen == null) {
                break missingId;
            }

            id = R.id.labelTwenty;
            TextView labelTwenty = ViewBindings.findChildViewById(rootView, id);
            if (labelTwenty == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view. The cast throws
            // ClassCastException if the layout's root is not a CoordinatorLayout, even though all
            // views were found.
            return new ProfileHeaderBinding((CoordinatorLayout) rootView,

                    appBar, separator, icon, toggle, toolbar, collapsingToolbar, labelTwo, labelFour, labelFive,
                    labelEleven, labelThirteen, labelNineteen, labelTwenty);
        }
        // getResourceName gives the full name in the form package:id/entry; for example, if
        // R.id.icon is not found, the message ends in id/icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
