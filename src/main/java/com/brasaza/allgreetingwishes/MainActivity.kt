/*
 * Hosts the app's single navigation graph and wires the toolbar, side drawer, optional banner ad
 * and back handling around it. onCreate sets up the view binding, the toolbar and the
 * NavController, and onResume later attaches destination listeners to that same controller. Back
 * presses and toolbar taps branch on whether the current destination is hostFragment: there the
 * drawer or an exit dialog is used, and elsewhere the back stack is popped. The public View-taking
 * methods do drawer actions, sharing, rating and opening the privacy policy, and several of them
 * log through AppClass.ref first.
 */
package com.brasaza.allgreetingwishes

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar

import com.brasaza.allgreetingwishes.databinding.ActivityMainBinding
import com.brasaza.allgreetingwishes.databinding.ExitDialogBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onCreate and reassigned in onResume, so any use before onCreate reaches this
     * point throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    /**
     * Registered as a field initializer, so it runs during construction; the Activity Result API
     * requires registration before the activity reaches STARTED. The result is ignored, so a
     * denial changes nothing here.
     */
    val permissionLauncher = this.registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The launcher is only called on API 33 and above, where POST_NOTIFICATIONS is a runtime
        // permission; on older versions the check may fail but no request is made.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) !=  PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // The binding is inflated before setContentView, and every later binding access relies on
        // this assignment.
        binding = ActivityMainBinding.inflate(layoutInflater)
        val window: Window = this.window
        window.statusBarColor = ContextCompat.getColor(this, R.color.status_bar_color)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.status_bar_color)
        setContentView(binding.root)

        val toolbar: MaterialToolbar = this.binding.appBar.includedToolBar.root
        this.setSupportActionBar(toolbar)
        this.supportActionBar?.setDisplayShowTitleEnabled(true)
        this.supportActionBar?.setHomeButtonEnabled(false)


        val host = this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        // Only the graph's start destination is top-level, so the Up arrow is hidden there and
        // shown on every other destination.
        val topLevelDestinationId = setOf(navController.graph.findStartDestination().id)
        // With no drawer layout passed, the action bar never switches to a drawer icon by itself;
        // the drawer is opened by the navigation click listener below.
        val appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationId)
            .setDrawerLayout(null)
            .build()

        setupActionBarWithNavController(navController, appBarConfiguration)
        // The banner, when enabled, is added as a child of this container inside the drawer menu.
        val frameLayout: ViewGroup = this.binding.drawerMenu.tvVr

        if (BuildConfig.showBanner) {
            val adView = AdView(this)

            adView.adUnitId = getString(R.string.admob_banner_ad_id)

            val displayMetrics = DisplayMetrics()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above the activity's own display is read, and on older versions
                // the deprecated defaultDisplay is used instead; display can be null, and then the
                // metrics keep their zero defaults.
                this.display?.getRealMetrics(displayMetrics)
            } else {
                windowManager.defaultDisplay.getMetrics(displayMetrics)
            }

            // Converts pixels to dp for the adaptive size call; for example, 1080 px at density
            // 2.75 gives 392 dp.
            val adWidth = (displayMetrics.widthPixels / displayMetrics.density).toInt()

            // The anchored adaptive size uses the width of the current orientation, so it is
            // computed once per onCreate.
            adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext, adWidth))

            // Load Ad Into Banner
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            frameLayout.addView(adView)
        }

        // Tapping the toolbar navigation icon opens the drawer on home; elsewhere it is the Up arrow.
        this.binding.appBar.includedToolBar.root.setNavigationOnClickListener {
            if (navController.currentDestination?.id == R.id.hostFragment) this.binding.drawer.open() else onSupportNavigateUp()
        }
    }



    override fun onResume() {
        // The toolbar stays shown on hostFragment too: it carries home's search item.
        // NavController also calls a new listener at once with the current destination.
        navController.addOnDestinationChangedListener { controller, destination, argument ->
            when(destination.id) {
                R.id.hostFragment -> {
                    this.binding.appBar.includedToolBar.root.visibility = View.VISIBLE
                }
                else -> {
                    this.binding.appBar.includedToolBar.root.visibility = View.VISIBLE
                }
            }
        }
        super.onResume()
        // The controller is looked up again from the NavHostFragment and reassigned, so the second
        // listener is attached to whatever controller the host holds at resume time.
        val host =
            this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = host.navController
        navController.addOnDestinationChangedListener { controller, destination, argument ->
            this.binding.appBar.includedToolBar.root.visibility = when(destination.id) {
                R.id.hostFragment -> {
                    View.VISIBLE
                }
                else -> {
                    View.VISIBLE
                }
            }
        }
    }

    override fun onBackPressed() {
        val host =
            this.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = host.navController
        // Back on hostFragment with the drawer closed shows the exit dialog. With the drawer open,
        // it only closes the drawer.
        when (navController.currentDestination?.id) {
            R.id.hostFragment -> {
                if (this.binding.drawer.isDrawerOpen(Gravity.LEFT).not()) {
                    // A new dialog and binding are built on every back press that reaches this
                    // branch.
                    val recyclerBottomSheetDialog = Dialog(this,R.style.DialogTheme)
                    val exitDialogView = layoutInflater.inflate(R.layout.exit_dialog, null, false)
                    val bindingExitView =
                        ExitDialogBinding.bind(exitDialogView);
                    recyclerBottomSheetDialog.setContentView(bindingExitView.root)
                    this.loadNative(bindingExitView.nativAd)
                    // The button handlers and show() run inside the block given to
                    // prepareExitDialog, so the dialog is shown only when that function runs the
                    // block.
                    this.prepareExitDialog {
                        bindingExitView.btnCancel.occurClick {
                            recyclerBottomSheetDialog.dismiss()
                        }
                        bindingExitView.btnExit.occurClick {
                            recyclerBottomSheetDialog.dismiss()
                            // The in-app review flow is launched only when both the manager and
                            // the review info are non-null; otherwise the activity finishes at
                            // once.
                            if (AppClass.reviewManager != null && AppClass.reviewInfo != null) {
                                println("Robin launch Popup request")
                                val okay =
                                    AppClass.reviewManager!!.launchReviewFlow(this, AppClass.reviewInfo!!)
                                // finish() runs on completion whether the review task succeeded or
                                // failed, so the exit is never blocked by the review result.
                                okay.addOnCompleteListener { task ->
                                    run {
                                        finish()
                                    }
                                }
                            } else {
                                finish()
                            }
                        }
                        recyclerBottomSheetDialog.show()
                    }
                } else {
                    this.binding.drawer.closeDrawer(Gravity.LEFT)
                }
            }

            else -> {
                // Here the review flow is started without waiting for it, and the pop below runs
                // right away.
                if (AppClass.reviewManager != null && AppClass.reviewInfo != null) {
                    println("Robin launch Popup request")
                    val okay =
                        AppClass.reviewManager!!.launchReviewFlow(this, AppClass.reviewInfo!!)
                    okay.addOnCompleteListener { }
                }
                navController.popBackStack()
            }
        }
    }

    /**
     * navigateUp returns false when there is nothing to go up to, and then the default activity
     * handling is used.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Takes a View to match the onClick handler signature, and the View itself is not used.
     */
    fun shareApp(v: View) {
        AppClass.ref.logShareApp()
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            val shareMessage = "Download\n${getString(R.string.app_name)}\n"
            // The shared text is "Download", the app name and the store page link for this
            // package, each followed by a newline.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "$shareMessage${"https://play.google.com/store/apps/details?id=" + this.packageName}\n")
            startActivity(Intent.createChooser(sendIntent, "choose one"))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Navigates by the action id, so it only works while the current destination has that action
     * (hostFragment to savedFragment); it closes the drawer after navigating.
     */
    fun savedItems(v: View) {
        navController.navigate(R.id.action_hostFragment_to_savedFragment)
        this.binding.drawer.close()
    }

    fun rate(v: View) {
        AppClass.ref.logRateApp()
        try {
            // The market scheme needs a store app to handle it; if none exists, startActivity
            // throws and the message is shown as a toast.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${this.packageName}")))
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Opens the URL from the pp_url string resource. Unlike shareApp and rate, this call is not
     * wrapped in a try block.
     */
    fun pp(v: View) {
        AppClass.ref.logPrivacyPolicy()
        val policyIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.pp_url))
        }
        startActivity(policyIntent)
    }

    /**
     * Closes the drawer from a view click; the View argument is not used.
     */
    fun closeDrawer(v: View) {
        this.binding.drawer.close()
    }

}
