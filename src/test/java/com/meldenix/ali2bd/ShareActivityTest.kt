/*
 * Checks under Robolectric that sharing text to ShareActivity opens the shop details page, with
 * the first link URL-encoded as its url parameter, or left empty if there is none.
 */
package com.meldenix.ali2bd

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    private fun opened(text: String): Intent {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // create() runs onCreate, after which the shadow reports the intent that ShareActivity
        // started.
        return shadowOf(Robolectric.buildActivity(ShareActivity::class.java, share).create().get()).nextStartedActivity
    }

    @Test
    fun opensFirstLinkOnShopPage() {
        val page = "https://mobile.shop.example/products/details?url="
        val view = opened("See https://a.example/p?id=1&c=2 or http://b.example")
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Only the first link is kept, and its reserved characters are percent-encoded.
        assertEquals(page + "https%3A%2F%2Fa.example%2Fp%3Fid%3D1%26c%3D2", view.dataString)
        assertEquals(page, opened("no link").dataString)
    }
}
