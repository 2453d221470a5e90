/*
 * Takes a video path and a list of audio parameters, turns each usable entry into a trimmed
 * AudioTrack, picks an output file beside the video, and hands a ResolveContext to
 * MediaEditorManager, with failures reported through the FailCallback listener. It also passes
 * play, pause, stop and seek commands and audio state setup to AudioPlayerManager, adapting its
 * Listener to ResultCallback. handleRequest returns an error string only for input rejected before
 * work starts, and null otherwise. observeStatus hands out numbers from a counter kept in the
 * companion, shared by every instance.
 */
package com.bytedance.bdp

import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.util.Size
import com.tt.frontendapiinterface.ApiErrorMessages
import com.tt.miniapp.AppbrandApplicationImpl
import com.tt.miniapp.streamloader.StreamLoaderHelper
import com.tt.miniapphost.AppBrandLogger
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONObject

class AudioEditService(context: ApiContext) : AbstractAsyncApi2(context) {

    override fun handleRequest(
        videoPath: String,
        audioParams: JSONArray,
        listener: AbstractAsyncApi2.FailCallback
    ): String? {
        // An empty videoPath is rejected synchronously, before any file or listener work.
        if (TextUtils.isEmpty(videoPath)) {
            return ApiErrorMessages.invalidParam("videoPath")
        }
        if (audioParams.length() <= 0) {
            return ApiErrorMessages.invalidParam("audioParams")
        }
        // Slots match the position of each parameter, so a skipped entry leaves a null slot that
        // the loop at 184 passes over.
        val tracks = arrayOfNulls<ResolveContext.AudioTrack>(audioParams.length())
        val app = AppbrandApplicationImpl.getInst()
        val fileOperator = app.getMiniAppContext().getService(FileOperator::class.java)
        var audioCount = 0
        for (i in 0 until audioParams.length()) {
            val param = audioParams.optJSONObject(i)
            val audioPath = param!!.optString("audioPath")
            val audioRange = param.optJSONArray("audioRange")
            val videoRange = param.optJSONArray("videoRange")

            // An entry with no path, or with a range holding fewer than two numbers, is skipped
            // silently rather than failing the whole request.
            if (TextUtils.isEmpty(audioPath) || audioRange == null || audioRange.length() < 2
                || videoRange == null || videoRange.length() < 2
            ) {
                continue
            }
            val localAudioPath =
                // 如果是 tt 文件路径，就需要转成本地路径；否则按 streamloader 取路径
                if (FilePathUtil.isTtFileUrl(audioPath)) fileOperator.getFilePath(audioPath) else StreamLoaderHelper.getFilePath(
                    audioPath
                )
            // optInt gives 0 for a missing or non-numeric element, so an absent start reads as 0
            // and an absent end leads to a skip at 60 or 70.
            var audioStart = audioRange.optInt(0)
            var audioEnd = audioRange.optInt(1)
            var videoStart = videoRange.optInt(0)
            var videoEnd = videoRange.optInt(1)
            if (audioStart < 0) {
                audioStart = 0
            }

            // An end of -1 means up to the end of the media, taken from the file's duration.
            if (audioEnd == -1) {
                audioEnd = BdpCommonUtils.getVideoDuration(localAudioPath)
            }
            // An end of 0, which includes a duration lookup that returned 0, or a start at or past
            // the end, drops the entry.
            if (audioEnd == 0 || audioStart >= audioEnd) {
                continue
            }

            if (videoStart < 0) {
                videoStart = 0
            }
            if (videoEnd == -1) {
                videoEnd = BdpCommonUtils.getVideoDuration(videoPath)
            }
            if (videoEnd == 0 || videoStart >= videoEnd) {
                continue
            }

            // Both ranges are cut to the shorter length: audio 0..5000 with video 1000..9000 gives
            // lengths 5000 and 8000, so videoEnd becomes 6000.
            val audioDuration = audioEnd - audioStart
            val videoDuration = videoEnd - videoStart
            if (audioDuration < videoDuration) {
                videoEnd = videoStart + audioDuration
            } else if (audioDuration > videoDuration) {
                audioEnd = audioStart + videoDuration;
            }

            tracks[i] = ResolveContext.AudioTrack(localAudioPath, audioStart,
                audioEnd, videoStart, videoEnd)
            audioCount++
        }
        // Rejected synchronously when every entry was skipped.
        if (audioCount == 0) {
            return "the count of audio track is 0"
        }
        // From here videoPath is the local file path from FileOperator, shadowing the parameter.
        var videoPath = fileOperator.getFilePath(videoPath)
        val oldFile = File(videoPath)
        val fileName: String = oldFile.getName()
        val mixFileName: String = Companion.mixFileName
        // The output is named audio_mix.mp4, so an input already bearing that name is renamed with
        // a millisecond prefix to keep it from being overwritten; any file already at the new name
        // is deleted first.
        if (TextUtils.equals(fileName, mixFileName)) {
            val parent: File? = oldFile.getParentFile()
            val newFileName: String = System.currentTimeMillis().toString() + fileName
            val newFile = File(parent, newFileName)
            if (newFile.exists()) {
                newFile.delete()
            }
            if (oldFile.renameTo(newFile)) {
                videoPath = newFile.getAbsolutePath()
            }
        }
        // The output normally lands beside the video, e.g. /x/clip.mp4 gives /x/audio_mix.mp4; if
        // the rename above failed and the video still has that name, "<millis>.mp4" is used
        // instead.
        var targetFileName = mixFileName
        val file = File(videoPath)
        val name: String = file.getName()
        val parentFile = file.getParentFile()
        if (!TextUtils.equals(name, targetFileName)) {
            targetFileName = File(parentFile, targetFileName).absolutePath
        } else {
            val timestamp = System.currentTimeMillis()
            targetFileName = File(
                parentFile,
                timestamp.toString() + ".mp4"
            ).absolutePath
        }

        // Editor codes map to fixed messages: -1000 and -1001 get their own text and any other
        // code "editing fail"; only the log keeps the detailed message.
        val callback = ErrorCallback3 { code, message ->
            AppBrandLogger.info(
                "AudioServiceImpl",
                "onFail: $message"
            )
            listener.onFail(
                when (code) {
                    -1000 -> "feature not support"
                    -1001 -> "invalid params"
                    else -> "editing fail"
                }
            )
        }

        // msg is null once the job has gone to the editor; any other value is passed to callback
        // with code -1001 at 198.
        val msg = if (TextUtils.isEmpty(videoPath)) {
            "empty videoPath"
        } else if (audioParams.length() > 0) {
            if (TextUtils.isEmpty(targetFileName)) {
                if (TextUtils.isEmpty(videoPath)) {
                    targetFileName = ""
                } else {
                    val videoFile = File(videoPath)
                    val videoFileName: String = videoFile.getName()
                    // The name without its extension gets "-edited.mp4", e.g. clip.mp4 gives
                    // clip-edited.mp4; a base with "-edited" after its first character gets
                    // "-<millis>.mp4" instead.
                    val lastPeriod = videoFileName.lastIndexOf(".")
                    var pureVideoName = videoFileName
                    if (lastPeriod > 0) {
                        pureVideoName = videoFileName.substring(0, lastPeriod)
                    }
                    targetFileName = if (pureVideoName.indexOf("-edited") > 0) {
                        "$pureVideoName-" + System.currentTimeMillis() + ".mp4"
                    } else {
                        "$pureVideoName-edited.mp4"
                    }

                    targetFileName = File(
                        videoFile.getParentFile(),
                        targetFileName
                    ).getAbsolutePath()
                }
            }

            val builder = ResolveContext.Builder()
            builder.setSource(ResolveContext.VideoSource(videoPath, 0, -1, 1f))
            builder.setOutput(targetFileName)
            // Width and height come from the video's metadata and are swapped for a rotation of
            // exactly 90, e.g. 1920x1080 gives Size(1080, 1920); if a value is missing, toInt
            // throws, the error is logged and no size is set.
            var size: Size? = null
            try {
                val retriever =
                    MediaMetadataRetriever()
                retriever.setDataSource(videoPath)
                val width = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val height = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                val rotate = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION).toInt()
                if (rotate == 90) {
                    size = Size(height.toInt(), width.toInt())
                } else {
                    size = Size(width.toInt(), height.toInt())
                }
            } catch (e: Exception) {
                AppBrandLogger.e("MediaEditUtil", "", e)
            }
            if (size != null) {
                builder.setSize(size)
            }
            // Null slots from skipped entries are left out, so the tracks keep their request
            // order.
            for (i in 0 until audioParams.length()) {
                val track = tracks[i]
                if (track != null) {
                    builder.addAudioTrack(track)
                }
            }
            // Only failures reach listener, through callback; nothing here reports success.
            MediaEditorManager.getInstance().resolve(
                ResolveContext(builder),
                callback
            )
            null
        } else {
            "audioParams is invalid"
        }
        if (msg != null) {
            callback.onError(-1001, msg)
        }
        return null
    }

    /**
     * Commands 1 to 4 are play, pause, stop and seek on audioId, each answering through an
     * AudioCommandListener; any other command fails with code 1.
     */
    override fun notifyResult(
        audioId: Int,
        command: Int,
        callback: AbstractAsyncApi2.ResultCallback,
        vararg args: Any
    ) {
        val listener = AudioCommandListener(callback)
        when (command) {
            1 -> AudioPlayerManager.getInstance().play(audioId, listener)
            2 -> AudioPlayerManager.getInstance().pause(audioId, listener)
            // Stop needs the concrete AudioPlayerManagerImpl for its three-argument form.
            3 -> (AudioPlayerManager.getInstance() as AudioPlayerManagerImpl).stop(audioId, listener, false)
            4 -> {
                try {
                    // The seek position is args[0] as an Int; a missing or non-Int argument throws
                    // and is reported as code 2 listing all args.
                    AudioPlayerManager.getInstance().seek(audioId, args[0] as Int, listener)
                } catch (e: Exception) {
                    callback.onFailed(
                        2,
                        "Can't seek audio, with args: ${args.contentToString()}"
                    )

                }
            }

            else -> callback.onFailed(
                1,
                "Unknown command"
            )
        }
    }

    /**
     * Builds an AudioState from the JSON and hands it to AudioPlayerManager; absent fields take
     * the opt defaults (0, "", false), and malformed JSON throws from the JSONObject constructor.
     */
    override fun execute(jsonParams: String, callback: AbstractAsyncApi2.ResultCallback) {
        val data = JSONObject(jsonParams)
        val dl = AudioState()
        dl.audioId = data.optInt("audioId")
        dl.src = data.optString("src")
        dl.encryptToken = data.optString("encrypt_token")

        AppBrandLogger.info("tma_AudioStateModule", "before ", dl.src)
        val localSrc =
            // 如果是 tt 文件路径，需要转成本地路径；否则走 streamloader 取路径
            if (FilePathUtil.isTtFileUrl(dl.src))
                AppbrandApplicationImpl.getInst().getMiniAppContext().getService(FileOperator::class.java).getFilePath(dl.src)
            // A source the packages don't hold (a remote one) goes to the player as it is.
            else StreamLoaderHelper.getFilePath(dl.src) ?: dl.src
        dl.src = localSrc
        AppBrandLogger.info("tma_AudioStateModule", "after ", localSrc)

        val extraPosition = data.optInt("startTime")
        val extraPaused = data.optBoolean("paused")
        val extraDuration = data.optLong("duration")
        dl.obeyMuteSwitch = data.optBoolean("obeyMuteSwitch")
        dl.autoplay = data.optBoolean("autoplay")
        dl.loop = data.optBoolean("loop")
        // optDouble gives NaN for a missing volume, so NaN is what reaches the state.
        dl.volume = data.optDouble("volume").toFloat()
        AudioPlayerManager.getInstance().setAudioState(dl, AudioStateListener(callback))
    }


    /**
     * Each call gets the next number from 0 upward; the atomic counter means concurrent calls
     * never get the same value.
     */
    override fun observeStatus(callback: AbstractAsyncApi2.ValueCallback2<Int>) {
        callback.onValue(requestCounter.getAndIncrement())
    }


    /**
     * Errors become onFailed with code 2, a null message becomes "", and the throwable is dropped.
     */
    class AudioStateListener(private val callback: AbstractAsyncApi2.ResultCallback) :
        AudioPlayerManager.Listener {
        override fun onError(message: String?, throwable: Throwable?) {
            this.callback.onFailed(
                2,
                message ?: ""
            )
        }

        override fun onSuccess() {
            this.callback.onSuccess()
        }
    }

    /**
     * Same mapping as AudioStateListener, used for the playback commands.
     */
    class AudioCommandListener(private val callback: AbstractAsyncApi2.ResultCallback) :
        AudioPlayerManager.Listener {
        override fun onError(message: String?, throwable: Throwable?) {
            this.callback.onFailed(
                2,
                message ?: ""
            )
        }

        override fun onSuccess() {
            this.callback.onSuccess()
        }
    }

    companion object {
        /**
         * Used both as the output name and as the input name that triggers the rename at 93.
         */
        private const val mixFileName = "audio_mix.mp4"

        private val requestCounter = AtomicInteger(0)
    }
}
