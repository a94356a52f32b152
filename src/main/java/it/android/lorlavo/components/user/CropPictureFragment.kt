/*
 * Lets the user crop a local image file through a fixed-aspect oval selection, then saves the crop
 * as a JPEG and hands its path to the host activity. The file path arrives in the fragment
 * arguments, and onActivityCreated sets up the CropImageView, which loads the image asynchronously
 * and reports the finished crop through a listener. finishCrop compresses and writes the bitmap on
 * an IO thread, then returns to the main thread to dismiss the progress dialog and call finishWith
 * on CropPictureActivity. A load, crop or save failure is logged and the activity is simply
 * finished.
 */
package it.android.lorlavo.components.user

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import com.afollestad.materialdialogs.MaterialDialog
import com.orhanobut.logger.Logger
import com.theartofdev.edmodo.cropper.CropImageView
import io.caldeno.android.inflate
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.android.lorlavo.R
import it.android.lorlavo.ui.AppBaseFragment
import it.android.lorlavo.ui.UiUtils
import it.android.lorlavo.ui.onClick
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

class CropPictureFragment : AppBaseFragment() {

    /**
     * Blocking progress dialog shown from confirm until the crop and save settle.
     */
    private var dialog: MaterialDialog? = null
    private var uri: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent key gives an empty string, but missing arguments give null.
        uri = arguments?.getString(URI, "")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return container?.inflate(
            R.layout.crop_picture_fragment
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Created before any button can be pressed, because both listeners and the save pipeline
        // dismiss it.
        dialog = UiUtils.getBlockingProgressDialog(activity!!)
        configureCrop()
        requireView().findViewById<AppCompatButton>(R.id.cancel).onClick {
            activity?.finish()
        }

        requireView().findViewById<AppCompatButton>(R.id.confirm).onClick {
            dialog?.show()
            // The bitmap is delivered to the crop-complete listener registered in configureCrop,
            // which passes it on to finishCrop.
            requireView().findViewById<CropImageView>(R.id.crop).getCroppedImageAsync()
        }
    }

    private fun configureCrop() {
        requireView().findViewById<CropImageView>(R.id.crop).apply {
            isAutoZoomEnabled = true
            isMultiTouchEnabled = false
            cropShape = CropImageView.CropShape.OVAL
            setFixedAspectRatio(true)
            minimumWidth = 50
            minimumHeight = 50
            guidelines = CropImageView.Guidelines.ON
            // This later assignment is the one that takes effect, so auto-zoom ends up off.
            isAutoZoomEnabled = false
            // Only a load error needs handling; a successful load just shows the image.
            setOnSetImageUriCompleteListener { _, _, error ->
                if (error != null) {
                    Timber.e(error, "Could not load image: %s", uri!!)
                    activity?.finish()
                }
            }

            setOnCropImageCompleteListener { _, result ->
                if (!result.isSuccessful) {
                    dialog?.dismiss()
                    Timber.e(result.error, "Crop failed")
                    activity?.finish()
                    return@setOnCropImageCompleteListener
                }

                finishCrop(result)
            }

            // Listeners are registered before loading starts so their callbacks are in place when
            // it completes; the stored string is treated as a filesystem path, not as a URI.
            setImageUriAsync(Uri.fromFile(File(uri!!)))

        }
    }

    private fun finishCrop(result: CropImageView.CropResult?) {
        if (result == null) {
            Timber.e("crop result is null, can't proceed with file save")
            return
        }

        // defer postpones file creation and encoding until subscription, so with subscribeOn(io)
        // all disk and compression work runs off the main thread, and any exception thrown inside
        // reaches the error handler.
        addSubscription(
            Observable.defer {
                // From Android 10 on, the image goes to the app-specific external directory
                val file: File =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        // The name is the current epoch time in milliseconds with no extension,
                        // for example a path ending in /1234567890123.
                        File(
                            String.format(
                                "%s/%d",
                                Environment.getExternalStorageDirectory(),
                                Calendar.getInstance().time.time
                            )
                        )
                    } else {
                        // From Android 10 the app-specific external directory from
                        // getExternalFilesDir is used instead of the shared storage root.
                        File(
                            String.format(
                                "%s/%d",
                                activity!!.getExternalFilesDir(null),
                                Calendar.getInstance().time.time
                            )
                        )
                    }

                // createNewFile returns false when the file already exists; this is only logged,
                // and the write below still goes ahead on that file.
                if (!file.createNewFile()) {
                    Logger.e("failed to create file")
                }
                val bmpStream = ByteArrayOutputStream()
                val image = result.bitmap
                // The bitmap is encoded at JPEG quality 75 into memory, so the file is written in
                // a single call.
                image.compress(Bitmap.CompressFormat.JPEG, 75, bmpStream)
                val bytes = bmpStream.toByteArray()
                writeFile(bytes, file)
                Observable.just(file.absolutePath)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result2: String ->
                    Timber.i("image was saved at: %s", result2)
                    dialog?.dismiss()
                    (activity as CropPictureActivity).finishWith(result2)
                }) { error: Throwable? ->
                    Timber.e(
                        error,
                        "error while saving crop"
                    )
                    dialog?.dismiss()
                    activity?.finish()
                }
        )
    }

    /**
     * An IOException is logged and rethrown as a plain Exception, which the deferred Observable
     * forwards to its error handler.
     */
    @Throws(Exception::class)
    fun writeFile(bytes: ByteArray, file: File) {
        try {
            val fos = FileOutputStream(file)
            val bos = BufferedOutputStream(fos)
            // Closing the buffered stream also closes the FileOutputStream it wraps.
            bos.use {
                bos.write(bytes)
                bos.flush()
            }
        } catch (exception: IOException) {
            Logger.e("Failed to write on file %s", exception.message)
            throw Exception(String.format("Failed to write on file %s", exception.message))
        }
    }

    companion object {
        private const val URI = "uri"
        /**
         * The path stored here is read back in onCreate.
         */
        fun newInstance(uri: String): CropPictureFragment {
            val fragmentHome = CropPictureFragment()
            val arguments = Bundle()
            arguments.putString(URI, uri)
            fragmentHome.arguments = arguments
            return fragmentHome
        }
    }
}
