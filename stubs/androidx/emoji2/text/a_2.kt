// Stand-in for EmojiCompat's named thread factory.
package androidx.emoji2.text

import java.util.concurrent.ThreadFactory

class a_2(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(runnable, name)
}
