package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.kwasow.musekit.services.MetronomeService
import kotlinx.coroutines.flow.MutableStateFlow

/** The metronome's service once it is bound, and whether it ticks. */
class MetronomeState {
    /**
     * Stays null until the binding connects. start() does nothing before then.
     */
    var service by mutableStateOf<MetronomeService?>(null)
    var playing by mutableStateOf(false)
}

/** The metronome screen's view model: the tempo in beats per minute, and the service that ticks at it. */
class CountViewModel(private val context: Context) : ViewModel() {
    /**
     * The default of 60 matches the service's own default bpm.
     */
    val countState = MutableStateFlow(60)

    @JvmField
    val state = MetronomeState()
    private val connection = ServiceBinder(this)

    init {
        // BIND_AUTO_CREATE creates the service if needed. The binding lasts until onCleared
        // unbinds it.
        context.bindService(Intent(context, MetronomeService::class.java), connection, Context.BIND_AUTO_CREATE)
    }

    fun setCount(count: Int) {
        countState.value = count
        // A running service takes the new tempo for the next interval it schedules.
        state.service?.bpm = count
    }

    fun start() {
        val service = state.service ?: return
        // Pushes a tempo that was set while no service was bound yet.
        service.bpm = countState.value
        service.start()
        state.playing = true
    }

    fun stop() {
        state.service?.stop()
        state.playing = false
    }

    override fun onCleared() {
        context.unbindService(connection)
    }
}
