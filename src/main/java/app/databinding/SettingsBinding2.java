/*
 * Maps the settings2 layout to typed references for its scroll view, app bar, toolbar, cards,
 * rows, switches, icons, labels, frames and separators. inflate creates the tree from the layout,
 * may add it to parent, then calls bind. bind looks up each id below the given root in a fixed
 * order and throws a NullPointerException naming the first one it cannot find. When all lookups
 * succeed, bind casts the root to CoordinatorLayout and passes every view to the private
 * constructor, whose only job is to store them. No field is reassigned afterwards, and instances
 * share no state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import com.bravovan.screenlock.timepassword.keypadlock.R;

/**
 * Typed handles to the views of the settings2 layout that bind looks up, plus the CoordinatorLayout
 * root. Only bind creates an instance, and it checks every view first, so no field is ever null
 * once an instance exists.
 */
public final class SettingsBinding2 {

    public final AppBarLayout appBar;

    public final ConstraintLayout constraint;

    public final FrameLayout contentFrame;

    public final MaterialCardView cardFirst;

    public final MaterialCardView cardFourth;

    public final MaterialCardView cardSecond;

    public final MaterialCardView cardThird;

    public final ImageView iconFour;

    public final ImageView iconOne;

    public final ImageView iconThree;

    public final ImageView iconTwo;

    public final FrameLayout footerFrame;

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowFive;

    public final LinearLayout rowFour;

    public final LinearLayout rowThree;

    public final MaterialSwitch switchEight;

    public final MaterialSwitch switchFive;

    public final MaterialSwitch switchFour;

    public final MaterialSwitch switchOne;

    public final MaterialSwitch switchSeven;

    public final MaterialSwitch switchSix;

    public final MaterialSwitch switchThree;

    public final MaterialSwitch switchTwo;

    public final TextView labelFive;

    public final NestedScrollView scrollView;

    public final MaterialToolbar toolbar;

    public final TextView labelEight;

    public final TextView labelEighteen;

    public final TextView labelEleven;

    public final TextView labelFifteen;

    public final TextView labelFour;

    public final TextView labelFourteen;

    public final TextView labelNine;

    public final TextView labelNineteen;

    public final TextView labelOne;

    public final TextView labelSeven;

    public final TextView labelSeventeen;

    public final TextView labelSix;

    public final TextView labelSixteen;

    public final TextView labelTen;

    public final TextView labelThirteen;

    public final TextView labelThree;

    public final TextView labelTwelve;

    public final TextView labelTwenty;

    public final TextView labelTwo;

    public final View separatorFour;

    public final View separatorOne;

    public final View separatorSix;

    public final View separatorThree;

    public final View separatorFive;

    public final View separatorTwo;

    /**
     * The call in bind fills these parameters by position, and many share a type, so that call
     * must follow this exact order, which matches neither the fields nor the lookups. The cards,
     * for instance, arrive as First, Fourth, Second, Third; moving cardSecond before cardFourth in
     * the call alone would put the second card's view in the cardFourth field with no compile
     * error.
     */
    private SettingsBinding2(
            CoordinatorLayout rootView,

            // Views
            AppBarLayout appBar, ConstraintLayout constraint,
            FrameLayout contentFrame,
            MaterialCardView cardFirst, MaterialCardView cardFourth,
            MaterialCardView cardSecond, MaterialCardView cardThird,
            ImageView iconFour, ImageView iconOne,
            ImageView iconThree, ImageView iconTwo,
            FrameLayout footerFrame,
            LinearLayout rowOne, LinearLayout rowTwo,
            LinearLayout rowFive, LinearLayout rowFour,
            LinearLayout rowThree, MaterialSwitch switchEight,
            MaterialSwitch switchFive, MaterialSwitch switchFour,
            MaterialSwitch switchOne, MaterialSwitch switchSeven,
            MaterialSwitch switchSix, MaterialSwitch switchThree,
            MaterialSwitch switchTwo, TextView labelFive,
            NestedScrollView scrollView, MaterialToolbar toolbar,
            TextView labelEight, TextView labelEighteen,
            TextView labelEleven, TextView labelFifteen,
            TextView labelFour, TextView labelFourteen,
            TextView labelNine, TextView labelNineteen,
            TextView labelOne, TextView labelSeven,
            TextView labelSeventeen, TextView labelSix,
            TextView labelSixteen, TextView labelTen,
            TextView labelThirteen, TextView labelThree,
            TextView labelTwelve, TextView labelTwenty,
            TextView labelTwo, View separatorFour,
            View separatorOne, View separatorSix,
            View separatorThree, View separatorFive,
            View separatorTwo) {


        // Only stores references. The null checks all happen in bind before this private
        // constructor runs, and no other code path creates an instance.
        this.appBar = appBar;
        this.constraint = constraint;
        this.contentFrame = contentFrame;
        this.cardFirst = cardFirst;
        this.cardFourth = cardFourth;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.iconFour = iconFour;
        this.iconOne = iconOne;
        this.iconThree = iconThree;
        this.iconTwo = iconTwo;
        this.footerFrame = footerFrame;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowFive = rowFive;
        this.rowFour = rowFour;
        this.rowThree = rowThree;
        this.switchEight = switchEight;
        this.switchFive = switchFive;
        this.switchFour = switchFour;
        this.switchOne = switchOne;
        this.switchSeven = switchSeven;
        this.switchSix = switchSix;
        this.switchThree = switchThree;
        this.switchTwo = switchTwo;
        this.labelFive = labelFive;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.labelEight = labelEight;
        this.labelEighteen = labelEighteen;
        this.labelEleven = labelEleven;
        this.labelFifteen = labelFifteen;
        this.labelFour = labelFour;
        this.labelFourteen = labelFourteen;
        this.labelNine = labelNine;
        this.labelNineteen = labelNineteen;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSeventeen = labelSeventeen;
        this.labelSix = labelSix;
        this.labelSixteen = labelSixteen;
        this.labelTen = labelTen;
        this.labelThirteen = labelThirteen;
        this.labelThree = labelThree;
        this.labelTwelve = labelTwelve;
        this.labelTwenty = labelTwenty;
        this.labelTwo = labelTwo;
        this.separatorFour = separatorFour;
        this.separatorOne = separatorOne;
        this.separatorSix = separatorSix;
        this.separatorThree = separatorThree;
        this.separatorFive = separatorFive;
        this.separatorTwo = separatorTwo;
        this.rootView = rootView;
    }

    /**
     * Holds the view passed to bind after the cast; getRoot hands back this same object, and all
     * other fields are views found below it.
     */
    private final CoordinatorLayout rootView;

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false so that bind gets the layout's own root; a non-null parent
     * still supplies that root's layout parameters. When attachToParent is true, parent must not
     * be null, because addView is called on it before bind. The root is added before bind runs, so
     * it stays in parent if bind throws.
     */
    public static SettingsBinding2 inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.settings2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view but succeeds only for a CoordinatorLayout that holds every id below. A view
     * from some other layout that has none of these ids fails at the first check, so the message
     * names scrollView.
     */
    public static SettingsBinding2 bind(View rootView) {
        // Stops at the first missing view; its id is named in the exception below.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return at its end.
        // Control reaches the throw below only when a view was not found, with id still holding
        // the id that failed.
        missingId: {
            // The scroll view is checked first, so whenever it is absent the message names
            // scrollView, whatever else is absent too.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The appBar field is filled from R.id.appBarLayout, so that is the id the layout
            // must carry.
            id = R.id.appBarLayout;
            // findChildViewById is generic, so a view with the right id but the wrong class is not
            // treated as absent. The implicit cast at this assignment throws ClassCastException
            // before the null check is reached.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            // constraint, contentFrame and later footerFrame are looked up by ids that match their
            // field names; among all these lookups, appBar is the only field whose id differs from
            // its name.
            id = R.id.constraint;
            ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
            if (constraint == null) {
                break missingId;
            }

            id = R.id.contentFrame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            // Cards are looked up First through Fourth here, a different order from the
            // constructor's. Only the order of the arguments in the final call has to match the
            // constructor.
            id = R.id.cardFirst;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.cardSecond;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.cardThird;
            MaterialCardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }

            id = R.id.cardFourth;
            MaterialCardView cardFourth = ViewBindings.findChildViewById(rootView, id);
            if (cardFourth == null) {
                break missingId;
            }

            // Only the first three separators are checked here, and the other three at the very
            // end. A layout lacking both separatorOne and separatorFour therefore reports
            // separatorOne.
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

            id = R.id.separatorThree;
            View separatorThree = ViewBindings.findChildViewById(rootView, id);
            if (separatorThree == null) {
                break missingId;
            }

            id = R.id.footerFrame;
            FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
            if (footerFrame == null) {
                break missingId;
            }

            // Icons are looked up One through Four, while the constructor takes them as Four, One,
            // Three, Two; the call below mirrors that second order.
            id = R.id.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }

            id = R.id.iconTwo;
            ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }

            id = R.id.iconThree;
            ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }

            id = R.id.iconFour;
            ImageView iconFour = ViewBindings.findChildViewById(rootView, id);
            if (iconFour == null) {
                break missingId;
            }

            // Only the first four rows are looked up here. rowFive comes after the eight switches,
            // so if rowFive and switchOne are both absent, the message names switchOne.
            id = R.id.rowOne;
            LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
            if (rowOne == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.rowThree;
            LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
            if (rowThree == null) {
                break missingId;
            }

            id = R.id.rowFour;
            LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
            if (rowFour == null) {
                break missingId;
            }

            // Switches are found One through Eight in sequence. All eight are MaterialSwitch, so a
            // slip among them in the constructor call compiles and binds the wrong switch.
            id = R.id.switchOne;
            MaterialSwitch switchOne = ViewBindings.findChildViewById(rootView, id);
            if (switchOne == null) {
                break missingId;
            }

            id = R.id.switchTwo;
            MaterialSwitch switchTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchTwo == null) {
                break missingId;
            }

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

            id = R.id.switchSix;
            MaterialSwitch switchSix = ViewBindings.findChildViewById(rootView, id);
            if (switchSix == null) {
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

            id = R.id.rowFive;
            LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
            if (rowFive == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The twenty labels are checked One through Twenty in numeric order. The constructor
            // takes labelFive before scrollView and the other nineteen in alphabetical order of
            // their names, from labelEight to labelTwo.
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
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

            id = R.id.labelSix;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            id = R.id.labelSeven;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.labelEight;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            id = R.id.labelNine;
            TextView labelNine = ViewBindings.findChildViewById(rootView, id);
            if (labelNine == null) {
                break missingId;
            }

            id = R.id.labelTen;
            TextView labelTen = ViewBindings.findChildViewById(rootView, id);
            if (labelTen == null) {
                break missingId;
            }

            id = R.id.labelEleven;
            TextView labelEleven = ViewBindings.findChildViewById(rootView, id);
            if (labelEleven == null) {
                break missingId;
            }

            id = R.id.labelTwelve;
            TextView labelTwelve = ViewBindings.findChildViewById(rootView, id);
            if (labelTwelve == null) {
                break missingId;
            }

            id = R.id.labelThirteen;
            TextView labelThirteen = ViewBindings.findChildViewById(rootView, id);
            if (labelThirteen == null) {
                break missingId;
            }

            id = R.id.labelFourteen;
            TextView labelFourteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFourteen == null) {
                break missingId;
            }

            id = R.id.labelFifteen;
            TextView labelFifteen = ViewBindings.findChildViewById(rootView, id);
            if (labelFifteen == null) {
                break missingId;
            }

            id = R.id.labelSixteen;
            TextView labelSixteen = ViewBindings.findChildViewById(rootView, id);
            if (labelSixteen == null) {
                break missingId;
            }

            id = R.id.labelSeventeen;
            TextView labelSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (labelSeventeen == null) {
                break missingId;
            }

            id = R.id.labelEighteen;
            TextView labelEighteen = ViewBindings.findChildViewById(rootView, id);
            if (labelEighteen == null) {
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

            // The last three separators close the lookups. separatorFive is checked here before
            // separatorSix, yet in the constructor it sits between separatorThree and
            // separatorTwo.
            id = R.id.separatorFour;
            View separatorFour = ViewBindings.findChildViewById(rootView, id);
            if (separatorFour == null) {
                break missingId;
            }

            id = R.id.separatorFive;
            View separatorFive = ViewBindings.findChildViewById(rootView, id);
            if (separatorFive == null) {
                break missingId;
            }

            id = R.id.separatorSix;
            View separatorSix = ViewBindings.findChildViewById(rootView, id);
            if (separatorSix == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast throws
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            return new SettingsBinding2((CoordinatorLayout) rootView,

                    appBar, constraint, contentFrame, cardFirst, cardFourth, cardSecond, cardThird, iconFour, iconOne,
                    iconThree, iconTwo, footerFrame, rowOne, rowTwo, rowFive, rowFour, rowThree, switchEight, switchFive,
                    switchFour, switchOne, switchSeven, switchSix, switchThree, switchTwo, labelFive, scrollView,
                    toolbar, labelEight, labelEighteen, labelEleven, labelFifteen, labelFour, labelFourteen,
                    labelNine, labelNineteen, labelOne, labelSeven, labelSeventeen, labelSix, labelSixteen, labelTen,
                    labelThirteen, labelThree, labelTwelve, labelTwenty, labelTwo, separatorFour, separatorOne,
                    separatorSix, separatorThree, separatorFive, separatorTwo);
        }
        // getResourceName gives the full name in the form package:id/entry; for example, if only
        // labelTwelve is absent, the message ends in id/labelTwelve.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
