package insets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

/**
 * Fits keypad pictures into a theme's shape: the picture is cut to the mask drawable and the frame
 * drawable is drawn over it, at the mask's size.
 */
public final class BatteryUtils {
    private BatteryUtils() {
    }

    public static Bitmap composeBitmap(Context context, Bitmap bitmap, int frameRes, int maskRes) {
        Bitmap mask = BitmapFactory.decodeResource(context.getResources(), maskRes);
        Bitmap frame = BitmapFactory.decodeResource(context.getResources(), frameRes);
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Rect bounds = new Rect(0, 0, mask.getWidth(), mask.getHeight());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, null, bounds, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, null, bounds, paint);
        paint.setXfermode(null);
        canvas.drawBitmap(frame, null, bounds, paint);
        return result;
    }

    /**
     * The settings screen's form of composeBitmap, which takes the mask before the frame.
     */
    public static Bitmap scaleBitmap(Context context, Bitmap bitmap, int maskRes, int frameRes) {
        return composeBitmap(context, bitmap, frameRes, maskRes);
    }
}
