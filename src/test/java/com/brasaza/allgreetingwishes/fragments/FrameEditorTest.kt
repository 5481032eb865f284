/*
 * Covers the frame editor end to end. Each test reaches it through openCategory("Frames") and a
 * tap on a frame, then works the buttons, dialogs and touch handling of FramePreviewFragment and
 * reads the result from its card view. Properties such as editor, frame, photo and card look views
 * up afresh on every access, so they follow whatever screen is current. The sticker listing case
 * sets storage.root only inside try and clears it in finally.
 */
package com.brasaza.allgreetingwishes.fragments

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.storage.viewmodel.StickersViewModel
import app.wishes.misc.ColorPickerView
import app.wishes.misc.DraggableViewGroup
import com.brasaza.allgreetingwishes.MainActivity
import com.brasaza.allgreetingwishes.R
import com.google.android.material.appbar.MaterialToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testing.idle
import testing.shownTexts
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.InputStream

/** Robolectric's legacy ImageDecoder lacks SDK 35's file entry, which ImageView.setImageURI takes for a photo. */
@Implements(ImageDecoder::class)
class FileImageDecoder : ShadowImageDecoder() {
    /**
     * nCreate takes the file-descriptor entry and forwards it by reflection, made accessible, to
     * ShadowImageDecoder's InputStream-based nCreate. It wraps the descriptor in a FileInputStream
     * with an 8192-byte buffer.
     */
    companion object {
        @JvmStatic @Implementation
        fun nCreate(fd: FileDescriptor, length: Long, animated: Boolean, src: ImageDecoder.Source): ImageDecoder =
            ShadowImageDecoder::class.java.getDeclaredMethod("nCreate", InputStream::class.java, ByteArray::class.java,
                Boolean::class.java, ImageDecoder.Source::class.java).apply { isAccessible = true }
                .invoke(null, FileInputStream(fd), ByteArray(8192), animated, src) as ImageDecoder
    }
}

/** The frame editor (issue 7, J15-J16f), opened as a user does: home, Good Morning, Frames tab, a frame. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoder::class])
class FrameEditorTest {
    private lateinit var a: MainActivity
    private val sample = File("stubs/sample/storage")
    /**
     * Casts the nav host's primary fragment, so reading it while another destination shows throws
     * ClassCastException.
     */
    private val editor get() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as FramePreviewFragment
    private val frame get() = a.findViewById<ImageView>(R.id.img_frame_preview)
    private val photo get() = a.findViewById<ImageView>(R.id.img_gallery)
    /**
     * The card layout that holds the photo, the frame, the text and the stickers as children.
     */
    private val card get() = editor.binding.cardMain

    private fun settle() = repeat(5) { idle(1, 100) }
    /**
     * Each click is followed by idle(1) before the test looks again.
     */
    private fun click(v: View) { v.performClick(); idle(1) }
    private fun row(rv: RecyclerView, i: Int) = rv.findViewHolderForAdapterPosition(i)!!.itemView
    /** The storage file Glide was asked to show in [iv]. */
    private fun shown(iv: ImageView) = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString().substringAfter("model=").substringBefore(",")
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * frameIndex picks the frame tapped in the Frames list, which is returned so a test can count
     * it.
     */
    private fun openEditor(frameIndex: Int): RecyclerView {
        a = openCategory("Frames")
        settle()
        val list = a.findViewById<RecyclerView>(R.id.rv_frame)
        tap(list, frameIndex)
        settle()
        return list
    }

    /** One finger from the view's middle, [d] px right and down; returns how far the view moved. */
    private fun drag(v: View, d: Float, target: View = v): Float {
        // Sends DOWN at the view's middle, three MOVEs at d/3, 2d/3 and d, then UP at d, moving
        // both x and y. With d = 20 the offsets are 0, 6.67, 13.33, 20 and 20. All events share
        // one timestamp.
        val t = SystemClock.uptimeMillis()
        val (x, y) = v.width / 2f to v.height / 2f
        val before = target.translationX
        (listOf(MotionEvent.ACTION_DOWN to 0f) + (1..3).map { MotionEvent.ACTION_MOVE to d * it / 3 } + (MotionEvent.ACTION_UP to d))
            .forEach { (act, k) -> v.dispatchTouchEvent(MotionEvent.obtain(t, t, act, x + k, y + k, 0)) }
        // Only the target's change in translationX is returned; y is not checked.
        return target.translationX - before
    }

    @Test fun framesTabListsFramesAndATappedFrameOpensTheEditorShowingIt() {
        val list = openEditor(1)
        // Good Morning has two frames. Opening index 1 shows frame2.png, and the frame picker
        // stays GONE until asked for.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(R.id.framePreviewFragment, destination(a))
        assertTrue(shown(frame), shown(frame).endsWith("Good Morning/frames/frame2.png"))
        assertEquals(View.GONE, a.findViewById<View>(R.id.crd_frames).visibility)
    }

    @Test fun frameButtonShowsTheFramesAndATappedOneReplacesTheShownFrame() {
        openEditor(1)
        // The frame button reveals the picker with the same two frames; tapping the first swaps
        // the shown model to frame1.png.
        click(a.findViewById(R.id.btn_frame))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.crd_frames).visibility)
        val frames = a.findViewById<RecyclerView>(R.id.rv_frames)
        assertEquals(2, frames.adapter!!.itemCount)
        tap(frames, 0)
        settle()
        assertTrue(shown(frame), shown(frame).endsWith("Good Morning/frames/frame1.png"))
    }

    @Test fun cameraAndGalleryPutThePhotoUnderTheFrameWhereItMoves() {
        openEditor(0)
        click(a.findViewById(R.id.btn_add_photo))
        click(dialog().findViewById(R.id.btn_camera))
        assertFalse(dialog().isShowing)
        // The camera is started for a result with EXTRA_OUTPUT set to the editor's imageUri.
        val camera = shadowOf(a).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        assertEquals(editor.imageUri, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT))
        // A sample image is written to camera_photo.png in filesDir before the OK result is
        // delivered, and the editor loads its photo after that result.
        File(sample, "Stickers/Good Morning/sticker1.png").copyTo(File(a.filesDir, "camera_photo.png"), true)
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null)
        idle(1)
        val taken = photo.drawable
        // The photo has intrinsic height 32 against the frame's 64.
        assertEquals(32 to 64, taken.intrinsicHeight to frame.drawable.intrinsicHeight)
        // The photo sits at a lower child index than the frame, so it is drawn first and shows
        // beneath it.
        assertTrue(card.indexOfChild(photo) < card.indexOfChild(frame))
        assertTrue(drag(photo, 20f) > 0)

        click(a.findViewById(R.id.btn_add_photo))
        // tv_close just dismisses the source dialog.
        click(dialog().findViewById(R.id.tv_close))
        assertFalse(dialog().isShowing)
        click(a.findViewById(R.id.btn_add_photo))
        click(dialog().findViewById(R.id.btn_gallery))
        val gallery = shadowOf(a).nextStartedActivityForResult
        assertEquals("image/*", gallery.intent.type)
        // absoluteFile turns the relative sample path into a full file uri.
        val picked = Uri.fromFile(File(sample, "Stickers/Stars/sticker2.png").absoluteFile)
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle(1)
        // The gallery pick replaces the camera drawable yet keeps the same height.
        assertNotSame(taken, photo.drawable)
        assertEquals(32 to 64, photo.drawable.intrinsicHeight to frame.drawable.intrinsicHeight)

        val galleryPhoto = photo.drawable // a cancelled camera leaves it
        click(a.findViewById(R.id.btn_add_photo))
        click(dialog().findViewById(R.id.btn_camera))
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        idle(1)
        assertSame(galleryPhoto, photo.drawable)
    }

    @Test fun textDialogPutsTheTextInTheChosenFontAndColourOnTheCard() {
        openEditor(0)
        click(a.findViewById(R.id.btn_add_text))
        var d = dialog()
        val edit = d.findViewById<EditText>(R.id.editFont)
        edit.setText("Happy day")
        // Tapping row 2 of the font list sets that font on the edit box at once; its family name
        // ends in "3.ttf".
        click(row(d.findViewById(R.id.rv1), 2).findViewById(R.id.tv))
        val font = edit.typeface
        assertTrue(shadowOf(font).fontDescription.familyName.endsWith("3.ttf"))
        // btn3 picks the colour R.color.btn3. Save then dismisses the dialog and puts a text view
        // with that text, font and colour on the card.
        click(d.findViewById(R.id.btn3))
        click(d.findViewById(R.id.textSave))
        assertFalse(d.isShowing)
        // overlayText stays set after the dialog closes, and the next opening prefills its text.
        val label = editor.overlayText!!
        assertSame(card, label.parent)
        assertEquals("Happy day", label.text.toString())
        assertSame(font, label.typeface)
        assertEquals(ContextCompat.getColor(a, R.color.btn3), label.currentTextColor)
        assertTrue(drag(label, 20f) > 0)

        click(a.findViewById(R.id.btn_add_text))
        d = dialog()
        assertEquals("Happy day", d.findViewById<EditText>(R.id.editFont).text.toString())
        click(d.findViewById(R.id.imgColorPicker))
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        // The colour picker is an AlertDialog whose custom view holds the ColorPickerView as its
        // first child.
        val hues = picker.findViewById<android.view.ViewGroup>(android.R.id.custom).getChildAt(0) as ColorPickerView
        val t = SystemClock.uptimeMillis()
        // A single DOWN a third of the way across at y = 0, confirmed with the positive button,
        // must yield Color.GREEN on both the card label and the dialog's edit box.
        hues.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, hues.width / 3f, 0f, 0))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(Color.GREEN, label.currentTextColor)
        assertEquals(Color.GREEN, d.findViewById<EditText>(R.id.editFont).currentTextColor)
    }

    @Test fun aTappedStickerLandsOnTheCardToMoveResizeFlipSetAndDelete() {
        openEditor(0)
        click(a.findViewById(R.id.btn_sticker))
        settle()
        val d = dialog()
        val tabs = d.findViewById<RecyclerView>(R.id.rv_sticker_buttons)
        // The sticker dialog lists one tab per sticker folder, Good Morning and Stars, and starts
        // on Good Morning's two stickers.
        assertEquals(listOf("Good Morning", "Stars"), shownTexts(tabs))
        assertEquals(2, d.findViewById<RecyclerView>(R.id.rv_sticker).adapter!!.itemCount)
        click(tabs.getChildAt(1).findViewById(R.id.btn_sticker))
        settle()
        // After the Stars tab is tapped, every item in the fragment's sticker adapter has a
        // Stickers/Stars/ path.
        assertTrue(editor.stickerAdapter.items.map { it.toString() }.all { "Stickers/Stars/" in it })
        val stickers = d.findViewById<RecyclerView>(R.id.rv_sticker)
        assertEquals(2, stickers.adapter!!.itemCount)
        tap(stickers, 0)
        assertFalse(d.isShowing)
        // Tapping a sticker closes the dialog and adds exactly one DraggableViewGroup to the card,
        // selected with its done icon shown.
        val s = (0 until card.childCount).map(card::getChildAt).single { it is DraggableViewGroup } as DraggableViewGroup
        assertTrue(s.mainView.drawable != null)
        assertEquals(View.VISIBLE, s.doneIcon.visibility)
        assertTrue(drag(s, 40f) > 0)
        val width = s.layoutParams.width
        // Dragging the scale icon 30 px grows the sticker's layout width by exactly 30; the return
        // value of drag is unused here.
        drag(s.scaleIcon, 30f, s)
        assertEquals(width + 30, s.layoutParams.width)
        click(s.flipIcon)
        // Flip mirrors the image through scaleX = -1.
        assertEquals(-1f, s.mainView.scaleX)
        click(s.doneIcon)
        // Done hides the delete icon. Tapping the image selects the sticker again, and delete
        // detaches it from the card.
        assertEquals(View.GONE, s.deleteIcon.visibility)
        click(s.mainView)
        assertEquals(View.VISIBLE, s.deleteIcon.visibility)
        click(s.deleteIcon)
        assertEquals(null, s.parent)
    }

    @Test fun stickerListingThatFailsGivesAnEmptyListAndIsTriedAgain() {
        val stickers = StickersViewModel()
        try {
            // storage.root is set only for the first load and cleared in finally, so no later test
            // inherits it.
            System.setProperty("storage.root", "stubs/sample/unreachable")
            val failed = stickers.loadStickers("Good Morning")
            idle(1)
            assertEquals(emptyList<Any>(), failed.value)
        } finally {
            System.clearProperty("storage.root")
        }
        // The same view model loads again after the failure and now gets both stickers, so a
        // failed result is not kept.
        val again = stickers.loadStickers("Good Morning")
        idle(1)
        assertEquals(2, again.value!!.size)
    }

    @Test fun menuSaveWritesTheCardToCollectionAndOpensSaved() {
        openEditor(0)
        // The card's size is taken before saving; the saved png must have exactly those
        // dimensions.
        val size = card.width to card.height
        a.findViewById<MaterialToolbar>(R.id.included_tool_bar).menu.performIdentifierAction(R.id.cat_frame_saved, 0)
        settle()
        val saved = File(a.getExternalFilesDir(null), "Collection").listFiles()!!.single()
        assertTrue(saved.name.endsWith(".png"))
        // inJustDecodeBounds reads only the width and height, without decoding pixels.
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(saved.path, o)
        assertEquals(size, o.outWidth to o.outHeight)
        assertEquals(R.id.savedFragment, destination(a))
    }

    @Test fun shareSendsTheCardAsAnImage() {
        openEditor(0)
        click(a.findViewById(R.id.btn_share))
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream uri carries the app's FileProvider authority and maps, by its last segment,
        // to a non-empty file in externalCacheDir.
        assertEquals("com.brasaza.allgreetingwishes.provider", stream.authority)
        assertTrue(File(a.externalCacheDir, stream.lastPathSegment!!).length() > 0)
    }
}
