/*
 * Shows the photos saved in the app's private "intruder" directory as a three-column grid, and
 * opens one in IntruderImagePreviewActivity when it is tapped. onResume lists the directory and
 * either shows the empty view or hands the files to showIntruderPhotos, which installs a fresh
 * PhotoAdapter. The adapter's holders load each file with Glide and pass that file on to the
 * preview as a file URI string under the "file" extra. Because the listing is repeated on each
 * resume, a file removed by the preview drops out of the grid when the user returns.
 */
package com.bravovan.screenlock.timepassword.keypadlock

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import n1.IntruderAlbumBinding
import util.GridSpacingItemDecoration
import com.bumptech.glide.Glide

class IntruderAlbumActivity : BaseActivity() {
    private lateinit var binding: IntruderAlbumBinding

    private fun showIntruderPhotos(files: Array<File>) {
        binding.recyclerView.apply {
            visibility = View.VISIBLE
            // showIntruderPhotos runs on every resume with files, so the spacing decoration is
            // added only the first time; adding it again would stack the spacing on each return.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration(3, 14, true))
            layoutManager = GridLayoutManager(this@IntruderAlbumActivity, 3)
            // A new adapter over the latest listing replaces the old one each time, rather than
            // the old one being updated in place.
            adapter = PhotoAdapter(files)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntruderAlbumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initScreen()
        binding.placeholderView.visibility = View.GONE
        binding.flAdsContainer.visibility = View.VISIBLE
        showBanner(binding.flAdsContainer)
        binding.contentLayout.isNestedScrollingEnabled = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // finish() closes the album, and the call still falls through to the superclass
            // handler afterwards.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume, not only on create, so a photo deleted in the preview is gone when
        // the user comes back. listFiles() can return null, which is shown the same as an empty
        // folder.
        val files = getDir("intruder", Context.MODE_PRIVATE).listFiles()
        if (files.isNullOrEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        } else {
            binding.emptyView.visibility = View.GONE
            showIntruderPhotos(files)
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    inner class PhotoAdapter(private val files: Array<File>) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
            // The inflated item_file root is cast straight to ImageView, so that layout must have
            // an ImageView as its root or this cast throws.
            return PhotoViewHolder(layoutInflater.inflate(R.layout.item_file, parent, false) as ImageView)
        }

        override fun getItemCount(): Int {
            return files.size
        }

        override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
            holder.bindImage(files[position])
        }

        inner class PhotoViewHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
            init {
                // Cell height is a third of the screen height whatever the column width, e.g. a
                // screen 2400 px tall gives 800 px cells.
                val size: Int = imageView.resources.displayMetrics.heightPixels / 3
                imageView.layoutParams.height = size
            }

            fun bindImage(file: File) {
                Glide.with(this@IntruderAlbumActivity).load(Uri.fromFile(file)).into(imageView)
                imageView.setOnClickListener {
                    // Inside this listener, this is the PhotoViewHolder, not the activity, and it
                    // is passed as the holder argument.
                    openPreview( this@IntruderAlbumActivity, this, file, it)
                }
            }

            private fun openPreview(activity: IntruderAlbumActivity, holder: PhotoViewHolder, file: File, view: View) {
                val itemView = holder.imageView
                val createIntent = Intent(itemView.context, IntruderImagePreviewActivity::class.java)
                createIntent.putExtra("file", Uri.fromFile(file).toString())
                activity.startActivity(createIntent)
            }
        }
    }
}
