/*
 * Shows the GIFs of the current category in a three-column grid and opens a viewer for the tapped
 * one. Unlike the frame list, all setup happens in onCreateView. There the binding is built by
 * hand and the folder is read from SelectedCategory.name. The adapter's click then builds the
 * navigation arguments, and the activity-scoped CategoryViewModel is observed for "/<folder>/gif".
 * Each emission is handed to UiCallback inside lifecycleScope, with this fragment as its receiver.
 */
package com.brasaza.allgreetingwishes.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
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
import app.wishes.misc.ViewModelFactory
import com.brasaza.allgreetingwishes.R
import databinding.ListFragmentBinding
import kotlinx.coroutines.launch
import repository.StorageRepository
import app.storage.viewmodel.CategoryViewModel
import app.handlers.UiCallback

class GifFragment : Fragment() {
    /**
     * Public and set before the observer is registered, so binding and gifAdapter are both
     * initialized by the time UiCallback receives this fragment.
     */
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

        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container) ?: missingView(R.id.ad_container)
        val prgBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar) ?: missingView(R.id.prg_bar)
        val rvGif = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_gif) ?: missingView(R.id.rv_gif)
        binding = ListFragmentBinding(view as ConstraintLayout, adContainer, prgBar, rvGif, 1)
        findNavController()
        // Read each time the view is created, so it follows the current SelectedCategory value.
        folderId = SelectedCategory.name.toString()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(),3)

        // One bundle is shared by all clicks. Each click overwrites both keys before navigating,
        // so no earlier values linger.
        val bundle = Bundle()
        gifAdapter = ContentAdapter(1) { position ->
            bundle.putInt("position", position)
            // The folder name only: the preview adds "/gif" itself.
            bundle.putString("catName", folderId)
            findNavController().navigate(R.id.action_nav_gif_to_gifViewerFragment, bundle)
        }
        gifAdapter.setActivity(requireActivity())
        binding.recyclerView.adapter = gifAdapter

        // For a folder "birthday" this is "/birthday/gif".
        catPath = "/$folderId/gif"
        // The frame preview uses the same activity-scoped CategoryViewModel instance, though with
        // a different path. The observer lives only as long as this view.
        ViewModelProvider(requireActivity(), ViewModelFactory(StorageRepository(), 1)).get(CategoryViewModel::class.java).loadCategory(catPath)
            .observe(viewLifecycleOwner,{ list ->
            lifecycleScope.launch {
                // Runs in the fragment's lifecycleScope, which is cancelled when the fragment is
                // destroyed, not when only its view is.
                UiCallback(this@GifFragment, 10).invoke(list)
            }
        })

        return binding.root
    }

}
