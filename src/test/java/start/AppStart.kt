/*
 * Drives the app in Robolectric with native rendering on a 360x720 dp xhdpi screen. It builds
 * MainActivity through its whole lifecycle, waits for queued main-thread work to settle, then
 * clicks each child of the main tab bar in turn and snapshots the window after each click. Every
 * snapshot goes through save. save draws the decor view into a bitmap and writes a PNG, plus a
 * text outline of the visible views built by dump. settle must run before each save, so that
 * results posted by earlier callbacks are on screen when the capture is taken.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.zensator.lvideo.R
import com.zensator.page.activity.MainActivity
import com.zensator.testing.StandInServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start: boots MApplication from the manifest (with the stand-in server), opens
 * the launcher MainActivity, taps each tab, and leaves a PNG screenshot and a view-tree dump of
 * each screen in target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    /**
     * The rule is annotated through the getter because JUnit only accepts public fields or
     * methods, and a Kotlin property's backing field is private.
     */
    @get:Rule
    val server = StandInServer()

    /**
     * The folder is resolved against the working directory and created once per test instance,
     * before any save writes into it.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun start() {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is attached and laid out. Without that, its width and height would be 0 and
        // Bitmap.createBitmap in save would throw.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        save(activity, "main")
        val tabs = activity.findViewById<QMUITabSegment>(R.id.tab_main)
        for (i in 0 until tabs.tabCount) {
            tabs.getChildAt(i).performClick()
            settle()
            // Files are named by tab index, so a bar with three children gives tab0, tab1 and
            // tab2, each as a .png and a .txt.
            save(activity, "tab$i")
        }
    }

    /**
     * Runs 20 rounds, each draining the due tasks of the paused main looper and then sleeping 50
     * ms, which comes to about one second. The sleeps give background threads real time to post
     * results, and the next round's idle then runs them.
     */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun save(activity: MainActivity, name: String) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so Android ignores the quality value 100. use closes the stream even if
        // compress throws.
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // writeText replaces any earlier dump of the same name, just as the PNG above is
        // overwritten.
        File(out, "$name.txt").writeText(StringBuilder().also { dump(root, 0, it) }.toString())
        println("saved ${File(out, "$name.png").absolutePath}")
    }

    /**
     * Walks the tree depth-first in pre-order and indents two spaces per level. For a TextView
     * with id title and text Home at depth 2, the line is "    TextView #title "Home"".
     */
    private fun dump(view: View, depth: Int, sb: StringBuilder) {
        // A view that is not VISIBLE is skipped along with its whole subtree, so children of a
        // hidden group never appear even if their own flag is VISIBLE.
        if (view.visibility != View.VISIBLE) return
        sb.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        // getResourceEntryName throws for ids that have no resource entry, such as ids generated
        // at run time. runCatching then drops the " #name" part rather than the whole line.
        if (view.id != View.NO_ID) runCatching { sb.append(" #").append(view.resources.getResourceEntryName(view.id)) }
        // Text is appended as it is, so text containing a line break spreads one view over several
        // lines of the dump.
        if (view is TextView && view.text.isNotEmpty()) sb.append(" \"").append(view.text).append('"')
        sb.append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, sb)
    }
}
