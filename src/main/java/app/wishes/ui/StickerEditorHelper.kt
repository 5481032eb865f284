package app.wishes.ui

import android.app.Dialog
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment

// The sticker list's click target: the editor that receives the sticker and the dialog to close.
class StickerEditorHelper(val fragment: FramePreviewFragment, val dialog: Dialog)
