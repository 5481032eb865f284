/*
 * Shows the occasion list. onCreateView inflates the layout, looks up three child views and builds
 * the binding from them by hand, then attaches a WishesAdapter to the RecyclerView. Clicks in the
 * adapter go to a WishesListener, and each HomeModel that the activity-shared OccasionViewModel
 * emits is passed to a UiCallback bound to this fragment. If any of the three views is absent, no
 * binding is made and the method throws instead of returning a view.
 */
package app.wishes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.handlers.UiCallback
import app.storage.viewmodel.OccasionViewModel
import app.ui.WishesAdapter
import databinding.ListFragmentBinding
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.models.HomeModel

class OccasionWishesFragment : Fragment() {
    /**
     * Both lateinit fields are set only in onCreateView, once all three views are found. Reading
     * either one earlier, or after that method has thrown, raises
     * UninitializedPropertyAccessException.
     */
    lateinit var occasionAdapter: WishesAdapter
    lateinit var binding: ListFragmentBinding
    /**
     * This view model is scoped to the activity, so fragments of the same activity share one
     * OccasionViewModel, and its data outlives this fragment's view.
     */
    private val viewModel: OccasionViewModel by activityViewModels()

    companion object {
        const val defaultIndex: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = layoutInflater.inflate(R.layout.fragment_occasion_wishes, container, false)

        // The binding is built by hand; the id of the first missing view is reported.
        var missingId: Int = R.id.ad_container
        // Example: if ad_container and prg_bar exist but rv_ocassion does not, missingId is
        // R.id.rv_ocassion when the throw below runs.
        val adContainer: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ad_container)
        if (adContainer != null) {
            missingId = R.id.prg_bar
            val prgBar: ProgressBar? = ViewBindings.findChildViewById<ProgressBar>(view, R.id.prg_bar)
            if (prgBar != null) {
                missingId = R.id.rv_ocassion
                val rvOcassion: RecyclerView? = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_ocassion)
                if (rvOcassion != null) {
                    // The root of the layout must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = ListFragmentBinding(view as ConstraintLayout, adContainer, prgBar, rvOcassion, 1)

                    val bundle: Bundle = Bundle()
                    val wishesListener: WishesListener = WishesListener(10, this@OccasionWishesFragment, bundle)
                    occasionAdapter = WishesAdapter(2, wishesListener)

                    occasionAdapter.setActivity(requireActivity())
                    binding.recyclerView.adapter = occasionAdapter

                    // When occasions is null, nothing is observed and the adapter keeps its
                    // initial items. Because the observer is tied to viewLifecycleOwner, it is
                    // removed when the view is destroyed, so a recreated view does not leave a
                    // second observer behind.
                    viewModel.occasions?.observe(viewLifecycleOwner, object : Observer<HomeModel> {
                        var callback: UiCallback = UiCallback(this@OccasionWishesFragment, 12)

                        override fun onChanged(value: HomeModel) {
                            callback.invoke(value)
                        }
                    })
                    return binding.root
                }
            }
        }
        val resourceName: String = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
