/*
 * Lists the files in the Collection folder of the app's external files directory and shows their
 * paths in the rvSaved list through a GalleryAdapter, with this fragment as the click listener.
 * When the folder is missing or empty it shows the msg view and a short toast instead. With two or
 * more files and ads enabled, it fills adContainer, through AdsHandler.adPresenter on Android 11
 * and later or through AdsHandler.loadAd on older versions. The folder is read only when the view
 * is created, so files added later appear only after the view is built again.
 */
package com.brasaza.allgreetingwishes.savedItems

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.brasaza.allgreetingwishes.databinding.FragmentSavedBinding
import com.bumptech.glide.AdSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.GalleryAdapter
import ads.AdsHandler
import java.io.File

class SavedFragment : Fragment(), WishClickListener {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentSavedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSavedBinding.inflate(layoutInflater, container, false)
        val files = ArrayList<String>()

        // Saved items are stored under <external files dir>/Collection
        val directory = File("${requireContext().getExternalFilesDir(null)}/Collection")
        if (directory.exists()) {
            // Paths keep the order that listFiles returns, because nothing sorts them.
            for (file in directory.listFiles()!!) {
                files.add(file.path)
            }
        }
        if (files.isEmpty()) {
            binding.msg.visibility = View.VISIBLE
            Toast.makeText(requireContext(), "no file found", Toast.LENGTH_SHORT).show()
        } else {
            binding.msg.visibility = View.GONE
        }

        // For example, one saved file gets no ad, while two or more do.
        if (files.size >= 2){
            binding.run {
                val activity = requireActivity()
                val container = adContainer
                if (AdSettings.adsEnabled) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        val adPresenter = AdsHandler.adPresenter
                        // On API 30 and later a null presenter means no ad at all, because loadAd
                        // is not called in that case.
                        if (adPresenter != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                adPresenter.show(activity, container)
                            }
                        }
                    } else {
                        AdsHandler.loadAd(activity, container)
                    }
                }
            }
        }
        // The adapter gets its own copy of the list, so later changes to files do not reach it.
        val adapter = GalleryAdapter(ArrayList(files))
        // The adapter's recyclerviewClick field takes the click listener, so this fragment
        // handles item clicks.
        adapter.recyclerviewClick = this as WishClickListener
        binding.rvSaved.adapter = adapter

        return binding.root
    }



}
