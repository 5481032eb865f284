/*
 * Runs one of many callback actions chosen by the integer kind. invoke(Any?) casts both the
 * argument and target to the types that kind expects, then either computes a value itself or
 * forwards to onResource, onHome or the Throwable overload invoke(e), which selects again by the
 * same kind. Kinds 1, 2, 3, 14, 16 and 18 return a result, and the others return Unit. Kinds 7 to
 * 12 reach the populateFromHome extensions below, each of which refills a fragment's adapter from
 * loaded data, hides a progress indicator and then handles an ad. If target has the wrong type for
 * its kind, the first cast throws ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST")

package app.handlers

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.CardPreviewFragment
import com.brasaza.allgreetingwishes.fragments.DailyWishesFragment
import com.brasaza.allgreetingwishes.fragments.FestivalWishesFragment
import com.brasaza.allgreetingwishes.fragments.GifFragment
import com.brasaza.allgreetingwishes.fragments.GifPreviewFragment
import com.brasaza.allgreetingwishes.fragments.QuotesFragment
import com.brasaza.allgreetingwishes.models.FestivalWishesModel
import com.brasaza.allgreetingwishes.models.HomeModel

import com.bumptech.glide.AdSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda

import ads.AdsHandler
import app.wishes.misc.BundleNavigationCallback
import app.wishes.misc.PageChangeListener
import app.wishes.misc.Resource
import app.wishes.ui.OccasionWishesFragment
import app.wishes.view.ScrollToPageRunnable

/**
 * Single-argument callback: [kind] selects which action runs and [target] is the object it acts on.
 */
class UiCallback(val target: Any?, val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kinds 7, 10 and 11 arrive here: 7 and 10 each name their fragment, so kind 11, like any
     * other kind, takes the else branch and treats target as GifPreviewFragment.
     */
    fun onResource(resource: Resource<*>) {
        when (kind) {
            7 -> (target as CardPreviewFragment).populateFromHome(resource)
            10 -> (target as GifFragment).populateFromHome(resource)
            else -> (target as GifPreviewFragment).populateFromHome(resource)
        }
    }

    /**
     * Kinds 8, 9 and 12 arrive here: 12 has no branch of its own, so it falls to else and treats
     * target as OccasionWishesFragment.
     */
    fun onHome(model: HomeModel?) {
        when (kind) {
            8 -> (target as DailyWishesFragment).populateFromHome(model)
            9 -> (target as FestivalWishesFragment).populateFromHome(model)
            else -> (target as OccasionWishesFragment).populateFromHome(model)
        }
    }

    /**
     * Kinds 0, 4, 5 and 17, plus any kind without a branch, cast the argument to Throwable? and
     * pass it to the overload below.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                invoke(o as Throwable?)
                Unit
            }
            1 -> {
                // Kind 1 tests whether the entry's view has a transition name that target
                // contains; a view with no transition name yields null, which matches only if the
                // collection holds null.
                val entry = o as Map.Entry<*, *>
                val view = entry.value as View
                (target as Collection<*>).contains(androidx.core.view.ViewCompat.getTransitionName(view))
            }
            2 -> {
                // Kind 2 returns true only when key is absent from all of link.k.value, the b
                // lists of every value in link.h.value, and link.d combined.
                val key = o as String
                val link = target as i1.b0_2
                val arguments = link.d
                val names = ArrayList<Any?>()
                for (item in (link.h.value as Map<*, *>).values) {
                    names.addAll((item as i1.y_2).b)
                }
                val allNames = names + arguments
                !((link.k.value as List<*>) + allNames).contains(key)
            }
            // Kind 3 forwards target and the entry to n0.p_2 with the constant 1 and returns
            // whatever that call returns.
            3 -> n0.p_2(1, target as androidx.navigation.fragment.FragmentNavigator, o as androidx.navigation.NavBackStackEntry)
            4 -> {
                invoke(o as Throwable?)
                Unit
            }
            5 -> {
                invoke(o as Throwable?)
                Unit
            }
            6 -> {
                // Kind 6 resumes the suspended caller held in target with the listed items, so a
                // given continuation must reach this branch only once.
                val result = o as com.google.firebase.storage.ListResult
                println("FirebaseHelper size " + result.items.size)
                (target as Continuation<Any?>).resume(result.items)
                Unit
            }
            7 -> {
                onResource(o as Resource<*>)
                Unit
            }
            8 -> {
                onHome(o as HomeModel?)
                Unit
            }
            9 -> {
                onHome(o as HomeModel?)
                Unit
            }
            10 -> {
                onResource(o as Resource<*>)
                Unit
            }
            11 -> {
                onResource(o as Resource<*>)
                Unit
            }
            12 -> {
                onHome(o as HomeModel?)
                Unit
            }
            13 -> {
                // Kind 13 opens the quotes preview at the given position, passing the fragment's
                // quoteKey as catName in the bundle.
                val position = (o as Number).toInt()
                val bundle = Bundle()
                val fragment = target as QuotesFragment
                bundle.putString("catName", fragment.quoteKey)
                bundle.putInt("position", position)
                val nav = fragment.findNavController()
                val activity = fragment.requireActivity()
                val callback = BundleNavigationCallback(
                    nav,
                    R.id.action_categoryFragment_to_quotesPreviewFragment,
                    bundle,
                    0
                )
                // Navigation waits for the interstitial when ads are on.
                if (AdSettings.adsEnabled) {
                    AdsHandler.showInterstitial(activity, callback)
                } else {
                    // With ads off, the same callback the interstitial would get is completed at
                    // once with an empty string and false.
                    callback.onComplete("", false)
                }
                Unit
            }
            // Kind 14 formats one element for a collection's string form and prints a placeholder
            // instead of recursing when the collection contains itself.
            14 -> if (o === target) "(this Collection)" else o.toString()
            15 -> {
                (target as ArrayList<String>).add(o as String)
                Unit
            }
            // Kind 16 slices with an inclusive range: on "hello", 0..2 gives "hel", and an index
            // past the end throws.
            16 -> (target as CharSequence).substring(o as IntRange)
            17 -> {
                invoke(o as Throwable?)
                Unit
            }
            18 -> {
                val e = o as Throwable
                val constructor = target as (Throwable) -> Any?
                // The copy is only kept when it carries the original message.
                runCatching {
                    val copy = constructor(e) as Throwable
                    // For example, if e has message "x", a copy with message "x" is returned,
                    // while a copy with message "y" gives null unless "y" equals e.toString(); an
                    // exception thrown by the constructor or the cast also gives null.
                    if (e.message != copy.message && copy.message != e.toString()) null else copy
                }.getOrNull()
            }
            else -> {
                invoke(o as Throwable?)
                Unit
            }
        }
    }

    /**
     * Selects by the same kind as invoke(Any?): kinds 0, 4, 5 and 17 have branches here, and every
     * other kind calls b() on target.
     */
    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // Kind 0 moves the store to Final only when there is an error; a null e leaves the
                // state as it is.
                if (e != null) {
                    (target as SingleProcessDataStore).state.value = Final(e)
                }
                val store = target as SingleProcessDataStore
                // The path entry is removed whether or not e is null, under the shared SingleProcessDataStore.lock
                // lock.
                synchronized(SingleProcessDataStore.lock) {
                    // Removing the absolute path frees it in activeFiles, so the same file can be
                    // registered again afterwards.
                    SingleProcessDataStore.activeFiles.remove(store.file().absolutePath)
                }
            }
            4 -> {
                // Kind 4 copies completion onto the future: a null e requires the future to be
                // done already and throws IllegalArgumentException otherwise, a cancellation
                // cancels with interruption, and any other error is unwrapped one level, so an
                // ExecutionException caused by an IOException sets the IOException.
                val future = target as androidx.concurrent.futures.ResolvableFuture<Any?>
                if (e == null) {
                    require(future.isDone)
                } else if (e is CancellationException) {
                    future.cancel(true)
                } else {
                    future.setException(e.cause ?: e)
                }
            }
            // Kind 5 cancels without interrupting a running task.
            5 -> (target as java.util.concurrent.Future<*>).cancel(false)
            // Kind 17 ignores e and resumes the continuation normally.
            17 -> (target as Continuation<Unit>).resume(Unit)
            else -> (target as se.h_2).b()
        }
    }
}

/**
 * Rebuilds the festival list from scratch on each call, so a null model or null FestivalWishes
 * leaves the adapter empty.
 */
fun FestivalWishesFragment.populateFromHome(model: HomeModel?) {
    val festivalWishes = model?.FestivalWishes
    println("fest$festivalWishes")
    val localDateFormat = SimpleDateFormat("yyyy-MM-dd")
    // Zero-padded year-month-day strings sort the same way as dates, so the plain string
    // comparisons below split upcoming festivals from past ones correctly.
    val currentDate = localDateFormat.format(Date())

    festivals.clear()
    wishes.clear()
    images.clear()

    // Upcoming festivals first, sorted by date, then the ones already past.
    festivalWishes?.let { allFestivals ->
        allFestivals
            .filter { it.date >= currentDate }
            .mapTo(festivals) { FestivalWishesModel(it.date, it.icon, it.name) }
        // Only the upcoming festivals are sorted; the past ones are appended in their source
        // order, and festivals itself stays unsorted.
        images.addAll(festivals.sortedBy { it.date })

        allFestivals
            .filter { it.date < currentDate }
            .mapTo(images) { FestivalWishesModel(it.date, it.icon, it.name) }
    }

    festivalAdapter.items.clear()
    festivalAdapter.items.addAll(images)
    festivalAdapter.notifyDataSetChanged()
    println("festivalFinalList${images.size}")
    binding.progressBar.visibility = View.GONE

}

fun GifFragment.populateFromHome(resource: Resource<*>) {
    // Only the first constant of the status enum is handled; other statuses, and a null data list,
    // leave the screen unchanged.
    if (resource.status.ordinal == 0) {
        (resource.data as List<Nothing>?)?.let { targetList ->
            run {
                gifAdapter.items.clear()
                gifAdapter.items.addAll(targetList)
                @Suppress("NotifyDataSetChanged")
                gifAdapter.notifyDataSetChanged()
                binding.prgBar.visibility = View.GONE
                val targetActivity = requireActivity()
                val adContainer = binding.adContainer
                if (AdSettings.adsEnabled) {
                    AdsHandler.showBanner(targetActivity, adContainer)
                }
            }
        }
    }
}

fun GifPreviewFragment.populateFromHome(resource: Resource<*>) {
    if (resource.status.ordinal == 0) {
        (resource.data as List<Nothing>?)?.let { targetList ->
            val adapter = gifPreviewAdapter
            adapter.items.clear()
            adapter.items.addAll(targetList)
            adapter.notifyDataSetChanged()
            binding.vpQuotesPreview.adapter = gifPreviewAdapter
            binding.prgBar.visibility = View.GONE
            val targetViewPager = binding.vpQuotesPreview
            val targetPosition = position
            // The scroll runs from the pager's message queue after 100 ms, so the adapter that was
            // just set is in place when it runs.
            targetViewPager.postDelayed(
                ScrollToPageRunnable(targetViewPager, targetPosition, 5),
                100L
            )
            targetViewPager.registerOnPageChangeCallback(PageChangeListener())
            // gifList is appended to and never cleared here, so every delivery adds the whole list
            // again.
            gifList.addAll(targetList)
            val activity = requireActivity()
            val adContainer = binding.adContainer
            AdSettings.loadNativeAd(activity, adContainer)
        }
    }
}

fun CardPreviewFragment.populateFromHome(resource: Resource<*>) {
    if (resource.status.ordinal == 0) {
        (resource.data as List<Nothing>?)?.let { targetList ->
            val adapter = cardPreviewAdapter
            adapter.items.clear()
            adapter.items.addAll(targetList)
            adapter.notifyDataSetChanged()
            binding.vpCardPreview.adapter = cardPreviewAdapter
            binding.progressBar.visibility = View.GONE
            val targetViewPager = binding.vpCardPreview
            val targetPosition = position
            targetViewPager.postDelayed(
                ScrollToPageRunnable(targetViewPager, targetPosition, 5),
                100L
            )
            targetViewPager.registerOnPageChangeCallback(PageChangeListener())
            // Like gifList above, cards grows with every delivery.
            cards.addAll(targetList)
            val targetActivity = requireActivity()
            val adContainer = binding.adContainer

            AdSettings.loadNativeAd(targetActivity, adContainer)
        }
    }
}

@Suppress("NotifyDataSetChanged")
fun DailyWishesFragment.populateFromHome(model: HomeModel?) {
    // A null model or null DailyWishes skips the whole block, so the progress bar stays visible.
    model?.DailyWishes?.let { targetList ->

        homeAdapter.items.clear()
        homeAdapter.items.addAll(targetList)
        homeAdapter.notifyDataSetChanged()
        binding.progressBar.visibility = View.GONE
        val targetActivity = requireActivity()
        with(binding) {
            if (AdSettings.adsEnabled) {
                AdsHandler.showBanner(targetActivity, adContainer)
            }
        }

    }
}

@Suppress("NotifyDataSetChanged")
fun OccasionWishesFragment.populateFromHome(model: HomeModel?) {
    // Same flow as DailyWishesFragment, but with OccasionWishes, occasionAdapter and prgBar.
    model?.OccasionWishes?.let { targetList ->
        occasionAdapter.items.clear()
        occasionAdapter.items.addAll(targetList)
        occasionAdapter.notifyDataSetChanged()
        binding.prgBar.visibility = View.GONE
        val targetActivity = requireActivity()
        with(binding) {
            if (AdSettings.adsEnabled) {
                AdsHandler.showBanner(targetActivity, adContainer)
            }
        }
    }
}
