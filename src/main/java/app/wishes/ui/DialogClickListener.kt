package app.wishes.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.brasaza.allgreetingwishes.fragments.FramePreviewFragment
import com.sm.smadlib.model.Inhousead
import app.ads.InhouseAdNetwork
import databinding.AddTextDialogBinding

/**
 * Callers must pass arguments in the order the chosen branch casts them: for tag 0 the fragment,
 * binding and dialog; otherwise the ad item and a Context, with t2 unused.
 */
class DialogClickListener(private val t0: Any, private val t1: Any, private val t2: Any, private val tag: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (tag) {
            0 -> {
                val fragment = t0 as FramePreviewFragment
                val dialogBinding = t1 as AddTextDialogBinding
                val dialog = t2 as Dialog
                fragment.overlayText?.setText(dialogBinding.editFont.getText())
                fragment.overlayText?.typeface = dialogBinding.editFont.typeface
                dialog.dismiss()
            }

            else->{
                val item = t0 as Inhousead
                val context = t1 as Context
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPkg()))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                    InhouseAdNetwork.sendInhouseEvent(context, item)
                } catch (e: Exception) {
                    // A failure such as ActivityNotFoundException shows its message as a short
                    // toast.
                    Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
