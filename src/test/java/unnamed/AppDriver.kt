package unnamed

import android.content.ComponentName
import android.content.pm.PackageManager
import android.Manifest
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.SystemClock
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.kwasow.musekit.services.MetronomeService
import java.io.File
import kotlin.coroutines.ContinuationInterceptor
import kotlin.math.PI
import kotlin.math.sin
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Starts MainActivity under Robolectric and drives its Compose content through the semantics tree. After [stop],
 * a new driver starts the app again (Koin included) on the same files.
 */
class AppDriver {
    /**
     * Init blocks and property initializers run in the order written. The dispatcher and Koin come
     * first, then the service and its binding, and only then the activity, whose bindService must
     * find the binder.
     */
    init {
        wakeComposeDispatcher()
        // Runs the application's setup again only when no Koin is running, as after stop. The
        // first driver uses the setup Robolectric already ran.
        if (GlobalContext.getOrNull() == null) (RuntimeEnvironment.getApplication() as MainApplication).onCreate()
    }

    /** The metronome's service, whose binder Robolectric hands to bindService as the system would. */
    val metronome: MetronomeService = Robolectric.setupService(MetronomeService::class.java)

    init {
        val application = RuntimeEnvironment.getApplication()
        // Any bindService for this component is then answered with this service's binder.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, MetronomeService::class.java),
            metronome.onBind(null),
        )
    }

    /**
     * setup() takes the activity through create, start and resume, and makes it visible.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    init {
        settle()
    }

    fun idle(millis: Long = 0) {
        // Moves the clock and runs what falls due, then runs what is left at the new time.
        if (millis > 0) ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS)
        ShadowLooper.idleMainLooper()
    }

    /** Moves the clock 100 ms, so that the frames after an input run and the screen shows its effect. */
    fun frames() = repeat(5) { idle(20) }

    /** Lets background work (Room, DataStore, coroutines) finish and the UI settle, the clock moving 1 s. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            // The real sleep lets background threads get ahead. The idle runs what they posted to
            // the main thread. 20 rounds × 50 ms move the clock 1 s.
            Thread.sleep(20)
            idle(50)
        }
    }

    /** The screen's semantics root, or the open dialog's when one shows. */
    fun root(): SemanticsNode {
        val window = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window ?: activity.window
        // Fails if the window holds no Compose view.
        return compose(window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Pre-order: a node comes before its children.
     */
    fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map(AnnotatedString::text) ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text?.let(::listOf) ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())

    /** Every text and content description on screen, in tree order. */
    fun texts(): List<String> = nodes().flatMap(::labels)

    /** The node that shows [label]; "label#n" picks the n-th (from 0) of several. */
    fun find(label: String): SemanticsNode? {
        // "Tuner#1" takes match 1 of "Tuner". A label whose part after the last '#' is no number,
        // such as "C#", is searched as a whole.
        val index = label.substringAfterLast('#', "").toIntOrNull()
        val text = if (index == null) label else label.substringBeforeLast('#')
        val found = nodes().filter { text in labels(it) }
        // Without an index, the last match in tree order.
        return if (index == null) found.lastOrNull() else found.getOrNull(index)
    }

    /** Whether the choice around [label] is selected, or else whether the switch in its row is on. */
    fun selected(label: String): Boolean {
        var target: SemanticsNode? = node(label)
        // Climbs to the nearest ancestor that states Selected.
        while (target != null && target.config.getOrNull(SemanticsProperties.Selected) == null) target = target.parent
        return target?.config?.getOrNull(SemanticsProperties.Selected)
            ?: (control(label)?.config?.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On)
    }

    /** The clickable node around [label], or else the one clickable control in its row, as a finger would press. */
    private fun control(label: String): SemanticsNode? {
        val shown = node(label)
        var target: SemanticsNode? = shown
        while (target != null && SemanticsActions.OnClick !in target.config) target = target.parent
        val y = shown.boundsInRoot.center.y
        // Otherwise, the single clickable node whose height spans the label's centre, like a
        // switch in the same row. None, or several, give null.
        return target ?: nodes().filter { SemanticsActions.OnClick in it.config && y in it.boundsInRoot.top..it.boundsInRoot.bottom }.singleOrNull()
    }

    fun node(label: String): SemanticsNode = find(label) ?: error("\"$label\" is not on screen: ${texts()}")

    /** Clicks the control of [label] (see [control]); a disabled one ignores the click, as on a phone. */
    fun click(label: String) {
        val target = control(label) ?: error("nothing to click at \"$label\"")
        // Prints instead of clicking.
        if (SemanticsProperties.Disabled in target.config) return println("\"$label\" is disabled")
        target.config[SemanticsActions.OnClick].action!!.invoke()
        frames()
    }

    /** Answers the activity's pending microphone request as the user allowing it in the system's dialog. */
    fun allowMicrophone() {
        val request = shadowOf(activity).lastRequestedPermission ?: return
        // Each request is answered once, compared by identity. Requests without the microphone are
        // left alone.
        if (request === answered || Manifest.permission.RECORD_AUDIO !in request.requestedPermissions) return
        answered = request
        // Every permission asked for is granted.
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        frames()
    }

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** Types [text] into the field labelled [label]. */
    fun type(label: String, text: String) {
        var target: SemanticsNode? = node(label)
        // Climbs from the label to the field that accepts text.
        while (target != null && target.config.getOrNull(SemanticsActions.SetText) == null) target = target.parent
        target!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        frames()
    }

    fun print() {
        fun walk(node: SemanticsNode, indent: String) {
            val shown = labels(node)
            // Nodes without labels add no indent, so only shown text nests.
            val next = if (shown.isEmpty()) indent else indent + "  "
            if (shown.isNotEmpty()) println(indent + shown.joinToString(" | "))
            node.children.forEach { walk(it, next) }
        }
        walk(root(), "")
    }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        // The view needs a size above zero, or createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Ends the activity and Koin, so that the next start begins afresh. */
    fun stop() {
        // Goes through the lifecycle in order, as a closing app would.
        controller.pause().stop().destroy()
        // Lets work started by the teardown finish while Koin still runs.
        settle()
        stopKoin()
    }

    /**
     * Compose's main dispatcher is shared by every test in this JVM, while Robolectric drops the main looper's
     * messages between tests: a dispatch that the dispatcher posted then is lost and it would wait for it
     * forever. Running its callback once takes up its queue again.
     */
    private fun wakeComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        // Read by name through reflection. If no such field exists, getDeclaredField throws
        // NoSuchFieldException.
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        (callback.get(dispatcher) as Runnable).run()
    }

    private fun compose(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        // Depth-first; the first Compose root found wins.
        if (view is ViewGroup) for (i in 0 until view.childCount) compose(view.getChildAt(i))?.let { return it }
        return null
    }
}

/** What the app writes to its AudioTracks (Robolectric's speaker): each buffer with the track that got it. */
object Speaker {
    /**
     * uptime is taken when the buffer is written.
     */
    class Written(val track: AudioTrack, val bytes: ByteArray, val sampleRate: Int, val uptime: Long = SystemClock.uptimeMillis())

    val written = java.util.concurrent.CopyOnWriteArrayList<Written>()

    /**
     * A copy keeps each entry as written, even if the app reuses its buffer.
     */
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { track, bytes, format ->
        written.add(Written(track, bytes.copyOf(), format.sampleRate))
    }

    /** Starts listening afresh. */
    fun listen() {
        // Removing first keeps the listener registered only once.
        ShadowAudioTrack.removeAudioDataListener(listener)
        written.clear()
        ShadowAudioTrack.addAudioDataListener(listener)
    }

    /** The frequency of a 16-bit mono sine, from the span between its first and last rising zero crossings. */
    fun frequency(written: Written): Double {
        // Little-endian. The low byte is masked so its sign does not spread. Bytes 0x34, 0x12 give
        // 0x1234.
        val samples = ShortArray(written.bytes.size / 2) { (written.bytes[2 * it].toInt() and 0xff or (written.bytes[2 * it + 1].toInt() shl 8)).toShort() }
        val crossings = (1 until samples.size).filter { samples[it - 1] < 0 && samples[it] >= 0 }
            .map { it - 1 + samples[it - 1].toDouble() / (samples[it - 1] - samples[it]) }
        // n crossings span n − 1 periods: 441 crossings over 44100 samples give 440 Hz. With no
        // crossing, last() throws.
        return (crossings.size - 1) * written.sampleRate / (crossings.last() - crossings.first())
    }
}

/** Robolectric's microphone: a sine at [frequency] Hz (0 is silence), read in real time, 16-bit mono at 44100 Hz. */
object Microphone {
    /**
     * Set by the test and read on the thread that records.
     */
    @Volatile
    var frequency = 0.0
    /**
     * Carried across reads, so the sine has no seam between buffers.
     */
    private var phase = 0.0

    private val source = object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            for (i in 0 until size / 2) {
                // Kept below Short.MAX_VALUE, so it never clips.
                val value = (16000 * sin(phase)).toInt()
                phase += 2 * PI * frequency / 44100
                data[offset + 2 * i] = value.toByte()
                data[offset + 2 * i + 1] = (value shr 8).toByte()
            }
            // Each read takes as long as its audio: 4410 bytes are 2205 samples, about 50 ms.
            Thread.sleep(size / 2 * 1000L / 44100)
            return size
        }
    }

    /** Puts the sine on the microphone and allows the app to record. */
    fun install(frequency: Double) {
        this.frequency = frequency
        ShadowAudioRecord.setSourceProvider { source }
        // Grants the microphone permission, so permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }
}
