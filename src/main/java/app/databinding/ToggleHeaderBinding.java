/*
 * Gives typed access to the views of the toggle_header layout. inflate creates the tree, may add
 * it to parent, and passes the root to bind. bind fetches each required id below that root in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * casts the root to CoordinatorLayout and hands all sixteen views to the private constructor,
 * which only stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Typed handles to the views of R.layout.toggle_header that bind requires, under a
 * CoordinatorLayout root. Instances exist only after every lookup in bind has succeeded, so no
 * field is ever null.
 */
public final class ToggleHeaderBinding {

    public final AppBarLayout appBar;

    public final ImageView icon;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final MaterialSwitch switchEight;

    public final MaterialSwitch switchFive;

    public final MaterialSwitch switchFour;

    public final MaterialSwitch switchSeven;

    public final MaterialSwitch switchThree;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final MaterialToolbar toolbar;

    public final TextView labelFifteen;

    public final TextView labelSeven;

    public final View separatorOne;

    public final View separatorSix;

    public final View separatorTwo;

    /**
     * The call in bind fills these parameters by position, in the lookup order except for the
     * switches, which come as Eight, Three, Five, Four, Seven. All five switches share one type,
     * so swapping two of them in that call compiles but binds each field to the other switch.
     */
    private ToggleHeaderBinding(
            CoordinatorLayout rootView,

            // Views
            AppBarLayout appBar, View separatorOne, View separatorTwo,
            ImageView icon, LinearLayout rowTwo, LinearLayout rowOne,
            MaterialSwitch switchEight, MaterialSwitch switchThree,
            MaterialSwitch switchFive, MaterialSwitch switchFour,
            MaterialSwitch switchSeven, MaterialToolbar toolbar,
            CollapsingToolbarLayout collapsingToolbar, TextView labelSeven,
            TextView labelFifteen, View separatorSix) {


        this.appBar = appBar;
        this.icon = icon;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.switchEight = switchEight;
        this.switchFive = switchFive;
        this.switchFour = switchFour;
        this.switchSeven = switchSeven;
        this.switchThree = switchThree;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.labelFifteen = labelFifteen;
        this.labelSeven = labelSeven;
        this.separatorOne = separatorOne;
        this.separatorSix = separatorSix;
        this.separatorTwo = separatorTwo;
        this.rootView = rootView;
    }

    /**
     * Holds the view given to bind after the cast; getRoot returns this same object, and every
     * other field is a view found below it.
     */
    private final CoordinatorLayout rootView;

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToRoot false, so bind gets the layout's own root; a non-null
     * parent still supplies its layout parameters. With attachToParent true, parent must be
     * non-null, and the root is added before bind runs, so it stays added if bind throws.
     */
    public static ToggleHeaderBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.toggle_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ToggleHeaderBinding bind(View rootView) {
        // Stops at the first missing view; its id is named in the exception below.
        int id;
        // A failed lookup breaks out of this labeled block and skips its closing return. The throw
        // below therefore runs only for a view that was not found, with id holding the id that
        // failed.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.separatorOne;
            View separatorOne = ViewBindings.findChildViewById(rootView, id);
            if (separatorOne == null) {
                break missingId;
            }

            id = R.id.separatorTwo;
            View separatorTwo = ViewBindings.findChildViewById(rootView, id);
            if (separatorTwo == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // rowTwo is checked before rowOne, so if both are absent, the message names rowTwo.
            id = R.id.rowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.rowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            // Only switches Three, Four, Five, Seven and Eight are looked up, in that order. A
            // view with the right id but another class throws ClassCastException at the assignment
            // instead of reaching the null check.
            id = R.id.switchThree;
            MaterialSwitch switchThree = ViewBindings.findChildViewById(rootView, id);
            if (switchThree == null) {
                break missingId;
            }

            id = R.id.switchFour;
            MaterialSwitch switchFour = ViewBindings.findChildViewById(rootView, id);
            if (switchFour == null) {
                break missingId;
            }

            id = R.id.switchFive;
            MaterialSwitch switchFive = ViewBindings.findChildViewById(rootView, id);
            if (switchFive == null) {
                break missingId;
            }

            id = R.id.switchSeven;
            MaterialSwitch switchSeven = ViewBindings.findChildViewById(rootView, id);
            if (switchSeven == null) {
                break missingId;
            }

            id = R.id.switchEight;
            MaterialSwitch switchEight = ViewBindings.findChildViewById(rootView, id);
            if (switchEight == null) {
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

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelFifteen;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            // separatorSix is checked last, after the labels, while separatorOne and separatorTwo
            // are checked right after appBar. A layout lacking both separatorTwo and separatorSix
            // reports separatorTwo.
            id = R.id.separatorSix;
            View separatorSix = ViewBindings.findChildViewById(rootView, id);
            if (separatorSix == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded. The cast throws ClassCastException
            // if the layout's root is not a CoordinatorLayout.
            return new ToggleHeaderBinding((CoordinatorLayout) rootView,

                    appBar, separatorOne, separatorTwo, icon, rowTwo, rowOne, switchEight, switchThree, switchFive,
                    switchFour, switchSeven, toolbar, collapsingToolbar, labelSeven, labelFifteen, separatorSix);
        }
        // getResourceName gives the full name in the form package:id/entry; for example, a missing
        // R.id.labelSeven yields a message ending in id/labelSeven.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
