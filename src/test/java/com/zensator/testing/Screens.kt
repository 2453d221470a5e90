/*
 * Helpers for following the app from screen to screen and reading what it shows: the page it
 * started last, its visible texts, or a PNG of it.
 */
package com.zensator.testing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Opens the page the app asked the system to start last, as the system would. */
fun openStarted(): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    // The class is loaded by the name in the intent's component, and the intent itself is passed
    // on so the page sees its extras. If no start is pending, the intent is null and this line
    // throws.
    val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    idleMain()
    return activity
}

/** The texts that show under [view]. */
fun textsIn(view: View): List<String> = when {
    // A view that is not visible ends the recursion, so the texts of its children are skipped too.
    view.visibility != View.VISIBLE -> emptyList()
    // TextView is checked before ViewGroup, so a button's label is read as text.
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
    else -> emptyList()
}

fun textsIn(activity: Activity) = textsIn(activity.window.decorView)

/** Saves what [activity] shows as target/screens/[name].png (the test runs in native graphics mode). */
fun saveScreen(activity: Activity, name: String): File {
    val root = activity.window.decorView
    // The decor view must already be laid out; a zero width or height makes createBitmap throw.
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    // The path is relative to the working directory, and mkdirs creates target/screens when it is
    // missing.
    val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
