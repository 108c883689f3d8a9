/*
 * Shows the status of the current problem report and lets the user submit a new one with a
 * required description and optional images or videos, or share a screenshot of the screen. User
 * and context strings come from intent extras written by start. The activity observes the unique
 * WorkManager work named "report-log", loads the LogEntity stored under that work's id from
 * LogRepository, draws its timeline and calls removeAllLogsExcept with the same id. Picked media
 * passes through ExtractBitmapWorker into ReportLogViewModel, whose uploadFiles list refreshes the
 * dialog. Submitting hands the description to ReportLogActivityOnCreateClosure4x1, and the tracked
 * Rx subscriptions are cleared in onDestroy.
 */
package com.zalnotra.lmsandroid.reportproblem.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.zalnotra.lmsandroid.reportproblem.R
import com.zalnotra.lmsandroid.reportproblem.ReportProblem
import com.zalnotra.lmsandroid.reportproblem.database.LogEntity
import com.zalnotra.lmsandroid.reportproblem.databinding.ActivityReportLogBinding
import com.zalnotra.lmsandroid.reportproblem.databinding.DialogReportProblemDescriptionBinding
import com.zalnotra.lmsandroid.reportproblem.model.ReportError
import com.zalnotra.lmsandroid.reportproblem.model.ReportState
import com.zalnotra.lmsandroid.reportproblem.model.getIcon
import com.zalnotra.lmsandroid.reportproblem.model.getMessage
import com.zalnotra.lmsandroid.reportproblem.model.getTitle
import com.zalnotra.lmsandroid.reportproblem.repository.LogRepository
import com.zalnotra.lmsandroid.reportproblem.util.addTo
import com.zalnotra.lmsandroid.reportproblem.util.defaultSchedulers
import com.zalnotra.lmsandroid.reportproblem.util.observeNonNull
import com.zalnotra.lmsandroid.reportproblem.viewmodel.ReportEvent
import com.zalnotra.lmsandroid.reportproblem.viewmodel.ReportLogViewModel
import com.zalnotra.lmsandroid.reportproblem.widget.UploadFile
import com.zalnotra.lmsandroid.reportproblem.widget.UploadMediaView
import com.zalnotra.lmsandroid.reportproblem.worker.ExtractBitmapWorker
import com.zalnotra.lmsandroid.tools.LexLog
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Formats epoch milliseconds with the given pattern in the device's default locale and time zone.
 * The default pattern gives a two-digit day, a slash, a two-digit month, then 24-hour hours and
 * minutes, with no year. A new SimpleDateFormat is built on every call, so no formatter is shared
 * between threads.
 */
fun formatTime(time: Long, pattern: String = "dd/MM HH:mm"): String {
    val dtFormat: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    return dtFormat.format(Date(time))
}

/**
 * Hilt fills logRepository during super.onCreate, so the repository must not be read before that
 * call.
 */
@AndroidEntryPoint
class ReportLogActivity : Hilt_ReportLogActivity() {
    @Inject
    lateinit var logRepository: LogRepository

    /**
     * Created on first use and shared by the media-pick flow and onDestroy; onCreate gets its own
     * WorkManager instance for the report-log observer.
     */
    private val workManagerInstance by lazy { WorkManager.getInstance(this) }

    companion object {
        private const val TAG = "ReportLogActivity"
        /**
         * onActivityResult matches this code to recognise the gallery pick that the dialog's
         * openGallery starts.
         */
        private const val SELECT_MEDIA_TO_UPLOAD_REQUEST_CODE = 100
        /**
         * Unique name for bitmap extraction. With the REPLACE policy a new pick cancels an
         * extraction that is still running, and onDestroy cancels it as well.
         */
        private const val EXTRACT_BITMAP_WORK = "extract_bitmap_work"

        // Extras
        private const val EXTRA_USER_ID = "extra_user_id"
        /**
         * Keys shared by start, which writes them, and the lazy properties below, which read them
         * back.
         */
        private const val EXTRA_USER_NAME = "extra_user_name"
        private const val EXTRA_APP = "extra_app"
        private const val EXTRA_HUB = "extra_hub"
        private const val EXTRA_COURIER_ID = "extra_courier_id"
        private const val EXTRA_FLEET = "extra_fleet"

        /**
         * CLEAR_TOP with SINGLE_TOP reuses an instance already on top of the task instead of
         * stacking a new one. userId and userName default to the values ReportProblem holds at
         * call time, while the other four must be given.
         */
        fun start(
            context: Context,
            userId: String = ReportProblem.courierId,
            userName: String = ReportProblem.courierName,
            app: String,
            hub: String,
            courierId: String,
            fleet: String
        ) {
            context.startActivity(
                Intent(context, ReportLogActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra(EXTRA_USER_ID, userId)
                    .putExtra(EXTRA_USER_NAME, userName)
                    .putExtra(EXTRA_APP, app)
                    .putExtra(EXTRA_HUB, hub)
                    .putExtra(EXTRA_COURIER_ID, courierId)
                    .putExtra(EXTRA_FLEET, fleet)
            )
        }
    }

    /**
     * Inflated in onCreate; every later view update goes through it.
     */
    private lateinit var binding: ActivityReportLogBinding

    /**
     * Rebuilt each time the description dialog is shown; the media-pick observer checks
     * isInitialized before reading it.
     */
    private lateinit var dialogBinding: DialogReportProblemDescriptionBinding

    /**
     * Set once a dialog has been built; the uploadFiles observer only pushes files into the dialog
     * while this dialog is showing.
     */
    private var additionalInfoDialog: AlertDialog? = null

    /**
     * Each of these lazy extras falls back to an empty string when the intent lacks the key. They
     * are internal so ReportLogActivityOnCreateClosure4x1 can read them.
     */
    internal val userId by lazy { intent.getStringExtra(EXTRA_USER_ID) ?: "" }

    internal val userName by lazy { intent.getStringExtra(EXTRA_USER_NAME) ?: "" }

    internal val app by lazy { intent.getStringExtra(EXTRA_APP) ?: "" }

    internal val hub by lazy { intent.getStringExtra(EXTRA_HUB) ?: "" }

    internal val courierID by lazy { intent.getStringExtra(EXTRA_COURIER_ID) ?: "" }

    internal val fleet by lazy { intent.getStringExtra(EXTRA_FLEET) ?: "" }

    /**
     * Constructed together with the activity, so its state is tied to this instance. The submit
     * closure reads its uploadFiles.
     */
    internal val viewModel = ReportLogViewModel()

    /**
     * Holds the screenshot and log-loading subscriptions until onDestroy clears them.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReportLogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setTitle(R.string.report_log)

        // Display back button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The dialog's upload view receives the whole current list, and only while the dialog is
        // on screen.
        viewModel.uploadFiles.observe(this) { files ->
            if (additionalInfoDialog?.isShowing == true) {
                dialogBinding.uploadMediaView.setData(files)
            }
        }

        // One-off view model events become short toasts. The maximum-items warning puts the limit
        // carried by the event into its message.
        viewModel.event.observe(this) { event ->
            when (event) {
                is ReportEvent.Error -> showMessage(event.message)
                is ReportEvent.WarningExceedMaximumItemsToUpload -> {
                    showMessage(getString(R.string.warning_report_exceed_maximum_uploaded_items, event.maxItems))
                }
            }
        }

        // Observe latest work
        // try to display only the latest and remove others except this results
        WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData("report-log").observeNonNull(this) { workInfoList ->
            val workInfo = workInfoList.firstOrNull()
            // The first WorkInfo in the list is the one shown. Its UUID string is also the key
            // passed to getLog and removeAllLogsExcept, so both calls act on rows stored under
            // that id. Each emission reloads the view and prunes again.
            if (workInfo != null) {
                displayMostRecentLog(workInfo.id.toString())

                cleanupOtherJobsExcept(workInfo.id.toString())
            } else {
                // An empty list means no report work exists, so the placeholder replaces the main
                // view.
                showEmptyView(true)
            }
        }

        // On a valid submit the closure receives the description text, clears the status view and
        // starts the upload.
        binding.btnReport.setOnClickListener {
            showOptionalDescriptionDialog(ReportLogActivityOnCreateClosure4x1(this))
        }

        // Captures the whole window into an ARGB_8888 bitmap sized to the root view. This relies
        // on the view already being laid out, because createBitmap rejects a zero width or height.
        binding.btnTakeScreenshot.setOnClickListener {
            val bitmap: Bitmap
            val rootView = window.decorView.rootView
            bitmap = Bitmap.createBitmap(rootView.width, rootView.height, Bitmap.Config.ARGB_8888)
            rootView.draw(Canvas(bitmap))

            // PNG encoding and the file write run inside saveImage's callable on the schedulers
            // that defaultSchedulers applies. On success the content URI goes to the share sheet;
            // any failure is only logged.
            saveImage(bitmap).defaultSchedulers().subscribe(
                {
                    shareImageUri(it)
                },
                {
                    LexLog.e(TAG, "can't create and share screenshot", it)
                }
            ).addTo(disposable)
        }
    }

    /**
     * Returns true for every item, so any menu selection counts as handled. Only the home arrow
     * acts, and it behaves like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for the gallery request code is handled; cancelled picks and
        // other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_MEDIA_TO_UPLOAD_REQUEST_CODE) {
            data?.data?.also { externalMediaUri ->
                val mimeType = contentResolver.getType(externalMediaUri) ?: run {
                    showMessage(getString(R.string.unsupported_file_type_error))
                    return
                }

                val workRequest = ExtractBitmapWorker.create(externalMediaUri, mimeType)

                val workId = workRequest.id

                // The worker receives the source URI and its MIME type, and the observer below
                // reads the output keys. REPLACE under one unique name keeps only the newest
                // pick's extraction alive.
                workManagerInstance
                    .beginUniqueWork(EXTRACT_BITMAP_WORK, ExistingWorkPolicy.REPLACE, workRequest)
                    .enqueue()
                // Each pick adds its own lifecycle-bound observer. It acts only on SUCCEEDED, so a
                // failed or cancelled extraction leaves the list unchanged and shows no message.
                workManagerInstance.getWorkInfoByIdLiveData(workId).observe(this) { job ->
                    if (job == null || !::dialogBinding.isInitialized) {
                        return@observe
                    }

                    if (job.state == WorkInfo.State.SUCCEEDED) {
                        // Both paths must be Strings. If either is missing or has another type,
                        // the result is dropped silently. The duration stays null unless the
                        // worker stored it as a Long.
                        val uploadFilePath =
                            job.outputData.keyValueMap["xUploadFilePath"] as? String ?: return@observe
                        val displayedThumbnail =
                            job.outputData.keyValueMap["xDisplayedThumbnail"] as? String ?: return@observe
                        val duration = job.outputData.keyValueMap["xDuration"] as? Long
                        // The limit comes from the dialog's upload view, which is why
                        // dialogBinding must already be initialized at this point.
                        viewModel.setData(
                            mimeType = mimeType,
                            uploadFilePath = uploadFilePath,
                            displayedThumbFilePath = displayedThumbnail,
                            duration = duration,
                            maxItemsToUpload = dialogBinding.uploadMediaView.maximumFilesToUpload,
                        )
                    }
                }
            } ?: kotlin.run {
                // Reached when an OK result carries no data URI.
                showMessage(getString(R.string.no_file_selected_error))
            }
        }
    }

    /**
     * Builds a fresh binding and AlertDialog on every call, so the previous description and media
     * view are discarded. Any dismissal resets the view model. The positive button gets a null
     * listener from the builder and is wired in the show listener instead. A builder listener
     * would always dismiss the dialog, while the custom listener keeps it open while the
     * description is blank.
     */
    private fun showOptionalDescriptionDialog(
        onSubmit: (String) -> Unit
    ) {
        dialogBinding = DialogReportProblemDescriptionBinding.inflate(LayoutInflater.from(this))
        additionalInfoDialog = AlertDialog.Builder(this)
            .setTitle(com.zalnotra.lmsandroid.reportproblem.R.string.report_problem)
            .setView(dialogBinding.root)
            .setOnDismissListener { viewModel.reset() }
            .setPositiveButton(getString(R.string.btn_submit), null)
            .setNegativeButton(getString(R.string.btn_cancel)) { dialog, _ -> dialog.dismiss() }
            .create()

        dialogBinding.uploadMediaView.setListener(object : UploadMediaView.Listener {
            override fun openGallery() {
                val intentToPick = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intentToPick.type = "*/*"
                intentToPick.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                startActivityForResult(intentToPick, SELECT_MEDIA_TO_UPLOAD_REQUEST_CODE)
            }

            override fun onRemoveItem(selectedItem: UploadFile) {
                viewModel.removeSelectedFile(selectedItem)
            }
        })

        // getButton only returns the positive button after the dialog has been shown, so its click
        // handler is attached here.
        additionalInfoDialog?.setOnShowListener {
            val dialog = this.additionalInfoDialog ?: throw NullPointerException(
                "null cannot be cast to non-null type androidx.appcompat.app.AlertDialog"
            )
            val button = dialog.getButton(
                AlertDialog.BUTTON_POSITIVE
            )
            button.setOnClickListener(
                View.OnClickListener { view: View? ->
                    if (dialogBinding.etDescription.getText().toString().isBlank()) {
                        dialogBinding.layoutDescription.isErrorEnabled = true
                        dialogBinding.layoutDescription.error = getString(R.string.this_field_is_required)
                    } else {
                        dialogBinding.layoutDescription.isErrorEnabled = false
                        dialogBinding.layoutDescription.error = null
                        // Dismissal comes before onSubmit, which still reads uploadFiles. Dialog
                        // delivers the dismiss callback, and with it viewModel.reset, through a
                        // posted message that runs after this handler returns.
                        additionalInfoDialog?.dismiss()

                        // The text is passed as typed, without trimming.
                        onSubmit(dialogBinding.etDescription.text?.toString() ?: "")
                    }
                }
            )
        }

        additionalInfoDialog?.show()
    }

    /**
     * Called on every emission of the report-log observer, each time keeping only rows under the
     * shown work's id. Both outcomes are only logged.
     */
    private fun cleanupOtherJobsExcept(workId: String) {
        logRepository.removeAllLogsExcept(workId)
            .defaultSchedulers()
            .subscribe(
                { LexLog.e(TAG, "remove all logs create and share screenshot except $workId") },
                { LexLog.e(TAG, "can't clean up", it) }
            )
    }

    /**
     * Writes to one fixed file in the app's cache, so each screenshot overwrites the previous one.
     * The file is then exposed through the FileProvider authority "<package>.provider", which
     * needs a path covering cache/images. The quality value has no effect for PNG, which is
     * lossless.
     */
    private fun saveImage(image: Bitmap): Single<Uri> {
        return Single.fromCallable {

            val imagesFolder = File(cacheDir, "images")
            // mkdirs returns false when the folder already exists, so its result is ignored. If
            // the folder truly cannot be created, opening the stream fails instead.
            imagesFolder.mkdirs()

            val file = File(imagesFolder, "shared_image.png")
            // use closes the stream even if compress throws, and the exception then reaches the
            // Single's error callback.
            FileOutputStream(file).use { stream ->
                image.compress(Bitmap.CompressFormat.PNG, 90, stream)
                stream.flush()
            }

            FileProvider.getUriForFile(this, "$packageName.provider", file)
        }
    }

    private fun shareImageUri(uri: Uri) {
        Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            // The read grant lets the receiving app open the FileProvider URI, which it could not
            // read otherwise.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "image/png"
            startActivity(this)
        }
    }

    private fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets the placeholder and the main content to opposite visibility, so exactly one of them is
     * shown.
     */
    private fun showEmptyView(isVisible: Boolean) {
        binding.ivEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.tvEmpty.visibility = if (isVisible) View.VISIBLE else View.GONE

        binding.mainView.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Shows the first row stored under the work id. An empty result leaves the screen unchanged,
     * and an error is only logged.
     */
    private fun displayMostRecentLog(uuid: String) {
        logRepository.getLog(uuid)
            .defaultSchedulers()
            .subscribe(
                {
                    if (it.isNotEmpty()) {
                        displayLog(it.first())
                    }
                },
                {
                    LexLog.e(TAG, "No log found from local database")
                })
            .addTo(disposable)
    }

    /**
     * Returns the timeline to its initial look, with empty times, grey dots and the optional rows
     * hidden. It is internal so the submit closure can clear the old report before a new one
     * starts.
     */
    internal fun resetView() {
        binding.tvCreatedAt.text = ""
        binding.tvGeneratedAt.text = ""
        binding.tvUploadedAt.text = ""

        binding.ivCreated.setImageDrawable(getDrawable(R.drawable.ic_grey_dot))
        binding.ivGenerated.setImageDrawable(getDrawable(R.drawable.ic_grey_dot))
        binding.ivUploaded.setImageDrawable(getDrawable(R.drawable.ic_grey_dot))

        binding.ivStatus.visibility = View.GONE
        binding.tvTraceId.visibility = View.GONE
        binding.tvTraceIdLabel.visibility = View.GONE
        binding.tvErrorCode.visibility = View.GONE
        binding.tvErrorMessage.visibility = View.GONE
        binding.tvUserReportLabel.visibility = View.GONE
        binding.tvUserName.visibility = View.GONE
        binding.ivStatus.visibility = View.GONE
        binding.tvMessageDetail.visibility = View.GONE
    }

    /**
     * Derives a ReportState from the row and fills in the status title, icon and message. Each
     * timeline step with a positive timestamp gets its time and a green dot, and a zero timestamp
     * leaves that step as it was. Failure handling runs last, so it overwrites the affected step's
     * label, time and dot with red.
     */
    private fun displayLog(log: LogEntity) {
        showEmptyView(false)

        val reportState = ReportState.fromState(log)

        binding.tvAppVersion.text = log.appVersion
        binding.tvStatus.text = reportState.getTitle(this)

        reportState.getIcon(this)?.let {
            binding.ivStatus.setImageDrawable(it)
            binding.ivStatus.visibility = View.VISIBLE
        }

        binding.tvMessageDetail.visibility = View.VISIBLE
        binding.tvMessageDetail.text = reportState.getMessage(this)

        binding.tvUserReportLabel.visibility = View.VISIBLE
        binding.tvUserName.visibility = View.VISIBLE
        // Uses the ids from the intent extras, not from the log row; for example, user 42 named
        // courier shows "42 || courier".
        binding.tvUserName.text = "$userId || $userName"

        // Created at
        if (log.createdAt > 0) {
            binding.tvCreatedAt.text = formatTime(log.createdAt)
            binding.ivCreated.setImageDrawable(
                getDrawable(R.drawable.ic_green_dot)
            )
        }

        // generated at
        if (log.generatedAt > 0) {
            binding.tvGeneratedAt.text = formatTime(log.generatedAt)
            binding.ivGenerated.setImageDrawable(
                getDrawable(R.drawable.ic_green_dot)
            )
        }

        // success at
        if (log.successAt > 0) {
            binding.tvUploaded.text = getString(R.string.report_uploaded)
            binding.tvUploadedAt.text = formatTime(log.successAt)

            binding.ivUploaded.setImageDrawable(
                getDrawable(R.drawable.ic_green_dot)
            )
        }

        // failed at
        if (log.failedAt > 0 && reportState is ReportState.Failed) {
            // The error kind decides which step turns red: LogNotFound marks generation, while
            // network and upstream errors mark upload. Any other error kind draws nothing here.
            when (val error = reportState.reportError) {
                is ReportError.LogNotFound -> {
                    binding.tvGenerated.text = getString(R.string.report_generated_failed)
                    binding.tvGeneratedAt.text = formatTime(log.failedAt)

                    binding.ivGenerated.setImageDrawable(getDrawable(R.drawable.ic_red_dot))
                }
                is ReportError.NetworkUnstable, ReportError.NoInternet -> {
                    binding.tvUploaded.text = getString(R.string.report_upload_failed)
                    binding.tvUploadedAt.text = formatTime(log.failedAt)

                    binding.ivUploaded.setImageDrawable(getDrawable(R.drawable.ic_red_dot))
                }
                is ReportError.UpstreamError -> {
                    binding.tvUploaded.text = getString(R.string.report_upload_failed)
                    binding.tvUploadedAt.text = formatTime(log.failedAt)

                    binding.ivUploaded.setImageDrawable(getDrawable(R.drawable.ic_red_dot))

                    // trace id
                    binding.tvTraceId.visibility = View.VISIBLE
                    binding.tvTraceIdLabel.visibility = View.VISIBLE
                    binding.tvTraceId.text = error.traceId

                    binding.tvErrorCode.visibility = View.VISIBLE
                    binding.tvErrorMessage.visibility = View.VISIBLE
                    // A null or empty server message is replaced by a fixed fallback string, so
                    // this row never shows blank.
                    binding.tvErrorMessage.text = error.errorMessage.takeIf { !it.isNullOrEmpty() }
                        ?: getString(R.string.no_message_from_mtop)
                }
            }
        }
    }

    /**
     * Cancels any running extraction, since its observer is bound to this lifecycle, and disposes
     * the tracked subscriptions before the base class tears down.
     */
    override fun onDestroy() {
        workManagerInstance.cancelUniqueWork(EXTRACT_BITMAP_WORK)
        disposable.clear()

        super.onDestroy()
    }
}
