/*
 * Acts as both Glide's factory and its loader for StorageReference models. Each load gets its own
 * Fetcher, which opens the reference's localFile as a FileInputStream, hands the stream to Glide
 * and closes it in cleanup.
 */
package com.brasaza.allgreetingwishes.utils

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.signature.ObjectKey
import com.google.firebase.storage.StorageReference
import java.io.FileInputStream
import java.io.InputStream

// Lets Glide load a storage reference: its bytes are read as a stream.
class StorageReferenceLoader(private val kind: Int) : ModelLoaderFactory<StorageReference, InputStream>, ModelLoader<StorageReference, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<StorageReference, InputStream> = this

    override fun teardown() {}

    /**
     * The model itself is the cache key, so two references that compare equal share cached
     * results; width, height and options do not enter the key.
     */
    override fun buildLoadData(model: StorageReference, width: Int, height: Int, options: Options) =
        ModelLoader.LoadData(ObjectKey(model), Fetcher(model))

    override fun handles(model: StorageReference) = true

    private class Fetcher(private val reference: StorageReference) : DataFetcher<InputStream> {
        private var stream: InputStream? = null

        override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in InputStream>) {
            try {
                // A missing or unreadable file throws here, and the error reaches Glide through
                // onLoadFailed instead of escaping.
                stream = FileInputStream(reference.localFile)
                callback.onDataReady(stream)
            } catch (e: Exception) {
                callback.onLoadFailed(e)
            }
        }

        override fun cleanup() {
            stream?.close()
        }

        /**
         * There is nothing to cancel: loadData has finished opening the stream before it returns.
         */
        override fun cancel() {}

        override fun getDataClass() = InputStream::class.java

        override fun getDataSource() = DataSource.REMOTE
    }
}
