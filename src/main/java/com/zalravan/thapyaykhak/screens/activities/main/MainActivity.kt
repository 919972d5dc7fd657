/*
 * Hosts the bottom-navigation screen and implements MainView, passing bookmark, theme, share,
 * update and navigation callbacks between the UI and the MainPresenter view model. Opening a post
 * or a category always goes through showInterstitialAd, and the target activity starts whether the
 * ad is shown or fails. The companion field currentNavItem holds the string resource id of the
 * current tab title and outlives activity instances. setToolbarTitle updates it, and onBackPressed
 * reads it to decide between returning to the home tab and leaving. onCreate must run before any
 * callback because it assigns mainPresenter.
 */
package com.zalravan.thapyaykhak.screens.activities.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.bookmark.BookmarkFragment
import bottomsheet.PostSeeMoreBottomSheet
import com.zalravan.thapyaykhak.R
import com.zalravan.thapyaykhak.screens.activities.account.AccountActivity
import com.zalravan.thapyaykhak.screens.activities.category_detail.CategoryDetailActivity
import com.zalravan.thapyaykhak.screens.activities.post_detail.PostDetailActivity
import contract.MainPresenterApi
import contract.MainView
import databinding.ActivityMainBinding
import app.ui.main.MainPresenter
import mainscreen.NavSelectListener
import app.ui.main.ExitDialogListener
import app.ui.main.ThemeDialogListener
import app.home.HomeFragment
import app.settings.SettingFragment
import splash.KeepOnScreenCondition
import prefs.Prefs
import ui.SnackbarHelper
import update.AppUpdateDialog
import app.categories.CategoriesFragment

class MainActivity : AppCompatActivity(), MainView {

    /**
     * Assigned in onCreate. Any MainView callback that arrives before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainPresenter: MainPresenterApi
    companion object {
        /**
         * The target screen reads the id from the "post_id" extra.
         */
        fun openPostDetail(activity: MainActivity, postId: String) {
            val intent = Intent(activity, PostDetailActivity::class.java)
            intent.putExtra("post_id", postId)
            activity.startActivity(intent)
        }

        /**
         * Holds a string resource id such as R.string.lbl_home, not a menu id. A value of 0 means
         * nothing is recorded yet.
         */
        var currentNavItem = 0
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy { ActivityMainBinding.inflate(LayoutInflater.from(this)) }
    /**
     * Each fragment is created once per activity instance, so removeBookmark refreshes the same
     * BookmarkFragment that the navigation shows.
     */
    val bookmarkFragment: BookmarkFragment by lazy { BookmarkFragment() }
    val homeFragment: HomeFragment by lazy { HomeFragment() }
    val categoriesFragment: CategoriesFragment by lazy { CategoriesFragment() }
    val settingFragment: SettingFragment by lazy { SettingFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Installed before setContentView, so the splash stays up until KeepOnScreenCondition
        // releases it.
        val splashScreen = installSplashScreen()
        splashScreen.setKeepOnScreenCondition(KeepOnScreenCondition(this))

        setContentView(binding.root)

        if (currentNavItem != 0) {
            binding.bottomNav.selectedItemId = currentNavItem
        }
        else {
            // On the first launch, home is recorded so that onBackPressed treats the screen as the
            // home tab.
            currentNavItem = R.string.lbl_home
        }

        // ViewModelProvider returns the same MainPresenter across configuration changes.
        // attachView then binds the new activity instance to it.
        mainPresenter = ViewModelProvider(this)[MainPresenter::class.java]

        mainPresenter.attachView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        // The tab title is shown in tvTbMain, so the bar does not show the app name as well.
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.bottomNav.setOnItemSelectedListener(
            NavSelectListener(this)
        )

        // This runs after the listener is installed, so the home selection is delivered to
        // NavSelectListener.
        binding.bottomNav.selectedItemId = R.id.homeNav

        mainPresenter.onCreate(this)

    }

    override fun addBookmark(postId: String?) {
        mainPresenter.savePost(postId)
    }

    override fun onPostTagged(postId: String) {
        openPostWithAd(postId)
    }

    override fun removeBookmark(postId: String?) {
        // After the delete, the bookmark list is reloaded. If the fragment's viewModel is null,
        // the reload is skipped.
        mainPresenter.deletePost(postId)
        bookmarkFragment.viewModel?.getBookMarks()
    }

    override fun showSeeMoreSheet(postId: String?, isFav: Boolean) {
        PostSeeMoreBottomSheet.newInstance(postId, isFav).show(
            supportFragmentManager, "PostSeeMoreBottomSheet"
        )
    }

    override fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "https://" + getString(R.string.home_page)
        )
        startActivity(Intent.createChooser(shareIntent, getString(R.string.lbl_share)))
    }

    override fun showThemeDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.lbl_choose_theme)
        val items = arrayOf<CharSequence>(
            getString(R.string.lbl_light),
            getString(R.string.lbl_night),
            getString(R.string.lbl_follow_setting)
        )
        // The default index 2 selects the third item, "follow setting". The stored index follows
        // the order of items.
        val checkedItem = Prefs.get(2, "theme")
        val listener = ThemeDialogListener()
        builder.setSingleChoiceItems(items, checkedItem, listener)
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    override fun openPlayStore() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.playstore_url))
        }
        startActivity(intent)
    }

    override fun openApkPure() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.apkpure_url))
        }
        startActivity(intent)
    }

    /**
     * On the home tab, a profile whose stored points exceed its pointsLimit (null counts as 0)
     * gets a save dialog instead of exiting. For example, points 12 with limit 10 shows the
     * dialog, while points 0 with a null limit exits. On any other tab, back returns to home.
     */
    override fun onBackPressed() {
        when(currentNavItem) {
            R.string.lbl_home -> {
                val profile = mainPresenter.getProfile()
                profile?.let {
                    val points = Prefs.get(0, "points")

                    if (points > (it.pointsLimit?: 0)) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(R.string.lbl_point_changes)
                        builder.setMessage(R.string.lbl_point_changes_label)
                        val listener = ExitDialogListener(this)

                        builder.setPositiveButton(R.string.lbl_save, listener)
                        val dialog = builder.create()
                        dialog.show()
                    } else {
                        super.onBackPressed()
                    }
                }?: run {
                    super.onBackPressed()
                }
            }
            else -> {
                binding.bottomNav.selectedItemId = R.id.homeNav
            }
        }
    }

    /**
     * Records the title resource as the current tab, so onBackPressed knows which tab is active.
     */
    fun setToolbarTitle(resId: Int) {
        setCurrentNav(resId)
        binding.tvTbMain.text = getString(resId)
    }

    override fun checkForUpdate(versionCode: Long) {
        // The update dialog appears only when versionCode is greater than 5. For example, 6 shows
        // it and 5 does not.
        if (versionCode > 5L) {
            // update app
            val dialog = AppUpdateDialog()
            dialog.show(supportFragmentManager, "AppUpdate")
        }
    }

    private fun setCurrentNav(resId: Int) {
        currentNavItem = resId
    }

    /**
     * The category opens in both outcomes. On failure, the error message is shown first.
     */
    override fun openCategory(tag: String) {
        showInterstitialAd(
            onShown = {
                val intent = Intent(this, CategoryDetailActivity::class.java)
                intent.putExtra("category_tag", tag)
                startActivity(intent)
            },
            onFailed = {
                showSnackbar(it)
                val intent = Intent(this, CategoryDetailActivity::class.java)
                intent.putExtra("category_tag", tag)
                startActivity(intent)
            }
        )
    }

    override fun openPostWithAd(postId: String) {
        // If no post is found for the id, nothing happens and no ad is requested.
        val post = mainPresenter.getPost(postId)

        post?.let {

            val onSuccess: () -> Unit
            val onFailed: (String) -> Unit

            if (post.pricing == "free") {
                // markPostOpened is called only when the ad was shown. On failure, the post opens
                // without being marked.
                onSuccess = {
                    Prefs.markPostOpened()
                    openPostDetail(this, postId)
                }

                onFailed = {
                    showSnackbar(it)
                    openPostDetail(this, postId)
                }
            }
            else {
                onSuccess = {
                    Prefs.markPostOpened()
                    openPostDetail(this, postId)
                }

                onFailed = {
                    showSnackbar(it)
                    openPostDetail(this, postId)
                }
            }

            showInterstitialAd(onSuccess, onFailed)
        }

    }

    override fun openAccount() {
        val intent = Intent(this, AccountActivity::class.java)
        startActivity(intent)
    }

    /**
     * A wait message appears before the ad request. Exactly one of the two callbacks is expected
     * to finish the navigation.
     */
    fun showInterstitialAd(onShown: () -> Unit, onFailed: (String) -> Unit) {
        showSnackbar(getString(R.string.lbl_please_wait))
        InterstitialAds.show(
            this,
            getString(R.string.adunit_interstitial),
            onShown,
            onFailed
        )
    }

    override fun showSnackbar(message: String) {
        // The bottom navigation is passed as the snackbar's anchor view.
        SnackbarHelper.showSnackbar(
            binding.root,
            message,
            binding.bottomNav,
            2
        )
    }
}
