/*
 * Registers one PresetRepository, shared by every injection and built from the container's
 * dependency.
 */
package unnamed

import org.koin.dsl.module

val presetsModule = module {
    single { PresetRepository(get()) }
}
