package d0

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

object m_2 {
    @JvmStatic
    fun b(context: Context, authority: String, file: File): Uri = FileProvider.getUriForFile(context, authority, file)
}
