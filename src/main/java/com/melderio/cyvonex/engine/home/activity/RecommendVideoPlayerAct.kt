/*
 * Plays a looping recommended-course video passed in through intent extras, with an optional
 * action button. onCreate inflates the binding and sets up edge-to-edge before super.onCreate, and
 * initData reads the extras to configure the button and player. Clicking the button sends
 * logged-out users to login and leaves this screen open; logged-in users are routed to actionUrl
 * and the activity finishes. The player is paused, resumed and released alongside the activity
 * lifecycle.
 */
package com.melderio.cyvonex.engine.home.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.melderio.cyvonex.engine.account.AccountManager
import com.melderio.cyvonex.engine.base.view.BaseActivity
import com.melderio.cyvonex.engine.home.PhoneHomeTrace
import com.melderio.cyvonex.engine.home.R
import com.melderio.cyvonex.engine.home.databinding.VkgPhoneHomeRcmdVideoPlayerActBinding

import router.RouteNavigator

import com.bumptech.glide.Glide

class RecommendVideoPlayerAct : BaseActivity() {

    /**
     * Intent extras, each null when the extra is absent.
     */
    private var title: String? = null

    private var videoUrl: String? = null

    private var coverUrl: String? = null

    private var actionUrl: String? = null

    private var actionText: String? = null

    private lateinit var binding: VkgPhoneHomeRcmdVideoPlayerActBinding

    override fun getLayoutContentId(): Int {
        // The content view comes from the view binding in onCreate.
        return -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge(
            navigationBarStyle = SystemBarStyle.dark(Color.BLACK),
            statusBarStyle = SystemBarStyle.dark(Color.BLACK)
        )
        // binding is assigned before super.onCreate; initView and initData read this lateinit
        // field and would throw if it were still unset when they run.
        binding = VkgPhoneHomeRcmdVideoPlayerActBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(binding.topBar) { view, windowInsetsCompat ->
            val barInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads only the top bar by the system-bar top inset so it sits below the status bar
            // while the rest of the screen stays edge-to-edge.
            view.updatePadding(top = barInsets.top)
            // Consuming the insets stops them from reaching the top bar's children, so they are
            // not padded again.
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        title = intent.getStringExtra("title")
        videoUrl = intent.getStringExtra("videoUrl")
        coverUrl = intent.getStringExtra("coverUrl")
        actionUrl = intent.getStringExtra("actionUrl")
        actionText = intent.getStringExtra("actionText")

        // Page view is tracked even when extras are missing, with null values passed through.
        PhoneHomeTrace.getInstance().pvRCMDCourseView(title, videoUrl)

        // The button needs both a target and a label; if either is null or empty, it is hidden and
        // gets no click handler.
        if (actionUrl.isNullOrEmpty() || actionText.isNullOrEmpty()) {
            binding.videoPlayer.customButton.visibility = View.GONE
        } else {
            binding.videoPlayer.customButton.visibility = View.VISIBLE
            binding.videoPlayer.customButton.text = actionText
            binding.videoPlayer.customButton.setOnClickListener {
                PhoneHomeTrace.getInstance().clickRCMDCourseVideoBook(title, actionUrl)
                // Repeats the empty check on actionUrl before it is used as a route path.
                if (actionUrl.isNullOrEmpty()) {
                    return@setOnClickListener
                }

                if (!AccountManager.getInstance().isLoggedIn) {
                    RouteNavigator
                        .getInstance()
                        .build("/user/login")
                        .withBoolean("showClose", true)
                        .withBoolean("fromMain", true)
                        .navigation(it.context)

                    // Stays on this screen after opening login, so the user can come back and tap
                    // again once logged in.
                    return@setOnClickListener
                }

                RouteNavigator
                    .getInstance()
                    .build(actionUrl)
                    .navigation(it.context)

                // Closes the player only after routing to a real target.
                finish()
            }
        }

        // With no video URL the player is left unconfigured and nothing plays.
        if (!videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.setLooping(true)
            binding.videoPlayer.setStartAfterPrepared(true)

            // The cover image is built before setUp so it is in place as the player's thumbnail.
            binding.videoPlayer.thumbImageView = createCoverImageView()

            binding.videoPlayer.setUp(videoUrl, title)
        }
    }

    private fun createCoverImageView() =
        ImageView(this).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Shows the default cover while loading and when coverUrl is null or fails to load.
            Glide.with(this@RecommendVideoPlayerAct)
                .load(coverUrl)
                .error(R.drawable.vkg_phone_home_rcmd_cover_default)
                .placeholder(R.drawable.vkg_phone_home_rcmd_cover_default)
                .into(this)
        }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player's resources when the activity is destroyed.
        binding.videoPlayer.releaseVideos()
    }
}
