package adapter;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import insets.DeviceUtils;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Grid cells of the intruder album: one image per file. A tap hands the file's Uri string to the
 * callback, which opens the preview.
 */
public final class IntruderAlbumAdapter extends RecyclerView.Adapter<IntruderAlbumAdapter.ViewHolder> {
    private final File[] files;
    private final Function1 onOpen;

    public IntruderAlbumAdapter(File[] files, Function1 onOpen) {
        this.files = files;
        this.onOpen = onOpen;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Each cell is a third of the screen height, as in the album activity.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                parent.getResources().getDisplayMetrics().heightPixels / 3));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String uri = Uri.fromFile(this.files[position]).toString();
        DeviceUtils.loadImage(holder.imageView, uri);
        holder.imageView.setOnClickListener(v -> this.onOpen.invoke(uri));
    }

    @Override
    public int getItemCount() {
        return this.files.length;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
