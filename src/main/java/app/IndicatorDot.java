package app;

import android.content.Context;
import android.view.View;

/**
 * One dot of the passcode Indicator; its background shows whether it is selected.
 */
public class IndicatorDot extends View {
    public IndicatorDot(Context context) {
        super(context);
    }
}
