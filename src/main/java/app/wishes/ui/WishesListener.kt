/*
 * One function value serves four screens. kind decides how a and b are cast and what the incoming
 * value means, so callers must pass a and b in the order the class comment gives for that kind.
 */
package app.wishes.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import ads.AdsHandler
import androidx.navigation.fragment.findNavController
import app.wishes.misc.BundleNavigationCallback
import com.brasaza.allgreetingwishes.R
import com.brasaza.allgreetingwishes.fragments.DailyWishesFragment
import com.brasaza.allgreetingwishes.fragments.FestivalWishesFragment
import com.brasaza.allgreetingwishes.models.DailyWishesModel
import com.brasaza.allgreetingwishes.models.FestivalWishesModel
import com.brasaza.allgreetingwishes.models.OccasionWishesModel
import com.bumptech.glide.AdSettings
import java.io.File

/**
 * Kinds 4 (daily: fragment, bundle), 5 (festival: bundle, fragment) and 10 (occasion: fragment, bundle) open
 * the tapped wish's category; kind 11 (file, liveData) posts the quotes file's lines.
 */
class WishesListener(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Any kind other than 4, 5 or 10 reads the file and posts its trimmed, non-blank lines;
        // postValue lets this run off the main thread.
        when (kind) {
            // value is the tapped row's position, and the wish at that position supplies the name
            // that becomes catName on the category screen.
            4 -> openCategory(a as DailyWishesFragment, b as Bundle, ((a.homeAdapter.items[value as Int]) as DailyWishesModel).name)
            5 -> openCategory(b as FestivalWishesFragment, a as Bundle, ((b.festivalAdapter.items[value as Int]) as FestivalWishesModel).name)
            10 -> openCategory(a as OccasionWishesFragment, b as Bundle, ((a.occasionAdapter.items[value as Int]) as OccasionWishesModel).name)
            else -> (b as MutableLiveData<List<String>>).postValue((a as File).readLines().map { it.trim() }.filter { it.isNotEmpty() })
        }
    }

    private fun openCategory(fragment: Fragment, bundle: Bundle, name: String) {
        // Writes into the caller's bundle, so a bundle reused across taps carries the latest name.
        bundle.putString("catName", name)
        val callback = BundleNavigationCallback(fragment.findNavController(), R.id.action_hostFragment_to_categoryFragment, bundle, 0)
        // Navigates after the interstitial or, with ads off, at once through the same callback.
        if (AdSettings.adsEnabled) AdsHandler.showInterstitial(fragment.requireActivity(), callback) else callback.onAdFinished("", false)
    }
}
