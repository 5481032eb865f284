// Stand-in for EmojiCompat's metadata loading task: there is no emoji font here, so it only ends the
// loader's executor.
package androidx.emoji2.text

import java.util.concurrent.ThreadPoolExecutor

class m_2(val loader: EmojiCompat.MetadataRepoLoader, val callback: Any?, private val executor: ThreadPoolExecutor, val kind: Int) : Runnable {
    override fun run() {
        executor.shutdown()
    }
}
