/*
 * Lets a subclass fragment answer a file-chooser request that arrives as a
 * ValueCallback<Array<Uri>> with an image, either taken by the camera or picked from files. The
 * public launchPhotoPicker stores the callback and asks for camera permission if it is missing. It
 * then opens a system chooser that combines a GET_CONTENT image picker with a camera capture
 * writing to a FileProvider URI. Each path ends by passing either a URI array or null to the held
 * callback and then clearing it, so a held callback is answered at most once.
 */
package com.melvilor

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.ValueCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

open class PhotoPickerFragment(@LayoutRes val layout: Int) : Fragment(layout) {

    /**
     * Holds the content URI the camera writes into. It is kept across the chooser round-trip so
     * that an OK result carrying no data can still be mapped back to the captured file.
     */
    private var cameraPhotoUri: Uri? = null
    /**
     * Holds the single pending request; only one callback is held at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Activity result launchers must be registered before the fragment is started, which is why
     * both are created as property initializers.
     */
    private val systemPhotoPickerLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Prefer a picked file; otherwise fall back to the camera capture target
                val uris = when (val intentData = result.data?.data) {
                    // Camera captures that use EXTRA_OUTPUT usually return no data, so that case
                    // is resolved through cameraPhotoUri. If that is null too, the callback
                    // receives null.
                    null -> cameraPhotoUri?.let { arrayOf(it) }
                    else -> arrayOf(intentData)
                }

                filePathCallback?.onReceiveValue(uris)
            } else {
                filePathCallback?.onReceiveValue(null)
            }

            // Clearing the field keeps the next launchPhotoPicker call from sending a second, null
            // answer to a callback that was already answered.
            filePathCallback = null
        }

    private val requestCameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchPhotoPicker()
            } else {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }

    fun launchPhotoPicker(callback: ValueCallback<Array<Uri>>?) {
        // Any earlier request still waiting is answered with null before it is replaced, so its
        // caller is not left hanging.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback

        // Even gallery picking is only reached after camera permission is granted; on denial the
        // callback gets null and no chooser opens.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchPhotoPicker()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private fun launchPhotoPicker() {
        // Create intent for taking a picture and return with result
        val intentPhoto = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // create the File where the photo should go
        val photoFile: File? = try {
            createImageFile()
        } catch (ex: IOException) {
            // If Error occurs and file is not created
            Timber.e("Error when trying to  create an image file $ex")
            // Returning null here drops the camera option only; the chooser still offers the
            // gallery picker.
            null
        }
        val appId = requireContext().packageName
        photoFile?.let {
            cameraPhotoUri = FileProvider.getUriForFile(
            /* context = */ requireContext(),
            /* authority = */ "$appId.scooters_file_provider",
            /* file = */ it
        )


            intentPhoto.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
            // These grants let the camera app write to, and read, the content URI. The ClipData
            // set below carries the URI so the grants apply to it.
            intentPhoto.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intentPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intentPhoto.clipData = ClipData.newRawUri("", cameraPhotoUri)
        }
        // Create intent to select picture and return with result
        val intentPickFromGallery = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
        }

        val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, intentPickFromGallery)

            photoFile?.let {
                // The camera is added as an extra option only when the temp file was created.
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(intentPhoto))
            }
        }
        try {
            systemPhotoPickerLauncher.launch(chooserIntent)
        } catch (e: ActivityNotFoundException) {
            // If no activity can handle the chooser, the request is answered with null so the
            // caller does not keep waiting.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = null
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // File names have one-second resolution. createTempFile adds random characters between the
        // prefix and the suffix, so two files made in the same second still get different names.
        return File.createTempFile(
            /* prefix = */ "JPEG_${timeStamp}_",
            /* suffix = */ ".jpg",
            /* directory = */ requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        )
    }
}
