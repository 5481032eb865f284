/*
 * Builds an editing screen for one frame folder, with camera and gallery result launchers and a
 * content URI for a fixed camera file. It loads the frame list for "/<catName>/frames" through the
 * activity-scoped CategoryViewModel into frameItems. It also attaches a FramePreviewClickListener
 * to each of five buttons, adds a movable TextView overlay to cardMain, and registers
 * SaveMenuListener as a menu provider. catName and position must come from the arguments in
 * onCreate before onCreateView builds the path. Several helper classes receive this fragment
 * itself, and its public fields are what they can reach.
 */
package com.brasaza.allgreetingwishes.fragments

import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.ui.FontAdapter
import app.ui.GalleryAdapter
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.wishes.misc.ViewModelFactory
import com.google.android.material.card.MaterialCardView
import com.brasaza.allgreetingwishes.R
import databinding.FramePreviewBinding
import java.io.File
import app.wishes.ui.FramePreviewClickListener
import app.wishes.ui.FrameListUpdater
import app.wishes.ui.ImagePickCallback
import app.wishes.ui.SaveMenuListener
import repository.StorageRepository
import app.wishes.misc.DraggableViewGroup
import app.wishes.misc.StickerOutsideTouchListener
import app.storage.viewmodel.CategoryViewModel
import app.storage.viewmodel.OccasionViewModel

class FramePreviewFragment : Fragment() {
    /**
     * Assigned in onCreateView. The gallery callback and the helpers given this fragment rely on
     * it being set first.
     */
    lateinit var binding: FramePreviewBinding
    private var catName : String = ""

    val viewModel: OccasionViewModel by activityViewModels()
    private var folderPath: String = ""
    lateinit var frameAdapter: GalleryAdapter
    lateinit var fontAdapter : FontAdapter
    lateinit var stickerAdapter: GalleryAdapter
    lateinit var stickerImageView: DraggableViewGroup
    /**
     * Set in onCreateView to a content URI for filesDir/camera_photo.png. Because it is lateinit,
     * reading it before the view is created throws.
     */
    lateinit var imageUri: Uri
    /**
     * Nullable, but assigned in onCreateView before any of the listeners attached there can run.
     */
    var overlayText: TextView? = null
    var position = 0

    /**
     * Refilled from scratch on each category emission: the observer clears it before
     * FrameListUpdater runs, so repeated emissions do not duplicate entries.
     */
    val frameItems = ArrayList<Any>()
    private val stickerItems = ArrayList<Any>()

    /**
     * Sixteen names, 1.ttf to 16.ttf; nothing in this class opens them.
     */
    val fontFiles = arrayOf(
        "1.ttf", "2.ttf", "3.ttf", "4.ttf", "5.ttf", "6.ttf", "7.ttf", "8.ttf", "9.ttf",
        "10.ttf", "11.ttf", "12.ttf", "13.ttf", "14.ttf", "15.ttf", "16.ttf"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both arguments come from the list screen's click; catName is the bare folder name, for
        // example "birthday".
        catName = arguments?.getString("catName","").toString()
        // The !! makes an arguments bundle a precondition: opening this fragment without one
        // throws.
        position = arguments?.getInt("position",0)!!

        super.onCreate(savedInstanceState)
    }

    /**
     * Launchers are registered during construction because registerForActivityResult must be
     * called before the fragment is created. Only a taken picture reloads the file behind
     * imageUri; a cancelled camera leaves the current photo.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) ImagePickCallback(this, 0).onActivityResult(it)
    }

    /**
     * GetContent returns null when the user backs out, so the current gallery image is kept.
     * Otherwise the picked URI is shown directly.
     */
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ActivityResultCallback { uri ->
        if (uri != null) {
            binding.imgGallery.setImageURI(uri)
        }
    })
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_frame_preview, container, false)
        // Fails the same way as a generated view binding when a child view is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The result is discarded. This lookup, like the other discarded image view lookups below,
        // only makes inflation fail early when the view is missing, since the binding does not
        // hold it.
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_add_img) ?: missingView(R.id.btn_add_img)
        val btnAddPhoto = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_add_photo) ?: missingView(R.id.btn_add_photo)
        val btnAddText = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_add_text) ?: missingView(R.id.btn_add_text)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_add_text_img) ?: missingView(R.id.btn_add_text_img)
        val btnFrame = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_frame) ?: missingView(R.id.btn_frame)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_frame_img) ?: missingView(R.id.btn_frame_img)
        val btnShare = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_share) ?: missingView(R.id.btn_share)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_share_img) ?: missingView(R.id.btn_share_img)
        val btnSticker = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.btn_sticker) ?: missingView(R.id.btn_sticker)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_sticker_img) ?: missingView(R.id.btn_sticker_img)
        val cardMain = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_main) ?: missingView(R.id.card_main)
        val crdFrames = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.crd_frames) ?: missingView(R.id.crd_frames)
        val imgFramePreview = ViewBindings.findChildViewById<ImageView>(view, R.id.img_frame_preview) ?: missingView(R.id.img_frame_preview)
        val imgGallery = ViewBindings.findChildViewById<ImageView>(view, R.id.img_gallery) ?: missingView(R.id.img_gallery)
        val rvFrames = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_frames) ?: missingView(R.id.rv_frames)
        binding = FramePreviewBinding(view as ConstraintLayout, btnAddPhoto, btnAddText, btnFrame, btnShare,
            btnSticker, cardMain, crdFrames, imgFramePreview, imgGallery, rvFrames)

        // The same file name is used on each view creation, so the URI always points at one file
        // in filesDir.
        val imageFile = File(requireContext().filesDir, "camera_photo.png")
        // The authority must match a FileProvider declared with a path covering filesDir, or
        // getUriForFile throws IllegalArgumentException. For a package "a.b" the authority is
        // "a.b.provider".
        imageUri = FileProvider.getUriForFile(requireContext(),"${requireContext().packageName}.provider",imageFile.absoluteFile)

        // The gallery image gets its own listener instance, separate from the one on the overlay
        // text.
        binding.imgGallery.setOnTouchListener(StickerOutsideTouchListener())
        frameAdapter = GalleryAdapter(FrameListUpdater(this, 1))

        // With catName "birthday" this is "/birthday/frames", the same path the list screen
        // observed.
        folderPath = "/$catName/frames"
        // The activity scope and view model class are the same as in the GIF list, so both
        // fragments receive one CategoryViewModel instance. Observing with viewLifecycleOwner
        // stops updates once this view is gone.
        ViewModelProvider(requireActivity(), ViewModelFactory(StorageRepository(), 1)).get(CategoryViewModel::class.java).loadCategory(folderPath).observe(viewLifecycleOwner,{
            frameItems.clear()
            FrameListUpdater(this, 0).invoke(it)
        })
        // Each button gets its own listener instance, and the integer is the only thing that tells
        // the five apart.
        binding.btnFrame.setOnClickListener(FramePreviewClickListener(this,0))
        binding.btnAddPhoto.setOnClickListener(FramePreviewClickListener(this,1))
        binding.btnAddText.setOnClickListener(FramePreviewClickListener(this,2))
        binding.btnSticker.setOnClickListener(FramePreviewClickListener(this,3))
        binding.btnShare.setOnClickListener(FramePreviewClickListener(this,4))

        // Built in code rather than taken from the layout; a text size of 30 is in scaled pixels.
        overlayText = TextView(requireContext())
        // minScale is lowered to 0.1 for this view only; the gallery image's listener keeps its
        // own value.
        overlayText!!.setOnTouchListener(StickerOutsideTouchListener().apply { minScale = 0.1f })
        overlayText!!.textSize = 30f
        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Full width and a height of 200, in pixels, since LayoutParams sizes are not in dp.
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200)
        binding.cardMain.addView(overlayText,layoutParams)

        // Tied to viewLifecycleOwner with RESUMED, so the menu items appear only while this view
        // is resumed and are removed when it is destroyed.
        requireActivity().addMenuProvider(SaveMenuListener(this),viewLifecycleOwner, Lifecycle.State.RESUMED)

        return binding.root
    }


}
