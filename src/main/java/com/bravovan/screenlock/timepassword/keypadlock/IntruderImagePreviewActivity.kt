/*
 * Displays one intruder photo whose file URI string arrives in the "file" extra, with menu actions
 * to rotate it on screen or to delete it. Delete and the home button both go through the back
 * dispatcher, so they end in the same closeScreen call as the system back gesture.
 */
package com.bravovan.screenlock.timepassword.keypadlock

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import java.io.File
import n1.IntruderImagePreviewBinding
import com.bumptech.glide.Glide

class IntruderImagePreviewActivity : BaseActivity() {
    private lateinit var binding: IntruderImagePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntruderImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The extra is the string the album built with Uri.fromFile, so parsing it gives back a
        // file URI that Glide can load.
        Glide.with(this).load(Uri.parse(intent.getStringExtra("file"))).into(binding.imageView)
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeScreen()
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_preview, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                val file = File(Uri.parse(intent.getStringExtra("file")).path.orEmpty())
                if (file.exists()) {
                    // A file that no longer exists is skipped; either way the screen closes
                    // afterwards through the back dispatcher.
                    file.delete()
                }
                onBackPressedDispatcher.onBackPressed()
            }

            R.id.action_rotate -> {
                // Rotation turns only the view, not the saved file, in 90 degree steps that wrap
                // at 360, e.g. 270 + 90 gives 0.
                binding.imageView.rotation = (binding.imageView.rotation + 90) % 360
            }

            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }


        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        showBanner(binding.flAdsContainer)
        initScreen()
    }
}
