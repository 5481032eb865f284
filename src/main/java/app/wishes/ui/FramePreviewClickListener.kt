/*
 * Drives the editing actions of FramePreviewFragment from one click listener. Tag 0 makes
 * crdFrames visible; tags 1 to 3 inflate the photo-source, text and sticker dialogs, bind their
 * views by id and wire their buttons to the other listeners of this package; any other tag calls
 * saveAsImage on cardMain. Every click inflates a new dialog. The first missing id fails through
 * missingView with a NullPointerException. The text dialog edits a copy of overlayText's text, and
 * only DialogClickListener with tag 0 writes it back. The sticker dialog observes
 * StickersViewModel and the fragment's category list, with the dialog as lifecycle owner.
 */
package app.wishes.ui

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.AdSettings
import com.bumptech.glide.saveAsImage
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import ads.AdsHandler
import app.ui.FontAdapter
import app.ui.StickerAdapter
import databinding.AddTextDialogBinding
import dialogs.AddPhotoDialogBinding
import stickers.StickerDialogBinding
import app.storage.viewmodel.StickersViewModel

/**
 * One listener whose behaviour is chosen by tag: 0 shows hiddenView, 1 opens the photo source
 * dialog, 2 the text editing dialog, 3 the sticker dialog, and any other value shares cardMain as
 * an image.
 */
class FramePreviewClickListener(private val fragment: FramePreviewFragment, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                // Only the visibility of crdFrames changes.
                fragment.binding.crdFrames.visibility = View.VISIBLE
            }

            1 -> {
                val context = fragment.requireContext()
                val dialogBuilder = AlertDialog.Builder(context)
                // Inflated with no parent because the dialog attaches the view itself, so the
                // root's layout_ attributes are not applied.
                val rootView = fragment.layoutInflater.inflate(R.layout.add_photo_dialog, null, false)
                // Bind the dialog's views, failing on the first one that is missing
                val btnAddTextImg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btn_add_text_img)
                    ?: throw missingView(rootView, R.id.btn_add_text_img)
                val btnCamera = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.btn_camera)
                    ?: throw missingView(rootView, R.id.btn_camera)
                val btnCameraImg = ViewBindings.findChildViewById<ImageView>(rootView, R.id.btn_camera_img)
                    ?: throw missingView(rootView, R.id.btn_camera_img)
                val btnGallery = ViewBindings.findChildViewById<MaterialCardView>(rootView, R.id.btn_gallery)
                    ?: throw missingView(rootView, R.id.btn_gallery)
                val tvClose = ViewBindings.findChildViewById<MaterialTextView>(rootView, R.id.tv_close)
                    ?: throw missingView(rootView, R.id.tv_close)
                // The root is cast to FrameLayout, so the layout's top view must be one. The
                // binding holds the five views found above.
                val dialogBinding = AddPhotoDialogBinding(
                    rootView as FrameLayout, btnAddTextImg, btnCamera, btnCameraImg, btnGallery, tvClose
                )
                dialogBuilder.setView(rootView)
                val dialog = dialogBuilder.create()
                // Replaces the window's default background with a transparent one, so only the
                // inflated layout's own backgrounds are drawn.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // After the dialog is shown, close is wired to DismissDialogListener with tag 0.
                // Camera and gallery share ImagePickListener, differ only by tag (0 or 1) and are
                // each given this dialog.
                dialog.show()
                (dialogBinding.tvClose as MaterialTextView).setOnClickListener(DismissDialogListener(dialog, 0))
                (dialogBinding.btnCamera as MaterialCardView).setOnClickListener(ImagePickListener(fragment, dialog, 0))
                (dialogBinding.btnGallery as MaterialCardView).setOnClickListener(ImagePickListener(fragment, dialog, 1))
            }

            2 -> {
                val context = fragment.requireContext()
                // A plain Dialog themed by DialogTheme, unlike the AlertDialog built for tag 1.
                // Its content is set with setContentView instead of a builder.
                val dialog = Dialog(context, R.style.DialogTheme)
                val rootView = fragment.layoutInflater.inflate(R.layout.add_text_dialog, null, false)
                // Bind the dialog's views, failing on the first one that is missing
                val adContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ad_container)
                    ?: throw missingView(rootView, R.id.ad_container)
                val backBtn = ViewBindings.findChildViewById<ImageView>(rootView, R.id.backbtn)
                    ?: throw missingView(rootView, R.id.backbtn)
                val btn1 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn1)
                    ?: throw missingView(rootView, R.id.btn1)
                val btn2 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn2)
                    ?: throw missingView(rootView, R.id.btn2)
                val btn3 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn3)
                    ?: throw missingView(rootView, R.id.btn3)
                val btn4 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn4)
                    ?: throw missingView(rootView, R.id.btn4)
                val btn5 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn5)
                    ?: throw missingView(rootView, R.id.btn5)
                val btn6 = ViewBindings.findChildViewById<MaterialButton>(rootView, R.id.btn6)
                    ?: throw missingView(rootView, R.id.btn6)
                // card1 and card2 are looked up only so that a missing one fails here; the binding
                // does not keep them.
                ViewBindings.findChildViewById<CardView>(rootView, R.id.card1)
                    ?: throw missingView(rootView, R.id.card1)
                ViewBindings.findChildViewById<CardView>(rootView, R.id.card2)
                    ?: throw missingView(rootView, R.id.card2)
                val editFont = ViewBindings.findChildViewById<EditText>(rootView, R.id.editFont)
                    ?: throw missingView(rootView, R.id.editFont)
                val imgColorPicker = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imgColorPicker)
                    ?: throw missingView(rootView, R.id.imgColorPicker)
                val rv1 = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv1)
                    ?: throw missingView(rootView, R.id.rv1)
                val textSave = ViewBindings.findChildViewById<ImageView>(rootView, R.id.textSave)
                    ?: throw missingView(rootView, R.id.textSave)
                // toolbar and tvHeader are likewise only checked for presence and not kept.
                ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                    ?: throw missingView(rootView, R.id.toolbar)
                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvHeader)
                    ?: throw missingView(rootView, R.id.tvHeader)
                // The root must be a ConstraintLayout. DialogClickListener later reads editFont
                // from this same binding when saving.
                val dialogBinding = AddTextDialogBinding(
                    rootView as ConstraintLayout, adContainer, backBtn, btn1, btn2, btn3, btn4, btn5, btn6,
                    editFont, imgColorPicker, rv1, textSave
                )
                dialog.setContentView(rootView)

                // Banner ad inside the dialog
                val activity = fragment.requireActivity()
                // The banner is requested only while AdSettings.adsEnabled is set; otherwise
                // adContainer stays as inflated.
                if (AdSettings.adsEnabled) {
                    AdsHandler.showBanner(activity, adContainer)
                }

                // Set initial text
                editFont.setText(fragment.overlayText?.text)
                // A new FontAdapter replaces fragment.fontAdapter on every open. Tapping position
                // n loads fontFiles[n] from the app assets and applies it only to editFont; for
                // example, position 2 uses fontFiles[2]. overlayText keeps its old font until save
                // copies it over.
                fragment.fontAdapter = FontAdapter(fragment.requireContext(), fragment.fontFiles) { positionInt: Int ->
                    dialogBinding.editFont.typeface = Typeface.createFromAsset(
                        fragment.requireContext().assets,
                        fragment.fontFiles[positionInt]
                    )
                }

                // Passed as t0, t1 and t2 in the order DialogClickListener casts them for tag 0.
                // That listener copies editFont's text and typeface to overlayText and dismisses
                // the dialog.
                textSave.setOnClickListener(DialogClickListener(fragment, dialogBinding, dialog, 0))
                // The color picker gets a two-argument TextColorListener. The six buttons below
                // each get the binding first and their own tag from 1 to 6.
                imgColorPicker.setOnClickListener(TextColorListener(fragment, dialogBinding))
                // Back goes through DismissDialogListener with tag 3; only textSave is wired to
                // DialogClickListener.
                backBtn.setOnClickListener(DismissDialogListener(dialog, 3))
                // Set after fontAdapter is rebuilt above, so the list uses this open's adapter and
                // font callback.
                rv1.setAdapter(fragment.fontAdapter)
                btn1.setOnClickListener(TextColorListener(dialogBinding, fragment, 1))
                btn2.setOnClickListener(TextColorListener(dialogBinding, fragment, 2))
                btn3.setOnClickListener(TextColorListener(dialogBinding, fragment, 3))
                btn4.setOnClickListener(TextColorListener(dialogBinding, fragment, 4))
                btn5.setOnClickListener(TextColorListener(dialogBinding, fragment, 5))
                btn6.setOnClickListener(TextColorListener(dialogBinding, fragment, 6))

                // Shown only once content, ad and all listeners are in place.
                dialog.show()
            }

            3 -> {
                // The dialog is the observers' lifecycle owner, so they go when it is dismissed.
                val dialog = ComponentDialog(fragment.requireContext(), R.style.DialogTheme)
                val rootView = fragment.layoutInflater.inflate(R.layout.sticker_dialog, null, false)
                // Bind the dialog's views, failing on the first one that is missing
                val adContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.ad_container)
                    ?: throw missingView(rootView, R.id.ad_container)
                val backBtn = ViewBindings.findChildViewById<ImageView>(rootView, R.id.backbtn)
                    ?: throw missingView(rootView, R.id.backbtn)
                val prgBar = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.prg_bar)
                    ?: throw missingView(rootView, R.id.prg_bar)
                val rvSticker = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_sticker)
                    ?: throw missingView(rootView, R.id.rv_sticker)
                val rvStickerButtons = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rv_sticker_buttons)
                    ?: throw missingView(rootView, R.id.rv_sticker_buttons)
                val textSave = ViewBindings.findChildViewById<ImageView>(rootView, R.id.textSave)
                    ?: throw missingView(rootView, R.id.textSave)
                val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
                    ?: throw missingView(rootView, R.id.toolbar)
                val tvHeader = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvHeader)
                    ?: throw missingView(rootView, R.id.tvHeader)
                // The root must be a ConstraintLayout. This binding is handed to every
                // StickerListObserver created below.
                val binding = StickerDialogBinding(
                    rootView as ConstraintLayout, adContainer, backBtn, prgBar, rvSticker, rvStickerButtons,
                    textSave, toolbar, tvHeader
                )
                dialog.setContentView(rootView)

                // Observe the sticker list and fill the dialog with it
                val stickersViewModel = lazy(SharedViewModelGetter(fragment, 1)).value as StickersViewModel
                // The dialog starts on the "Good Morning" category. This call and every category
                // tap each attach one more StickerListObserver; none of them is removed while the
                // dialog lives.
                stickersViewModel.loadStickers("Good Morning").observe(dialog, StickerListObserver(fragment, binding, dialog))

                // Tapping a category button loads that category's stickers into the list.
                val occasionAdapter = StickerAdapter { position: Int ->
                    stickersViewModel.loadStickers(fragment.viewModel.adapterLiveData.value!![position].name).observe(dialog, StickerListObserver(fragment, binding, dialog))
                }

                // occasionAdapter positions index the same adapterLiveData list given to setData
                // here, so button n loads the stickers named by wishes[n].name.
                fragment.viewModel.adapterLiveData?.observe(dialog) { wishes ->
                    occasionAdapter.setData(wishes)
                }

                rvStickerButtons.setAdapter(occasionAdapter)
                // Shown before back and save get their listeners.
                dialog.show()

                // Back and save both close through DismissDialogListener and differ only by tag, 1
                // and 2.
                backBtn.setOnClickListener(DismissDialogListener(dialog, 1))
                textSave.setOnClickListener(DismissDialogListener(dialog, 2))
            }

            else -> {
                // Calls the saveAsImage extension on cardMain with the fragment's context.
                val cardMain = fragment.binding.cardMain
                cardMain.saveAsImage(fragment.requireContext())
            }
        }
    }

    /**
     * Builds the exception without throwing it; each caller throws the result. getResourceName
     * gives package:type/entry, so a missing tv_close yields a message ending in ":id/tv_close".
     */
    private fun missingView(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
