/*
 * Shows a web page in a full-height modal bottom sheet, with a close button over the top-right
 * corner and a centred spinner while a page loads. The WebView's client callbacks write a shared
 * loading flag, and that flag decides on each recomposition whether the spinner is drawn.
 * File-chooser requests from the page are passed to the caller's photo picker along with the
 * WebView's callback. Both the close button and sheet dismissal report through onClose.
 */
package com.melvilor.ui.common.composables

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.melvilor.R
import com.melvilor.ui.common.composables.theme.ScootersTheme
import com.melvilor.utils.safeDrawingPaddingTop

/**
 * onClose only reports a close request, and the sheet stays on screen until the caller stops
 * composing this function.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WebViewModal(
    url: String,
    onClose: () -> Unit,
    onShowPhotoPicker: (ValueCallback<Array<Uri>>) -> Unit
) {
    // The sheet opens straight to full height, with no drag handle.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Starts as true so the spinner shows before the WebView's first onPageStarted arrives, and
    // remember keeps the value across recompositions.
    var isLoading by remember { mutableStateOf(true) }

    // A back press does not dismiss the sheet, but scrim taps and swipes still reach
    // onDismissRequest.
    val properties = ModalBottomSheetProperties(
        shouldDismissOnBackPress = false
    )

    ModalBottomSheet(
        onDismissRequest = onClose,
        sheetState = bottomSheetState,
        shape = RectangleShape,
        dragHandle = null,
        properties = properties,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Read during composition so the view shows the theme's surface colour before the
                // page paints anything.
                val backgroundArgb = ScootersTheme.colorScheme.surface.toArgb()

                // A change to any key gives a new lambda, but AndroidView calls its factory only
                // when it creates the view, so an existing WebView is neither rebuilt nor
                // reloaded.
                val factory: (Context) -> WebView = remember(backgroundArgb, onShowPhotoPicker, url) {
                    { context ->
                        WebView(context).apply {
                            setBackgroundColor(backgroundArgb)
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            webViewClient = object : WebViewClient() {
                                // Every navigation inside the WebView brings the spinner back, not
                                // only the first load of url, and onPageFinished then clears it.
                                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                                    isLoading = true
                                }

                                override fun onPageFinished(view: WebView, url: String?) {
                                    isLoading = false
                                }
                            }
                            webChromeClient = object : WebChromeClient() {
                                // File inputs in the page are served by the app's photo picker
                                override fun onShowFileChooser(
                                    webView: WebView,
                                    filePathCallback: ValueCallback<Array<Uri>>,
                                    fileChooserParams: FileChooserParams
                                ): Boolean {
                                    onShowPhotoPicker(filePathCallback)
                                    // Returning true tells WebView that the app handles the
                                    // chooser, so the callback has to be invoked once, with null
                                    // on cancel, before the page can open another chooser.
                                    return true
                                }
                            }
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.allowFileAccess = true
                            // The request is made inside the factory, so url is loaded only when
                            // the view is created.
                            loadUrl(url)
                        }
                    }
                }

                AndroidView(
                    factory = factory,
                    modifier = Modifier.fillMaxSize()
                )

                // A null ripple configuration turns off the press ripple, and only for the close
                // button.
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    NavigationButton(
                        icon = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(R.string.close),
                        onClick = onClose,
                        modifier = Modifier
                            .safeDrawingPaddingTop()
                            .align(Alignment.TopEnd)
                            .padding(end = 10.dp, top = 10.dp)
                    )
                }

                // The Box draws this after the WebView, so the spinner appears on top of the page.
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    )
}
