/*
 * Holds an optional Context and uses it for several jobs: loading EmojiCompat metadata off the
 * calling thread, assembling a j_2 component from providers, sharing an image file through a
 * FileProvider and the system chooser, and, as a Retrofit callback, saving ad settings from a JSON
 * reply into preferences. The context must be set, by the secondary constructor or the public
 * property, before buildComponent, shareImage or onResponse runs, because each of them
 * dereferences it. ShareImageListener passes shareImage the file Glide produced, and the top-level
 * functions create a GlideModule by class name through reflection.
 */
package app.wishes.misc

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.emoji2.text.EmojiCompat
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.internal.ads.ke_2
import com.brasaza.allgreetingwishes.R
import j4.j_2
import prefs.PreferenceManagerHelper
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AppBootstrap() : EmojiCompat.MetadataRepoLoader, Callback<String> {
    /**
     * Null until set: buildComponent throws IllegalStateException and shareImage throws
     * NullPointerException if it is still null.
     */
    var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    override fun load(callback: EmojiCompat.MetadataRepoLoaderCallback) {
        val threadFactory = androidx.emoji2.text.a_2("EmojiCompatInitializer")
        // Zero core threads and at most one worker, so the loading task gets its own thread, and
        // allowCoreThreadTimeOut lets that thread end after 15 idle seconds.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque<Runnable>(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(androidx.emoji2.text.m_2(this, callback, executor, 0))
    }


    /**
     * Fails fast without a context because the component is rooted in it. The fields are filled in
     * a fixed order because later steps read back ones set earlier: c is reused after it is set, f
     * feeds the shared provider, and b and d feed the three assemblies that are built last.
     */
    fun buildComponent(): j_2 {
        val appContext = context
        if (appContext == null) {
            throw IllegalStateException(
                "${Context::class.java.canonicalName} must be set"
            )
        }
        val component = j_2()
        component.b = l4.a_2.a(j4.m_2.a)
        val contextInstance = ke_2(appContext)
        component.c = contextInstance
        val primarySource = r4.b_2.a
        val secondarySource = r4.b_2.b
        val contextFactory = k4.e_2(contextInstance, primarySource, secondarySource, 0)
        component.d = l4.a_2.a(u2.e_2(14, contextInstance, contextFactory))
        val sharedContext = component.c
        val firstOption = p4.e_2.a
        val secondOption = p4.e_2.b
        component.f = k4.e_2(sharedContext, firstOption, secondOption, 1)
        val contextSingleton = l4.a_2.a(n4.d_2(sharedContext, 1))
        val thirdOption = p4.e_2.c
        val optionFactory = component.f
        val sharedProvider = l4.a_2.a(j4.s_2(primarySource, secondarySource, thirdOption, optionFactory, contextSingleton, 2))
        component.g = sharedProvider
        val sourceDependent = n4.d_2(primarySource, 0)
        val contextForFactories = component.c
        val combinedFactory = u2.h_2(contextForFactories, sharedProvider, sourceDependent, secondarySource, 5)
        val firstProvider = component.b
        val secondProvider = component.d
        val firstAssembly = j4.s_2(firstProvider, secondProvider, combinedFactory, sharedProvider, sharedProvider, 1)
        val secondAssembly = o4.i_2(contextForFactories, secondProvider, sharedProvider, combinedFactory, firstProvider, sharedProvider, primarySource, secondarySource, sharedProvider)
        val thirdAssembly = u2.n_2(firstProvider, sharedProvider, combinedFactory, sharedProvider, 5)
        component.h = l4.a_2.a(j4.s_2(primarySource, secondarySource, firstAssembly, secondAssembly, thirdAssembly, 0))
        return component
    }

    /**
     * With a null file nothing is shared. A non-null file is copied over any earlier share.gif in
     * the external cache, so every share reuses that one cache name, whatever the image type.
     */
    fun shareImage(file: File?) {
        val context1= context!!

        val shareFile = File(context1.getExternalCacheDir(), "share.gif");
        if (file != null) {
            file.copyTo(shareFile, true, DEFAULT_BUFFER_SIZE);
            // The authority must match a FileProvider declared for this package whose paths cover
            // the external cache, or getUriForFile throws IllegalArgumentException.
            val authority = context1.packageName + ".provider";
            val uriForFile = FileProvider.getUriForFile(context1, authority, shareFile.absoluteFile);
            println("url" + uriForFile);
            val intent = Intent(Intent.ACTION_SEND);
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
            // trimIndent drops the blank first and last lines, which leaves a message that names
            // the app and links to its store page by package name.
            intent.putExtra(Intent.EXTRA_TEXT, ("\n               " +
                    ("\n               Download " + context1.getString(R.string.app_name) + "\n             \n               ").trimIndent() +
                    "https://play.google.com/store/apps/details?id=" + context1.packageName + "\n               \n               ").trimIndent());
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            // A GIF is declared as one; the cards and frames come as PNG.
            intent.type = if (file.extension == "gif") "image/gif" else "image/png";
            context1.startActivity(Intent.createChooser(intent, "Share image via"));
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        println("Rowan adconfig onFailure ${t.message}")
    }

    /**
     * Expects a JSON body with response 200, the objects priority, placement and interval, and the
     * longs all and admob inside interval. Priority and placement are stored as their JSON text.
     */
    override fun onResponse(call: Call<String>, response: Response<String>) {
        if(response.isSuccessful) {
            val data =response.body() as String?
            if (data != null) {
                val cont=context
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("response") == 200) {
                        val priority = jsonObject.getJSONObject("priority").toString()
                        val adInterval = jsonObject.getJSONObject("interval")
                        val placement = jsonObject.getJSONObject("placement").toString()
                        val prefs = PreferenceManagerHelper.preferences(cont!!)
                        // If interval lacks all or admob, getLong throws inside this block before
                        // apply runs, so none of the four values is written and the catch below
                        // logs the error.
                        prefs.edit {
                            putString( "priority", priority)
                            putString("placement", placement )
                            putLong("all", adInterval.getLong("all"))
                            putLong("admob", adInterval.getLong("admob"))
                            apply()
                        }
                        println("Rowan adconfig onCall $priority $adInterval")
                    } else {
                        println("Rowan adconfig response not 200")
                    }
                } catch (e:Exception) {
                    println("Rowan adconfig json Exception ${e.message}")
                }
            }
            println("Rowan adconfig onResponse $data ")
        }else {
            println("Rowan adconfig onResponse unsuccessful")
        }
    }
}
/**
 * Loads the named class and calls its no-argument constructor. An unknown class becomes
 * IllegalArgumentException, and each reflective failure becomes RuntimeException through
 * rethrowGlideModuleError.
 */
fun instantiateGlideModule(className: String): GlideModule {
    val clazz: Class<*>
    val instance: Any?
    try {
        clazz = Class.forName(className);
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    // rethrowGlideModuleError returns Nothing, so each catch branch ends the function and the try
    // expression still has the type of the new instance.
    instance = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        rethrowGlideModuleError(clazz, e);
    } catch (e: IllegalAccessException) {
        rethrowGlideModuleError(clazz, e);
    } catch (e: NoSuchMethodException) {
        rethrowGlideModuleError(clazz, e);
    } catch (e: InvocationTargetException) {
        rethrowGlideModuleError(clazz, e);
    }
    // An instance of any other type is rejected.
    if (instance !is GlideModule) throw RuntimeException("Expected instanceof GlideModule, but found: $instance");
    return instance
}

private fun rethrowGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing{
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e);

}
