/*
 * Shows the frames of the current category as a two-column grid and opens the preview screen when
 * a cell is tapped. onCreateView inflates the layout and builds the binding by hand. onViewCreated
 * then reads SelectedCategory.name, wires the adapter, and observes the activity-scoped
 * FrameViewModel for the path "/<folder>/frames". Each emission that carries data replaces the
 * adapter's whole list and hides the progress bar. The adapter and binding must exist before the
 * observer runs, and the order of steps inside onViewCreated ensures that.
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
import viewmodels.FrameViewModel

class FrameFragment : Fragment() {
    private lateinit var binding: ListFragmentBinding
    private lateinit var cardAdapter: ContentAdapter

    private var folderId: String = ""
    private var catName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_frame, container, false)
        // Fails the same way as a generated view binding when a child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val adContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container) ?: missingView(R.id.ad_container)
        val prgBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar) ?: missingView(R.id.prg_bar)
        val rvFrame = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_frame) ?: missingView(R.id.rv_frame)
        val root = view as ConstraintLayout
        binding = ListFragmentBinding(root, adContainer, prgBar, rvFrame, 0)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Read each time the view is created, so a recreated view follows the current
        // SelectedCategory value rather than the first one seen.
        folderId = SelectedCategory.name.toString()
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(),2)
        // The click passes the tapped adapter position and the bare folder name. The preview
        // rebuilds "/$catName/frames" from that name, so both screens read the same folder.
        cardAdapter = ContentAdapter(0) { position ->
            findNavController().navigate(R.id.action_frameList_to_framePreviewFragment, Bundle().apply {
                putInt("position", position)
                putString("catName", folderId)
            })
        }
        cardAdapter.setActivity(requireActivity())
        binding.recyclerView.adapter = cardAdapter

        // For a folder "birthday" this gives "/birthday/frames".
        catName = "/$folderId/frames"
        val factory = ViewModelFactory(StorageRepository(), 0)
        // The view model is scoped to the activity, so later views of this fragment get the same
        // FrameViewModel instance. On those later calls the existing instance is reused and the
        // factory is not consulted.
        val viewModel = ViewModelProvider(requireActivity(), factory).get(FrameViewModel::class.java)
        // Observed with the view lifecycle, so the observer is dropped when the view is destroyed
        // and never touches a stale binding. An emission with null data changes nothing and leaves
        // the progress bar visible.
        viewModel.getFrames(catName).observe(viewLifecycleOwner, { pagedList ->
            lifecycleScope.launch { pagedList.data?.let { cardAdapter.items.clear(); cardAdapter.items.addAll(it); cardAdapter.notifyDataSetChanged(); binding.prgBar.visibility = View.GONE } }
        })
        super.onViewCreated(view, savedInstanceState)
    }
}
