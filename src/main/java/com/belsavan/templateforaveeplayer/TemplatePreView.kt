/*
 * Shows a preview screen for one template passed in by intent: a thumbnail, a video player, a
 * banner ad, and buttons to preview, use, close or follow a link. onCreate binds the views by
 * hand, loads the thumbnail from baseUrl plus the template name, wires the app.preview listeners
 * and starts ad initialisation on an IO coroutine. onResume sets up the player and attaches the
 * banner ad once. Using a template goes through showProgressDialog and either showRewardedAd or
 * onAdUnavailable to startDownload, which builds a DownloadTask for the .viz file, registers it in
 * the shared DownloadQueue under an MD5-derived id and submits it to the download executor. Many
 * flags are public fields so those listeners can read and set them.
 */
package com.belsavan.templateforaveeplayer

import ads.AdHolder as AdsConfig
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import app.preview.BackPressCallback
import androidx.media3.ui.PlayerView
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import androidx.viewbinding.ViewBindings
import com.google.android.gms.ads.AdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.PreviewBinding
import download.DownloadTask
import downloader.DownloadQueue
import downloader.DownloadRunnable
import downloader.DownloaderConfig
import executor.DefaultExecutorSupplier
import executor.DownloadFuture
import executor.ExecutorHolder
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.TemplateDownloadListener
import androidx.media3.exoplayer.ExoPlayer as PlayerAdapter
import app.preview.ActionClickListener
import app.preview.AdLayoutListener
import app.preview.BaseActivity
import app.preview.DialogDismissListener
import preview.EmptyDownloadListener
import app.preview.InitAdsCoroutine
import app.preview.IntentClickListener
import app.preview.IntentExtraProvider
import app.preview.MaxAdViewListener
import app.preview.PlayerSetupRunnable
import app.preview.PreviewResetter
import app.preview.RewardEarnedListener
import app.preview.TemplateData

class TemplatePreView : BaseActivity() {
    /**
     * Last task built by startDownload; each call replaces it, so it only refers to the most
     * recent download.
     */
    @JvmField
    var downloadTask: DownloadTask? = null
    /**
     * When true, startDownload switches the dialog text to "Opening..." before queueing the task.
     */
    @JvmField
    var showOpeningStatus = false
    @JvmField
    var pendingOpen = false
    /**
     * Set by showRewardedAd when the rewarded ad is still loading; that call then returns without
     * showing an ad or starting the download.
     */
    @JvmField
    var rewardPending = false
    /**
     * Appended to baseUrl plus the space-encoded template name: ".viz" for the file fetched in
     * startDownload, ".jpg" for the thumbnail in onCreate.
     */
    val vizSuffix = ".viz"
    val jpgSuffix = ".jpg"
    @JvmField
    val webmSuffix = ".webm"
    lateinit var binding: PreviewBinding
    @JvmField
    var playbackController: PlayerAdapter? = null
    /**
     * Created anew by each showProgressDialog call and dismissed in onDestroy.
     */
    @JvmField
    var progressDialog: AlertDialog? = null
    /**
     * Points into the latest dialog layout; updateProgressText writes here.
     */
    var progressText: TextView? = null
    var dialogVisible = false
    @JvmField
    var isCancelled = false
    /** Set once the template is downloaded: "use" and the ad callbacks then open the file instead of downloading it again. */
    @JvmField
    var rewardGranted = false
    /**
     * Makes onResume build and attach the banner ad only once per activity instance.
     */
    var adLoaded = false
    var playerReady = false
    /**
     * Resolved on first access through IntentExtraProvider and read as String?, so the thumbnail
     * and every download use the same base.
     */
    @JvmField
    val baseUrl = lazy(IntentExtraProvider(this, 1))

    /**
     * Resolved on first read through IntentExtraProvider; getItem casts it to TemplateData?.
     */
    @JvmField
    val item = lazy(IntentExtraProvider(this, 0))
    @JvmField
    var resumed = false
    var progressBar: ProgressBar? = null
    var isLoading = false
    /**
     * Cleared in onCreate for visualizer templates; onResume then skips player setup, the ad and
     * resuming playback.
     */
    var previewEnabled = true

    companion object {
        const val defaultZero = 0
    }

    // Read and set by app.preview under these names.
    @JvmField
    var playerInitialized = false
    /** The same dialog as progressDialog (set together in showProgressDialog). */
    @JvmField
    var dialog: AlertDialog? = null
    @JvmField
    var adAttached = false
    @JvmField
    var useTemplate = false
    @JvmField
    var watchAd = false
    /** Set when "use" was tapped while a full-screen ad was showing; the download starts on resume. */
    @JvmField
    var downloadPending = false

    /**
     * Gives the app.preview listeners access to the intent's template.
     */
    fun getTemplateData(): TemplateData? = getItem()

    fun showDialog() = showProgressDialog()

    /** No interstitial to show for "watch ad & download": download straight away. */
    fun onAdUnavailable() {
        watchAd = false
        startDownload()
    }

    override fun onCreate(paramBundle: Bundle?) {
        super.onCreate(paramBundle)
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        val view = layoutInflater.inflate(2131558428, null, false)

        // Fails at once when the layout lacks a required child, naming the resource entry in the
        // message.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val playerView = ViewBindings.findChildViewById<View>(view, 2131361796) as PlayerView? ?: missingView(2131361796)
        val adContainer = ViewBindings.findChildViewById<View>(view, 2131361866) as LinearLayout? ?: missingView(2131361866)
        val actionButton = ViewBindings.findChildViewById<View>(view, 2131361874) as MaterialButton? ?: missingView(2131361874)
        val previewCard = ViewBindings.findChildViewById<View>(view, 2131361985) as CardView? ?: missingView(2131361985)
        val linkButton = ViewBindings.findChildViewById<View>(view, 2131362160) as MaterialButton? ?: missingView(2131362160)
        val thumbnail = ViewBindings.findChildViewById<View>(view, 2131362170) as AppCompatImageView? ?: missingView(2131362170)
        // These children are only checked for presence; they are not stored in the binding.
        ViewBindings.findChildViewById<View>(view, 2131362199) as LinearLayout? ?: missingView(2131362199)
        ViewBindings.findChildViewById<View>(view, 2131362200) as LinearLayout? ?: missingView(2131362200)
        val animationView = ViewBindings.findChildViewById<View>(view, 2131362209) as LottieAnimationView? ?: missingView(2131362209)
        val previewButton = ViewBindings.findChildViewById<View>(view, 2131362325) as MaterialButton? ?: missingView(2131362325)
        ViewBindings.findChildViewById<View>(view, 2131362469) as ConstraintLayout? ?: missingView(2131362469)
        ViewBindings.findChildViewById<View>(view, 2131362470) as ScrollView? ?: missingView(2131362470)
        val root = view as CoordinatorLayout
        val closeButton = ViewBindings.findChildViewById<View>(view, 2131362486) as ImageView? ?: missingView(2131362486)
        val titleText = ViewBindings.findChildViewById<View>(view, 2131362496) as TextView? ?: missingView(2131362496)
        ViewBindings.findChildViewById<View>(view, 2131362498) as TextView? ?: missingView(2131362498)
        ViewBindings.findChildViewById<View>(view, 2131362499) as TextView? ?: missingView(2131362499)
        val detailsLayout = ViewBindings.findChildViewById<View>(view, 2131362536) as ConstraintLayout? ?: missingView(2131362536)

        // The binding is filled by hand from the views just found; later code reaches each view
        // through it with a cast.
        val newBinding = PreviewBinding(0)
        newBinding.root = root
        newBinding.playerView = playerView
        newBinding.adContainer = adContainer
        newBinding.actionButton = actionButton
        newBinding.previewCard = previewCard
        newBinding.linkButton = linkButton
        newBinding.thumbnail = thumbnail
        newBinding.animationView = animationView
        newBinding.previewButton = previewButton
        newBinding.closeButton = closeButton
        newBinding.titleText = titleText
        newBinding.detailsLayout = detailsLayout
        binding = newBinding

        // Visualizer templates are shown square and without the details section
        val visualizerItem = getItem()
        if (visualizerItem != null) {
            val name = visualizerItem.name
            // Matching ignores case, so a name such as "visualizer_bars" also takes this branch.
            if (name != null && name.startsWith("Visualizer_", true)) {
                previewEnabled = false
                (binding.detailsLayout as ConstraintLayout).setVisibility(View.GONE)
                val layoutParams = (binding.previewCard as CardView).getLayoutParams() as ConstraintLayout.LayoutParams
                // Forces the card square, so its free side follows the constrained one.
                layoutParams.dimensionRatio = "1:1"
                (binding.previewCard as CardView).setLayoutParams(layoutParams)
            }
        }
        setContentView(binding.root as CoordinatorLayout)
        val templateItem = getItem()
        (binding.titleText as TextView).setText(templateItem?.name)
        val requestManager = Glide.with(this)
        // Only spaces are encoded: a template named "Neon Glow" loads baseUrl + "Neon%20Glow.jpg".
        val previewUrl =
            (baseUrl.value as String?) + getItem()?.name?.replace(" ", "%20") + jpgSuffix
        // Glide loads asynchronously and crops the image to fill the thumbnail view.
        val drawableVal = requestManager.asDrawable().load(previewUrl).centerCrop()
        drawableVal.into(binding.thumbnail as AppCompatImageView)

        // Each ActionClickListener gets this activity and a distinct int: 0 for the preview
        // button, 1 for the action button, 2 for close, 3 for the dialog's cancel button.
        val pauseAndUnpauseListener = ActionClickListener(this, 0)
        (binding.previewButton as MaterialButton).setOnClickListener(pauseAndUnpauseListener)
        val actionClickListener = ActionClickListener(this, 1)
        (binding.actionButton as MaterialButton).setOnClickListener(actionClickListener)

        Handler(Looper.getMainLooper())
        // Ad initialisation runs on the IO dispatcher so onCreate does not wait for it.
        CoroutineScope(Dispatchers.IO).launch(block = InitAdsCoroutine(this, null) as suspend CoroutineScope.() -> Unit).start()
        // Back presses, including the one forwarded by onOptionsItemSelected, reach
        // BackPressCallback while this activity is at least started.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        val resetter = PreviewResetter(this)
        val lottieView = binding.animationView as LottieAnimationView
        // PreviewResetter runs each time the Lottie view finishes loading a composition.
        lottieView.addLottieOnCompositionLoadedListener { resetter.reset() }

        (binding.closeButton as ImageView).setOnClickListener(ActionClickListener(this, 2))

        // The link button is only wired and shown when a link is configured; an exception while
        // parsing or wiring is printed and the button stays as the layout defines it.
        if (AdsConfig.linkUrl != null) {
            try {
                val uri = Uri.parse(AdsConfig.linkUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                val intentClickListener = IntentClickListener(this, intent)
                (binding.linkButton as MaterialButton).setOnClickListener(intentClickListener)
                (binding.linkButton as MaterialButton).setVisibility(View.VISIBLE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dialog is dismissed before the window goes away, and the player is detached from its
        // view before releasePlayer frees it.
        progressDialog?.dismiss()
        (binding.playerView as PlayerView).player = null
        releasePlayer()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // That menu id is sent through the back dispatcher, so it follows the same path as a back
        // press; the superclass still handles the item afterwards.
        if (item.getItemId() == 16908332) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Only pauses; the player stays allocated so onResume can continue it with
        // setPlayWhenReady(true).
        playbackController?.setPlayWhenReady(false)
    }

    override fun onResume() {
        if (previewEnabled) {
            // Player setup runs on a new thread on every resume, not just the first.
            Thread(PlayerSetupRunnable(this, 0)).start()
            if (!adLoaded) {
                // Either a Google AdView, handed to AdLayoutListener once the container is laid
                // out, or an AppLovin MREC that fills the container's width and loads at once.
                if (!AdsConfig.useAppLovin) {
                    val adView = AdView(this)
                    (binding.adContainer as LinearLayout).removeAllViews()
                    (binding.adContainer as LinearLayout).addView(adView)
                    (binding.adContainer as LinearLayout).getViewTreeObserver()
                        .addOnGlobalLayoutListener(AdLayoutListener(this, adView))
                } else {
                    val adView = MaxAdView("YOUR_MAX_AD_UNIT_ID", MaxAdFormat.MREC, this)
                    adView.setListener(MaxAdViewListener())
                    adView.setLayoutParams(
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    adView.setBackgroundColor(getResources().getColor(R.color.lime, null))
                    (binding.adContainer as LinearLayout).addView(adView)
                    adView.loadAd()
                }
                adLoaded = true
            }
            playbackController?.setPlayWhenReady(true)
        }
        // Runs even for visualizer templates: a download deferred while a full-screen ad was up
        // starts here, and the flag is cleared first so it starts only once.
        if (downloadPending) {
            downloadPending = false
            startDownload()
        }
        super.onResume()
    }

    fun showProgressDialog() {
        // A fresh view on each call; progressText and progressBar then point into this new dialog.
        val dialogView = getLayoutInflater().inflate(R.layout.dialog_loading, null) as View
        progressText = dialogView.findViewById(R.id.progressText)
        progressBar = dialogView.findViewById(R.id.progressBar)
        progressText?.setText(getString(R.string.loading))
        dialogVisible = true
        val builder = MaterialAlertDialogBuilder(this)
            .setView(dialogView)
        val resources: Resources = getResources()
        builder.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.dialog_background1, null))
        val templateProgressDialog = builder.create()
        progressDialog = templateProgressDialog
        dialog = templateProgressDialog
        val button = dialogView.findViewById<TextView>(R.id.cancelButton)
        val cancelButtonActionListener = ActionClickListener(this, 3)
        button?.setOnClickListener(cancelButtonActionListener)
        // Back can cancel the dialog but touches outside it cannot; startDownload applies the same
        // pair again.
        templateProgressDialog.setCancelable(true)
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.show()
    }

    fun releasePlayer() {
        // Nulling the field after release turns later ?. calls, as in onPause and onResume, into
        // no-ops.
        playbackController?.setPlayWhenReady(false)
        playbackController?.release()
        playbackController = null
    }

    fun getItem(): TemplateData? {
        return item.value as TemplateData?
    }

    fun updateProgressText(text: String?) {
        // On the first update the loading animation is hidden and the progress bar shown; later
        // calls find the animation invisible and skip this.
        progressDialog?.let { dialog ->
            val animationView = dialog.findViewById<LottieAnimationView>(R.id.progressAniId)
            if (animationView != null && animationView.visibility == View.VISIBLE) {
                animationView.visibility = View.INVISIBLE
                val progressBar = progressDialog?.findViewById<ProgressBar>(R.id.progressBar)
                progressBar?.visibility = View.VISIBLE
            }
        }
        // Set even without a dialog, on whatever progressText the last showProgressDialog left.
        progressText?.text = text
    }

    fun showRewardedAd() {
        // Order of checks: an ad still loading defers everything, then a Google rewarded ad, then
        // a ready AppLovin rewarded ad, and only then the download without any ad.
        if (AdsConfig.loading) {
            rewardPending = true
            return
        }
        val rewardedAd = AdsConfig.rewardedAd
        if (rewardedAd != null) {
            // Returns right after show; the download is not started here.
            rewardedAd.show(this, RewardEarnedListener(this))
            return
        }
        val maxAd = AdsConfig.maxRewardedAd
        if (maxAd != null && maxAd.isReady) {
            AdsConfig.maxRewardedAd?.showAd(this)
        } else {
            startDownload()
        }
    }

    fun startDownload() {
        val progressDialog = progressDialog
        // The dialog is null if showProgressDialog never ran; the download is queued either way.
        if (progressDialog != null) {
            progressDialog.setCancelable(true)
        }
        if (progressDialog != null) {
            progressDialog.setCanceledOnTouchOutside(false)
        }
        if (progressDialog != null) {
            // Runs whenever this dialog is dismissed, including by a back press, which
            // setCancelable(true) allows.
            progressDialog.setOnDismissListener(DialogDismissListener(this, 0))
        }
        if (showOpeningStatus) {
            updateProgressText("Opening...")
        }
        // The file is fetched with spaces encoded but saved under the app's files directory with
        // the raw name: "Neon Glow" is fetched as "Neon%20Glow.viz" and saved as "Neon Glow.viz".
        val downloadUrl = Uri.parse(
            (baseUrl.value as String?) + getItem()?.name?.replace(" ", "%20") + vizSuffix
        ).toString()
        val filesDir = getApplicationContext().getFilesDir()
        val fileName = getItem()?.name + ".viz"
        val dirPath = filesDir.getPath()
        val downloadTask = DownloadTask()
        downloadTask.url = downloadUrl
        downloadTask.dirPath = dirPath
        downloadTask.fileName = fileName
        val config = DownloaderConfig.instance
        // Checked again under the class lock so the 20000 ms default is written once even if tasks
        // start on several threads; a non-zero value already set is kept.
        if (config.readTimeout == 0) {
            synchronized(DownloaderConfig::class.java) {
                if (config.readTimeout == 0) {
                    config.readTimeout = 20000
                }
            }
        }
        downloadTask.readTimeout = config.readTimeout
        downloadTask.connectTimeout = DownloadTask.defaultConnectTimeout()
        downloadTask.userAgent = null
        this.downloadTask = downloadTask
        downloadTask.startListener = EmptyDownloadListener()
        downloadTask.pauseListener = EmptyDownloadListener()
        downloadTask.cancelListener = RewardEarnedListener(this)
        downloadTask.progressListener = RewardEarnedListener(this)
        downloadTask.downloadListener = TemplateDownloadListener(this, fileName)
        // The download id is derived from the MD5 of url, directory and file name
        val path = downloadTask.url + File.separator + dirPath + File.separator + fileName
        // An MD5 digest is always 16 bytes; the two checked exceptions are rethrown unchecked.
        val str = try {
            MessageDigest.getInstance("MD5").digest(path.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }
        val sb = StringBuilder(str.size * 2)
        for (b2 in str) {
            // Masking with 255 maps a signed byte to 0..255, so -1 becomes 255 and "ff"; values
            // below 16 get a leading zero, so 10 becomes "0a" and the string is always 32 hex
            // characters.
            val i = b2.toInt() and 255
            if (i < 16) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        // String.hashCode folds the hex string to an Int, so the same url, directory and file name
        // always give the same id.
        downloadTask.downloadId = sb.toString().hashCode()
        val manager = DownloadQueue.getInstance()
        // put replaces any task already registered under that id, so starting the same template
        // again overwrites the earlier entry.
        val tasks = manager.requests
        (tasks as ConcurrentHashMap<Int, DownloadTask>).put(
            downloadTask.downloadId,
            downloadTask
        )
        downloadTask.status = 1
        // Taken from the queue's shared AtomicInteger, so each task queued gets a higher number
        // than every one before it.
        downloadTask.sequenceNumber = (manager.sequence as AtomicInteger).incrementAndGet()
        val completable = ExecutorHolder.getInstance()
        // The task runs on the download executor, and the returned future is stored on the task.
        downloadTask.future =
            (completable.executorSupplier as DefaultExecutorSupplier).downloadExecutor
                .submit(DownloadRunnable(downloadTask)) as DownloadFuture
    }
}
