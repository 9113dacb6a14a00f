package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemImageBinding;

import insets.DeviceUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Grid cells of the background images in the "bg" asset folder. The cell at selectedIndex is
 * marked (-1 marks none), and a tap hands the image's file name to onSelected.
 */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.ViewHolder> {
    private final List<String> wallpapers;
    private final int selectedIndex;
    private final Function1<String, Unit> onSelected;

    public WallpaperAdapter(List<String> wallpapers, int selectedIndex, Function1<String, Unit> onSelected) {
        this.wallpapers = wallpapers;
        this.selectedIndex = selectedIndex;
        this.onSelected = onSelected;
    }

    @Override
    public int getItemCount() {
        return this.wallpapers.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemImageBinding binding = ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The same cell height as the styles and themes grids: (half the width - 70 px) * 1.77.
        int screenWidth = parent.getResources().getDisplayMetrics().widthPixels;
        binding.getRoot().getLayoutParams().height = (int) (((screenWidth / 2) - 70) * 1.77d);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = this.wallpapers.get(position);
        DeviceUtils.loadAssetImage(holder.binding.ivWallpaper, "bg/" + name);
        // The cell's background selector draws the mark around the selected image.
        holder.binding.getRoot().setSelected(position == this.selectedIndex);
        holder.binding.ivWallpaper.setOnClickListener(v -> this.onSelected.invoke(name));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
