package s3

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Glide's RequestListener under its R8 names: b = the resource is ready, e = the load failed.
interface f_2<R> : RequestListener<R> {
    fun b(resource: R?, model: Any, target: Target<R>, dataSource: DataSource)

    fun e(e: GlideException?, model: Any, target: Target<R>)

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        b(resource, model, target!!, dataSource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        e(e, model!!, target)
        return false
    }
}
