package app.wishes.misc

import e3.a_2
import g3.c0_2
import java.io.File
import s3.f_2
import t3.e_2

class ShareImageListener(private val owner:AppBootstrap) : f_2<File> {
    override fun b(resource: File?, model: Any, target: e_2<File>, dataSource: a_2) {
        owner.shareImage(resource)
    }

    /**
     * A failed load still calls shareImage, but with null, so nothing is shared.
     */
    override fun e(e: c0_2?, model: Any, target: e_2<File>) {
        owner.shareImage(null)
    }
}
