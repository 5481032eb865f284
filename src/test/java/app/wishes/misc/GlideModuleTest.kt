/*
 * Checks instantiateGlideModule: a GlideModule class name yields an instance of that class, a
 * class that is no GlideModule fails with a message starting "Expected instanceof GlideModule",
 * and an unknown name fails with IllegalArgumentException.
 */
package app.wishes.misc

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Does nothing in both callbacks; it only gives the loader a real GlideModule class to create.
 */
class NoOpGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {}
}

class GlideModuleTest {
    @Test fun namedGlideModuleIsLoadedAndOtherNamesRejected() {
        assertTrue(instantiateGlideModule(NoOpGlideModule::class.java.name) is NoOpGlideModule)
        assertTrue(runCatching { instantiateGlideModule("java.lang.Object") }.exceptionOrNull()!!.message!!.startsWith("Expected instanceof GlideModule"))
        assertTrue(runCatching { instantiateGlideModule("app.Missing") }.exceptionOrNull() is IllegalArgumentException)
    }
}
