/*
 * Stand-in for com.yalantis:ucrop's crop screen (README, "Stand-ins"). It cuts the largest centred
 * part of the asked aspect ratio out of the source image, scales it down to the maximum size, shows
 * it, and on "Crop" writes it to the output uri and answers RESULT_OK with that uri. Back answers
 * RESULT_CANCELED; an image that cannot be read or written answers UCrop.RESULT_ERROR.
 */
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends AppCompatActivity {
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            cropped = crop(intent);
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
            finish();
            return;
        }
        int toolbarColor = intent.getIntExtra(UCrop.EXTRA_TOOLBAR_COLOR, Color.DKGRAY);
        getWindow().setStatusBarColor(intent.getIntExtra(UCrop.EXTRA_STATUS_BAR_COLOR, toolbarColor));

        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        Button done = new Button(this);
        done.setText("Crop");
        // uCrop puts these colours on a toolbar with a crop action; this screen has no toolbar, so
        // they go to the one button.
        done.setBackgroundColor(toolbarColor);
        done.setTextColor(intent.getIntExtra(UCrop.EXTRA_TOOLBAR_WIDGET_COLOR, Color.WHITE));
        done.setOnClickListener(v -> save());
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.BLACK);
        screen.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        screen.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(screen);
    }

    /**
     * Unlike uCrop's own screen, where the user pans, zooms and rotates the image to choose the
     * crop, the part here is fixed: the largest centred rectangle of the asked ratio, so a
     * 4000×3000 source at 1:1 gives its middle 3000×3000, then scaled to fit the maximum size.
     */
    private Bitmap crop(Intent intent) throws IOException {
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IOException("Not an image: " + input);
        }
        int width = source.getWidth();
        int height = source.getHeight();
        float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (ratioX > 0 && ratioY > 0) {
            if (width * ratioY > height * ratioX) {
                width = Math.max(1, Math.round(height * ratioX / ratioY));
            } else {
                height = Math.max(1, Math.round(width * ratioY / ratioX));
            }
        }
        float scale = 1f;
        int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
        int maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
        if (maxWidth > 0 && maxHeight > 0) {
            scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        }
        Bitmap part = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                width, height);
        return Bitmap.createScaledBitmap(part, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }

    private void save() {
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) getIntent().getSerializableExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
        // The app's crops go to its own files: those are written directly, other uris through the resolver.
        try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                : getContentResolver().openOutputStream(output)) {
            cropped.compress(format != null ? format : Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
