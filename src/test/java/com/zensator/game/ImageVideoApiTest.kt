/*
 * Drives the game's JS bridge under Robolectric to check the image, video and audio APIs end to
 * end. The single test opens the game screen and installs a script runtime that keeps each answer
 * by its call id. Picker-based APIs are invoked on the bridge and then answered by feeding the
 * host activity a result. The other APIs go through the runtime's synchronous call. Answers are
 * collected first and every assertion comes at the end, so one failure doesn't hide the state of
 * later calls.
 */
package com.zensator.game

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.bytedance.bdp.getTempSandboxDir
import com.tt.miniapp.AppbrandApplicationImpl
import com.zensator.testing.HostApplication
import com.zensator.testing.ScriptRuntime
import com.zensator.testing.StandInServer
import com.zensator.testing.idleMain
import com.zensator.testing.openGameBySchema
import com.zensator.testing.openGameScreen
import com.zensator.testing.idleUntil
import org.json.JSONArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Images, video and audio state over the game screen, through the JS bridge: an image and a
 * video picked in the system picker come back into the game's sandbox, a photo the game wrote is
 * compressed, a preview goes to the host's image viewer, and an audio source's state is set and
 * read back; each with its failure.
 */
@RunWith(RobolectricTestRunner::class)
class ImageVideoApiTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startAsRepeatRun() {
            // Runs once before the class's test, so the flag is already set when the game is
            // opened.
            HostApplication.previousRun = true
        }
    }

    @get:Rule
    val server = StandInServer()

    /**
     * Fills every pixel with a gradient that depends on its position and encodes the bitmap at
     * quality 100. For example, pixel (3, 2) becomes rgb(21, 26, 6). Because the pixels vary, a
     * lower-quality re-encode has detail to drop and can come out smaller than this image.
     */
    private fun photo(width: Int, height: Int, format: Bitmap.CompressFormat): ByteArray {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, Color.rgb(x * 7 % 256, y * 13 % 256, (x * y) % 256))
        return ByteArrayOutputStream().also { bitmap.compress(format, 100, it) }.toByteArray()
    }

    @Test
    fun pickCompressPreviewImagesPickAVideoAndSetAudioState() {
        openGameBySchema(Manifest.permission.READ_EXTERNAL_STORAGE)
        val app = RuntimeEnvironment.getApplication()
        val host = openGameScreen().get()
        val runtime = ScriptRuntime.install()
        val calls = runtime.ttJSBridge!!.calls
        val bridge = AppbrandApplicationImpl.getInst().jsBridge
        // The temp directory of app tt0001. fileOf fails the test unless a returned path sits
        // directly in it, so answers are checked for where they land, not just for existing.
        val sandbox = app.getTempSandboxDir("tt0001")
        fun fileOf(path: String) = File(path).also { assertEquals(sandbox.canonicalPath, it.parentFile!!.canonicalPath) }
        val resolver = shadowOf(app.contentResolver)

        // the picker the call starts on the game screen (the screen's own start is passed over)
        fun picker(): ShadowActivity.IntentForResult? {
            // Drains queued for-result starts with generateSequence until one carries an action.
            // Entries without an action are consumed and dropped. Repeats under idleUntil until
            // such an entry is found.
            var found: ShadowActivity.IntentForResult? = null
            idleUntil {
                found = generateSequence { shadowOf(host).nextStartedActivityForResult }.firstOrNull { it.intent.action != null }
                found != null
            }
            return found
        }

        // chooseImage: the album picker hands back a photo, which lands in the sandbox; a cancel fails
        val png = photo(24, 16, Bitmap.CompressFormat.PNG)
        val picked = Uri.parse("content://media/external/images/media/41")
        // Only reads through the content resolver see these bytes under the picked URI; each
        // registered stream can be read once.
        resolver.registerInputStream(picked, ByteArrayInputStream(png))
        // Asynchronous: the answer arrives later under id 1 through runtime.answer(1).
        bridge.invoke("chooseImage", """{"count":1,"sourceType":["album"]}""", 1)
        // Lets the main looper run the call so the picker has been started before picker() looks
        // for it.
        idleMain(2)
        val imagePicker = picker()!!
        // Delivers the picker's result to the host as if the user had picked the registered photo.
        shadowOf(host).receiveResult(imagePicker.intent, Activity.RESULT_OK, Intent().setData(picked))
        idleUntil { runtime.answer(1) != null }
        bridge.invoke("chooseImage", """{"sourceType":["album"]}""", 2)
        idleMain(2)
        shadowOf(host).receiveResult(picker()!!.intent, Activity.RESULT_CANCELED, null)
        idleUntil { runtime.answer(2) != null }

        // compressImage: a JPEG photo the game wrote is re-encoded smaller; a missing file fails
        val jpeg = photo(64, 48, Bitmap.CompressFormat.JPEG)
        File(sandbox, "shot.jpg").writeBytes(jpeg)
        // Quality 10 against the original's 100 is what lets the later size check expect a smaller
        // file.
        val compressed = runtime.call("compressImage", """{"src":"ttfile://temp/shot.jpg","quality":10}""", 3)
        // none.jpg is never written, so this must fail on the missing file.
        val compressMissing = runtime.call("compressImage", """{"src":"ttfile://temp/none.jpg"}""", 4)

        // previewImage: the host app has no image viewer to open; a list without a url fails first
        val preview = runtime.call("previewImage", """{"urls":["ttfile://temp/shot.jpg"]}""", 5)
        val previewEmpty = runtime.call("previewImage", """{"urls":[""]}""", 6)

        // chooseVideo: the album needs the user's consent, then the picker hands back a clip
        val clip = ByteArray(2048) { (it % 251).toByte() }
        val pickedVideo = Uri.parse("content://media/external/video/media/7")
        resolver.registerInputStream(pickedVideo, ByteArrayInputStream(clip))
        // The dialog shown before the call, so a new consent dialog is told apart by identity.
        val before = ShadowDialog.getLatestDialog()
        bridge.invoke("chooseVideo", """{"sourceType":["album"],"maxDuration":30}""", 7)
        // Also stops on an early answer, so the test doesn't wait forever if no dialog appears;
        // consentShown records which case happened.
        idleUntil { ShadowDialog.getLatestDialog() != before || runtime.answer(7) != null }
        val consent = ShadowDialog.getLatestDialog()
        val consentShown = consent != before && consent.isShowing
        (consent as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        idleMain(2)
        // Kept nullable so the later assertions report a missing picker instead of throwing here.
        val videoPicker = picker()
        if (videoPicker != null) shadowOf(host).receiveResult(videoPicker.intent, Activity.RESULT_OK, Intent().setData(pickedVideo))
        idleUntil { runtime.answer(7) != null }
        bridge.invoke("chooseVideo", """{"sourceType":["album"]}""", 8)
        idleMain(2)
        picker()?.let { shadowOf(host).receiveResult(it.intent, Activity.RESULT_CANCELED, null) }
        idleUntil { runtime.answer(8) != null }

        // audio state: a source the player can read is set and read back; one it can't read fails
        File(sandbox, "theme.mp3").writeBytes(ByteArray(64))
        // Registers the file's canonical path with a 4000 ms duration so the shadow player can
        // prepare it. noise.mp3 gets no such entry, so preparing it fails.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(File(sandbox, "theme.mp3").canonicalPath), ShadowMediaPlayer.MediaInfo(4000, 0))
        // The id is put into later JSON unquoted, as a raw value.
        val audioId = runtime.call("createAudioInstance", "{}", 9)!!.getString("audioId")
        val set = runtime.call("setAudioState", """{"audioId":$audioId,"src":"ttfile://temp/theme.mp3","loop":true,"volume":0.5}""", 10)
        val state = runtime.call("getAudioState", """{"audioId":$audioId}""", 11)
        File(sandbox, "noise.mp3").writeBytes(ByteArray(8))
        val unreadable = runtime.call("setAudioState", """{"audioId":$audioId,"src":"ttfile://temp/noise.mp3"}""", 12)

        assertEquals(Intent.ACTION_GET_CONTENT, imagePicker.intent.action)
        assertEquals("image/*", imagePicker.intent.type)
        assertEquals("chooseImage:ok", runtime.answer(1)!!.getString("errMsg"))
        // tempFilePaths is itself a JSON array in string form; its first path must hold exactly
        // the PNG bytes.
        val chosen = JSONArray(runtime.answer(1)!!.getString("tempFilePaths")).getString(0)
        assertArrayEquals(png, fileOf(chosen).readBytes())
        assertEquals(png.size, JSONArray(runtime.answer(1)!!.getString("tempFiles")).getJSONObject(0).getInt("size"))
        assertEquals("chooseImage:fail cancel", runtime.answer(2)!!.getString("errMsg"))

        assertEquals("compressImage:ok", compressed!!.getString("errMsg"))
        val small = fileOf(compressed.getString("tempFilePath"))
        // Smaller on disk but still 64×48 after decoding, so only the quality changed and not the
        // size of the image.
        assertTrue(small.length() < jpeg.size)
        val decoded = BitmapFactory.decodeFile(small.path)
        assertEquals(64 to 48, decoded.width to decoded.height)
        assertEquals("compressImage:fail no such file or directory No such file.", compressMissing!!.getString("errMsg"))

        assertEquals("previewImage:fail Failed to preview image.", preview!!.getString("errMsg"))
        assertEquals("previewImage:fail urls has no valid files.", previewEmpty!!.getString("errMsg"))

        assertTrue(consentShown)
        // The video picker uses ACTION_PICK, where the image picker used ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_PICK, videoPicker!!.intent.action)
        assertEquals("chooseVideo:ok", runtime.answer(7)!!.getString("errMsg"))
        val video = runtime.answer(7)!!.getString("tempFilePath")
        assertArrayEquals(clip, fileOf(video).readBytes())
        assertEquals("2048", runtime.answer(7)!!.getString("size"))
        assertEquals("chooseVideo:fail cancel", runtime.answer(8)!!.getString("errMsg"))

        assertEquals("setAudioState:ok", set!!.getString("errMsg"))
        assertEquals("getAudioState:ok", state!!.getString("errMsg"))
        // src comes back as the sandbox file's path, not as the ttfile URL that was set.
        assertEquals(File(sandbox, "theme.mp3").path, state.getString("src"))
        assertEquals("true", state.getString("loop"))
        // The 4000 ms registered with the shadow player is reported in seconds as "4.0".
        assertEquals("4.0", state.getString("duration"))
        assertEquals("0.5", state.getString("volume"))
        // Only the prefix is checked for an unreadable source.
        assertTrue(unreadable!!.getString("errMsg").startsWith("setAudioState:fail"))
    }
}
