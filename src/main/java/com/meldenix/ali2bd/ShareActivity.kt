/*
 * Receives text shared to the app, extracts the first http or https link in it, and opens a shop
 * product-details page for that link in a Trusted Web Activity. onCreate runs the whole flow once.
 */
package com.meldenix.ali2bd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.google.androidbrowserhelper.trusted.TwaLauncher
import java.net.URLEncoder
import java.util.regex.Pattern

class ShareActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readShare()
    }

    private fun readShare(){
        val receivedIntent: Intent = intent
        val receivedAction = receivedIntent.action
        val receivedType = receivedIntent.type
        // Other actions or MIME types are ignored, and nothing is launched.
        if (receivedAction == Intent.ACTION_SEND) {
            // check mime type
            if (receivedType == "text/plain") {
                // If the extra is missing, toString() yields the text "null", which holds no link,
                // so parseUrl returns an empty string.
                var url =  receivedIntent.getStringExtra(Intent.EXTRA_TEXT).toString()
                url = parseUrl(url)
                url = "https://mobile.shop.example/products/details?url=" +  URLEncoder.encode(url, "utf-8");
                Log.d("ERRR_TWA", url)
                TwaLauncher(this).launch(Uri.parse(url))
            }
        }
    }

    private fun parseUrl(content: String?) : String
    {
        if (content == null) {
            return "";
        }

        var result = "";
        val pattern = Pattern.compile(
            "((https?):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
            Pattern.CASE_INSENSITIVE
        )

        val matcher = pattern.matcher(content)
        // Only the first match is used; with no match the result stays empty.
        if(matcher.find()){
            result = content.substring(matcher.start(0), matcher.end(0))
        }
        return result
    }
}
