package com.brasaza.allgreetingwishes.fragments

import app.ui.ContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brasaza.allgreetingwishes.R
import databinding.ListFragmentBinding
import kotlinx.coroutines.launch
import le.c0_2
import repository.StorageRepository
import utils.ViewModelFactory
import app.storage.viewmodel.CategoryViewModel
import app.handlers.UiCallback

class GifFragment : Fragment() {
    lateinit var binding: ListFragmentBinding
    lateinit var gifAdapter: ContentAdapter

    private var folderId: String = ""
    private var catPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_gif, container, false)
        // Fails the same way as a generated view binding when a child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each required child must exist in the layout, or inflation stops with an exception
        // naming the missing resource.
        val adContainer = c0_2.i(R.id.ad_container, view) as LinearLayout? ?: missingView(R.id.ad_container)
        val prgBar = c0_2.i(R.id.prg_bar, view) as ProgressBar? ?: missingView(R.id.prg_bar)
        val rvGif = c0_2.i(R.id.rv_gif, view) as RecyclerView? ?: missingView(R.id.rv_gif)
        binding = ListFragmentBinding(view as ConstraintLayout, adContainer, prgBar, rvGif, 1)
        com.bumptech.glide.d_2.p(this)
        folderId = com.bumptech.glide.c_2.a.toString()
        // Three columns here against two in the frame list.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(),3)

        // One Bundle is shared by all clicks. Each click overwrites both keys before navigating,
        // so only the last position is carried.
        val bundle = Bundle()
        gifAdapter = ContentAdapter(1) { position ->
            bundle.putInt("position", position)
            // The folder name only: the preview adds "/gif" itself.
            bundle.putString("catName", folderId)
            findNavController().navigate(R.id.action_nav_gif_to_gifViewerFragment, bundle)
        }
        gifAdapter.setActivity(requireActivity())
        binding.recyclerView.adapter = gifAdapter

        catPath = "/$folderId/gif"
        // Observing with viewLifecycleOwner ties updates to this view, so a recreated view gets
        // its own observer and no stale one keeps running.
        u2.t_2(requireActivity(), ViewModelFactory(StorageRepository(), 1)).n(CategoryViewModel::class.java).loadCategory(catPath)
            .observe(viewLifecycleOwner,{ list ->
            lifecycleScope.launch {
                UiCallback(this@GifFragment, 10).invoke(list)
            }
        })

        return binding.root
    }

}
