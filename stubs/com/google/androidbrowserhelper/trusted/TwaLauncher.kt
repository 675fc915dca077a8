// Stand-in for the missing TwaLauncher: opens the page in the browser.
package com.google.androidbrowserhelper.trusted

import android.content.Context
import android.content.Intent
import android.net.Uri

class TwaLauncher(private val context: Context) {
    fun launch(uri: Uri) = context.startActivity(Intent(Intent.ACTION_VIEW, uri))
}
