package unnamed

import android.os.Binder
import com.kwasow.musekit.services.MetronomeService

/** Hands the bound [MetronomeService] itself to a client in the same process. */
class LocalBinder(@JvmField val service: MetronomeService) : Binder()
