/*
 * Gathers static helpers in one companion: typeface creation from resources and font lists,
 * lookups into an interval table, packed-float geometry, and Compose functions that bind lifecycle
 * and runtime-permission state. Packed values hold two 32-bit float bit patterns in one Long, x in
 * the high half and y in the low half. cornerRadii, isUniform, timesPacked and drawShape all read
 * or write that layout. The composable functions share one protocol: open a restart group, fold
 * per-parameter change flags into a dirty int, remember objects keyed on those flags, and register
 * a restart lambda with the same arguments when the group closes. The suspend helpers are
 * resumable state machines that keep their locals in a frame object between label 0 and label 1.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spanned
import android.util.Log
import android.view.View
import android.view.ViewParent
import com.kwasow.musekit.R
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException

/**
 * Base for typeface creation and interval-backed item lookup. Subclasses supply the interval table
 * and the two abstract font factories, and may override the two open factories.
 */
abstract class TypefaceLoader() {
    constructor(i: Int) : this()

    /**
     * Table of intervals used by getItem and getValue. Each interval maps a global index range,
     * starting at startIndex, to a value holding a key function and a type function.
     */
    abstract val slotTable: IntervalList

    /**
     * The base version always throws, so only a subclass that overrides it can return a typeface
     * from a font-info list.
     */
    open fun createFromFontInfoWithFallback(
        context: Context,
        list: List<*>,
        i: Int
    ): Typeface? {
        throw IllegalStateException(
            "createFromFontInfoWithFallback must only be called on API 29+"
        )
    }

    open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // The resource is streamed into a temporary file because Typeface.createFromFile needs a
        // path. If no temp file can be created, null is returned without touching the resource.
        val file: File? = KindSupport.createTempFile(context)
        var typeface: Typeface? = null
        if (file != null) {
            try {
                // A failed copy leaves typeface null. A RuntimeException from copying or from
                // createFromFile is swallowed, so every failure surfaces to the caller as a null
                // return.
                if (KindSupport.copyToFile(file, resources, id)) {
                    typeface = Typeface.createFromFile(file.path)
                }
            } catch (e: RuntimeException) {
            } finally {
                // Runs on success and on failure, so the temporary copy never outlives this call.
                file.delete()
            }
        }
        return typeface
    }

    abstract fun createFromFontFamily(
        context: Context,
        entry: FontFamilyEntry,
        resources: Resources,
        i: Int
    ): Typeface?

    abstract fun createFromFontFiles(
        context: Context,
        array: Array<FontFileInfo>,
        i: Int
    ): Typeface?

    fun getItem(i: Int): Any {
        // Translates a global index into the interval containing it and an index local to that
        // interval. For an interval starting at 10, i = 13 gives localIndex 3.
        val entry: IntervalEntry = slotTable.intervalAt(i)
        val localIndex: Int = i - entry.startIndex
        val key = entry.value.key
        // The key function is optional, and it may also return null for a given local index. In
        // both cases the fallback IndexKey wraps the global index i, not the local one.
        if (key != null) {
            val item = key.invoke(localIndex)
            if (item != null) {
                return item
            }
        }
        return IndexKey(i)
    }

    /**
     * Uses the same interval lookup as getItem, but calls the interval's type function with the
     * local index and has no fallback, so a null from that function is returned as is.
     */
    fun getValue(i: Int): Any? {
        val entry: IntervalEntry = slotTable.intervalAt(i)
        return entry.value.typeFunction().invoke(i - entry.startIndex)
    }

    companion object {
        const val DEFAULT_CAPACITY = 15

        @JvmStatic
        fun getNavigatorName(cls: Class<*>): String? {
            // Lookups go through a shared map, so the annotation is read reflectively only on the
            // first call for each class.
            val names: LinkedHashMap<Class<*>, String> = NavigatorRegistry.navigatorNames
            var name: String? = names[cls]
            if (name == null) {
                val annotation = cls.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                // An absent annotation and an empty value are treated the same. Both go to
                // Failures.failArgument, null is returned if control comes back, and nothing is
                // cached for that class.
                if (name == null || name.length <= 0) {
                    Failures.failArgument("No @Navigator.Name annotation found for " + cls.simpleName)
                    return null
                }
                names[cls] = name
            }
            return name
        }

        @JvmStatic
        fun hasSpan(spanned: Spanned, cls: Class<*>): Boolean {
            // nextSpanTransition returns the limit, here the text length, when no span of cls
            // begins or ends after the start. Starting at -1 makes offset 0 count, so any other
            // result means at least one such span exists.
            return spanned.nextSpanTransition(-1, spanned.length, cls) != spanned.length
        }

        @JvmStatic
        fun isUniform(f: CornerRadii): Boolean {
            // The top-left radius is a packed pair. The first test compares its raw high and low
            // halves, so x must equal y bit for bit. Then all four corners must hold the identical
            // Long. Radii (4,4) on every corner pass, while (4,6) fails even when all corners
            // match.
            val l = f.topLeftRadius
            return l ushr 32 == (l and 0xffffffffL) && l == f.topRightRadius && l == f.bottomRightRadius && l == f.bottomLeftRadius
        }

        // Multiplies two packed float pairs component by component
        @JvmStatic
        fun timesPacked(j: Long, j2: Long): Long {
            // Each half is reinterpreted as a float, multiplied, and repacked. Packed (2, 3) times
            // packed (4, 0.5) gives packed (8, 1.5). The low half is masked so its sign bit cannot
            // spill into the high half.
            val x = java.lang.Float.intBitsToFloat((j shr 32).toInt()) *
                java.lang.Float.intBitsToFloat((j2 shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((j and 0xffffffffL).toInt()) *
                java.lang.Float.intBitsToFloat((j2 and 0xffffffffL).toInt())
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun guardReflection(msg: String, check: Provider): Boolean {
            try {
                // The check must return a Boolean. A false result is logged with msg and passed
                // through.
                val booleanValue = check.invoke() as Boolean
                if (!booleanValue) {
                    Log.e("ReflectionGuard", msg)
                }
                return booleanValue
            } catch (e: ClassNotFoundException) {
                Log.e("ReflectionGuard", "ClassNotFound: $msg")
                return false
            } catch (e: NoSuchMethodException) {
                Log.e("ReflectionGuard", "NoSuchMethod: $msg")
                return false
            } catch (e: NoSuchFieldException) {
                Log.e("ReflectionGuard", "NoSuchField: $msg")
                return false
            }
        }

        @JvmStatic
        fun getShape(n: ShapeSize, composer: Composer): ShapeSpec? {
            // Reads the current ShapeTokens from the composition and picks the entry for the
            // requested size via selectShape.
            return selectShape(composer.consume(ShapeLocals.defaults) as ShapeTokens, n)
        }

        @JvmStatic
        fun appendSeparated(sb: StringBuilder, s2: String) {
            // Puts '+' only between items. Appending "a" to an empty builder gives "a", and then
            // appending "b" gives "a+b".
            if (sb.isNotEmpty()) sb.append('+')
            sb.append(s2)
        }

        @JvmStatic
        fun rememberLifecycleBinding(
            flag: Boolean?,
            key: Any?,
            source: LifecycleSource?,
            block: Block,
            composer: Composer,
            i: Int
        ) {
            // Starts as the passed source, but when the defaults block runs it is replaced by the
            // composition-local lifecycle owner. The resolved value is what the restart lambda
            // captures.
            var owner = source
            composer.startRestartGroup(696924721)
            // Each parameter has a 3-bit change slot in the dirty int: flag in bits 1-3, key in
            // bits 4-6, source in bits 7-9 and block in bits 10-12. A slot whose bits in i are
            // still zero is filled here with the "changed" or "same" value from changedInstance.
            var dirty: Int = if ((i and 6) == 0) {
                (if (composer.changedInstance(flag)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(key)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                // The source slot is always marked as the "same" value without checking, because
                // the parameter is resolved from the composition local below rather than compared.
                dirty = dirty or 0x80
            }
            if ((i and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(block)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of each of the four slots, and 1170 is 0x492. The
            // body is skipped only when bit 0 is clear and every slot holds the "same" value.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.startDefaults()
                if ((i and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    owner = composer.consume(LifecycleLocals.LocalLifecycleOwner) as LifecycleSource?
                }
                // The source slot is cleared because owner may now differ from the argument that
                // was compared.
                val dirtyWithoutOwner = dirty and 0x380.inv()
                composer.endDefaults()
                // A new ForwardingProvider is built from the owner's lifecycle whenever flag, key
                // or the resolved owner changed, or nothing is remembered yet. owner must be
                // non-null here, or the !! throws.
                val invalid = composer.changed(flag) or composer.changed(key) or composer.changed(owner)
                var binding = composer.rememberedValue()
                if (invalid || binding === Composer.Empty) {
                    binding = ForwardingProvider(owner!!.lifecycle())
                    composer.updateRememberedValue(binding)
                }
                // Shifting right by 3 moves block's slot from bits 10-12 down to bits 7-9, which
                // is renderFrame's block slot. A changed block (2048) arrives as 256, and the
                // source and provider slots arrive as zero, so renderFrame computes them itself.
                renderFrame(owner, binding as ForwardingProvider, block, composer, (dirtyWithoutOwner shr 3) and 0x380)
            } else {
                composer.skipToGroupEnd()
            }
            val restartOwner = owner
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda repeats the call with the same flag, key, owner, block and
                // original i when this group is invalidated.
                scope.updateScope(LifecycleEffectRestart(flag, key, restartOwner, block, i, 0.toByte()))
            }
        }

        @JvmStatic
        fun renderFrame(
            source: LifecycleSource?,
            provider: ForwardingProvider,
            block: Block,
            composer: Composer,
            i: Int
        ) {
            composer.startRestartGroup(228371534)
            // The slots are source in bits 1-3, provider in bits 4-6 and block in bits 7-9, using
            // the same "changed" and "same" values as the caller.
            var dirty: Int = if ((i and 6) == 0) {
                (if (composer.changedInstance(source)) 4 else 2) or i
            } else {
                i
            }
            if ((i and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(provider)) 32 else 16)
            }
            if ((i and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(block)) 256 else 128)
            }
            // 146 is 0x92. The body is skipped only when bit 0 is clear and all three slots report
            // "same".
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                // The effect object is rebuilt if the provider or source instance changed, or if
                // the block slot equals 256, its "changed" value. Otherwise the remembered effect
                // is reused.
                val invalid = composer.changedInstance(provider) or ((dirty and 0x380) == 256) or
                    composer.changedInstance(source)
                var effect = composer.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    effect = LifecycleBindingEffect(source, provider, block, 2.toByte())
                    composer.updateRememberedValue(effect)
                }
                // The effect is handed over keyed on source and provider.
                ActivityEffects.keyedEffect(source, provider, effect as Block, composer)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // Restarts with the original arguments and i, so recomposition re-derives the
                // dirty bits from scratch.
                scope.updateScope(LifecycleBindingRestart(source, provider, block, i, 4.toByte()))
            }
        }

        @JvmStatic
        fun requestRecordAudioPermission(i: Int, composer: Composer) {
            composer.startRestartGroup(-1617049845)
            // The body is skipped only when bit 0 of i is clear and the low two bits equal 2.
            if (composer.shouldExecute(i and 1, (i and 3) != 2)) {
                val permissions: List<String> = StdHelpers.singletonList("android.permission.RECORD_AUDIO")
                composer.startReplaceGroup(-57132327)
                composer.startReplaceGroup(1644423904)
                // This result callback is remembered with no key, so the same instance survives
                // every recomposition of this group.
                var callback = composer.rememberedValue()
                val empty = Composer.Empty
                if (callback === empty) {
                    callback = PermissionResultCallback(0.toByte())
                    composer.updateRememberedValue(callback)
                }
                val onResult = callback as Block
                composer.endReplaceGroup()
                composer.startReplaceGroup(-2117184311)
                val status: PermissionsStatus
                // In inspection mode no activity or launcher is touched, and a PreviewPermissions
                // built from the list stands in as the status.
                if (!(composer.consume(PreviewLocals.LocalInspectionMode) as Boolean)) {
                    composer.startReplaceGroup(-2044770427)
                    composer.startReplaceGroup(992349447)
                    val context = composer.consume(AndroidLocals.LocalContext) as Context
                    // Unwrap the context until the hosting activity is reached
                    var current: Context = context
                    // Context wrappers are peeled one baseContext at a time until an Activity is
                    // found. A context that is neither an Activity nor a ContextWrapper ends the
                    // walk in Failures.failState.
                    while (current !is Activity) {
                        if (current !is ContextWrapper) {
                            Failures.failState("Permissions should be called in the context of an Activity")
                            return
                        }
                        current = current.baseContext
                    }
                    val activity = current as Activity
                    composer.startReplaceGroup(2043410185)
                    val listChanged = composer.changed(permissions)
                    var remembered = composer.rememberedValue()
                    // One PermissionStateHolder per permission, rebuilt only when the permission
                    // list changes. Each holder keeps both the original context and the unwrapped
                    // activity.
                    if (listChanged || remembered === empty) {
                        val created = ArrayList<PermissionStateHolder>(Iterables.sizeOrDefault(permissions, 10))
                        remembered = created
                        for (permission in permissions) {
                            created.add(PermissionStateHolder(permission, context, activity))
                        }
                        composer.updateRememberedValue(remembered)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val holders = remembered as List<PermissionStateHolder>
                    composer.endReplaceGroup()
                    for (holder in holders) {
                        // A movable group keyed on the permission string ties each holder's
                        // remembered launcher and callbacks to that permission rather than to its
                        // position in the list.
                        composer.startMovableGroup(2043417954, holder.permission)
                        val contract = ActivityEffects(1.toByte())
                        composer.startReplaceGroup(2043425179)
                        val holderChanged = composer.changed(holder)
                        var resultCallback = composer.rememberedValue()
                        if (holderChanged || resultCallback === empty) {
                            resultCallback = SinglePermissionEffect(holder)
                            composer.updateRememberedValue(resultCallback)
                        }
                        val onPermissionResult = resultCallback as Block
                        composer.endReplaceGroup()
                        // Each holder gets its own launcher, whose result callback is a
                        // SinglePermissionEffect wrapping the holder, rebuilt whenever the holder
                        // changes.
                        val launcher = LauncherSupport.rememberLauncher(contract, onPermissionResult, composer)
                        composer.startReplaceGroup(2043428887)
                        val bindingChanged = composer.changed(holder) or composer.changedInstance(launcher)
                        var binding = composer.rememberedValue()
                        if (bindingChanged || binding === empty) {
                            binding = SinglePermissionEffect(holder, launcher)
                            composer.updateRememberedValue(binding)
                        }
                        val bindLauncher = binding as Block
                        composer.endReplaceGroup()
                        // Binds the launcher to its holder through a disposable effect keyed on
                        // the launcher, re-binding when holder or launcher identity changes.
                        ActivityEffects.disposableEffect(launcher, bindLauncher, composer)
                        composer.endMovableGroup()
                    }
                    composer.endReplaceGroup()
                    // Runs after every per-permission launcher has been set up, over the complete
                    // holder list.
                    KindSupport.permissionsLifecycleEffect(holders, null, composer, 0)
                    composer.startReplaceGroup(-1913570181)
                    val permissionsChanged = composer.changed(permissions)
                    var multiple = composer.rememberedValue()
                    if (permissionsChanged || multiple === empty) {
                        // The aggregate status wraps the same holder list, so it reads the state
                        // the per-permission callbacks update. It is rebuilt only when the
                        // permission list changes.
                        multiple = MultiplePermissionsHolder(holders)
                        composer.updateRememberedValue(multiple)
                    }
                    val multipleStatus = multiple as MultiplePermissionsHolder
                    composer.endReplaceGroup()
                    val multipleContract = ActivityEffects(0.toByte())
                    composer.startReplaceGroup(-1913560327)
                    val requestChanged = composer.changed(multipleStatus) or composer.changed(onResult)
                    var request = composer.rememberedValue()
                    if (requestChanged || request === empty) {
                        // The multi-permission result callback forwards to both the aggregate
                        // status and the remembered onResult callback. A change in either rebuilds
                        // it.
                        request = PermissionsEffect(multipleStatus, onResult, 4.toByte())
                        composer.updateRememberedValue(request)
                    }
                    val onMultipleResult = request as Block
                    composer.endReplaceGroup()
                    val multipleLauncher =
                        LauncherSupport.rememberLauncher(multipleContract, onMultipleResult, composer)
                    composer.startReplaceGroup(-1913553647)
                    val launcherChanged =
                        composer.changed(multipleStatus) or composer.changedInstance(multipleLauncher)
                    var launcherBinding = composer.rememberedValue()
                    if (launcherChanged || launcherBinding === empty) {
                        launcherBinding = PermissionsEffect(multipleStatus, multipleLauncher, 5.toByte())
                        composer.updateRememberedValue(launcherBinding)
                    }
                    val bindMultiple = launcherBinding as Block
                    composer.endReplaceGroup()
                    // Connects the aggregate status to its launcher through an effect keyed on
                    // both, so a new launcher instance re-runs the binding.
                    ActivityEffects.keyedEffect(multipleStatus, multipleLauncher, bindMultiple, composer)
                    composer.endReplaceGroup()
                    status = multipleStatus
                } else {
                    status = PreviewPermissions(permissions)
                }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                displayPermissionStatus(status, composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(GroupRestart(i, 6.toByte()))
            }
        }

        @JvmStatic
        fun displayPermissionStatus(status: PermissionsStatus, composer: Composer, i: Int) {
            val content = SharedContent.permissionContent
            composer.startRestartGroup(1257218264)
            // The status slot is bits 1-3: 4 when the status object changed, otherwise 2, OR-ed
            // with the incoming flags.
            val dirty = (if (composer.changed(status)) 4 else 2) or i
            // 18 is 0x12. The body is skipped only when bit 0 is clear and the status slot reports
            // "same".
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val key: Boolean = true
                // True only when the status slot holds the "changed" value 4, which forces a new
                // PermissionLaunchEffect for the new status.
                val invalid = (dirty and 0xe) == 4
                var effect = composer.rememberedValue()
                if (invalid || effect === Composer.Empty) {
                    effect = PermissionLaunchEffect(status, null, 1.toByte())
                    composer.updateRememberedValue(effect)
                }
                // The effect is launched with the constant key true, while content is rendered
                // from the status's current value on each execution.
                ActivityEffects.launchedEffect(effect as SuspendBlock, composer, key)
                content.invoke(status.currentStatus(), composer, 48)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StatusRestart(status, i, 11.toByte()))
            }
        }

        @JvmStatic
        fun cornerRadii(left: Float, top: Float, right: Float, bottom: Float, cornerRadius: Long): CornerRadii {
            // Both halves are unpacked to floats and repacked into the same high-x, low-y layout.
            val x = java.lang.Float.intBitsToFloat((cornerRadius shr 32).toInt())
            val y = java.lang.Float.intBitsToFloat((cornerRadius and 0xffffffffL).toInt())
            val radius = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            // left to bottom are used as the bounds, and every corner gets the same radius.
            return CornerRadii(left, top, right, bottom, radius, radius, radius, radius)
        }

        @JvmStatic
        fun clampToLimit(value: Float, limit: Float): Float {
            // A zero limit forces 0 regardless of value.
            if (limit == 0.0f) return 0.0f
            // The limit's sign picks the side that is capped. A positive limit caps values above
            // it and a negative limit caps values below it. For example, (5, 3) gives 3, (-5, -3)
            // gives -3, and (-5, 3) gives -5 unchanged.
            if (if (limit > 0.0f) value > limit else value < limit) {
                return limit
            }
            return value
        }

        @JvmStatic
        fun createNavigator(context: Context): NavigationController {
            // A null context fails at requireNonNull before the controller is built.
            val controller = NavigationController(Objects.requireNonNull(context))
            val core = controller.core
            val registry = core.navigatorRegistry
            // The graph navigator is given the registry itself, while the screen and dialog
            // navigators are added with no reference to it.
            registry.addNavigator(GraphDestinationNavigator(registry))
            val sameRegistry = core.navigatorRegistry
            sameRegistry.addNavigator(ScreenDestinationNavigator())
            sameRegistry.addNavigator(DialogDestinationNavigator())
            return controller
        }

        @JvmStatic
        fun currentThreadId(): Long {
            // Returns the id of whichever thread calls it, so the value differs across threads.
            return Thread.currentThread().id
        }

        @JvmStatic
        fun drawShape(target: DrawTarget, outline: OutlineShape, color: Long) {
            // Each branch converts the outline to packed values and returns after one fill call. A
            // rect outline at left 10, top 20, right 110, bottom 70 gives top-left (10, 20) and
            // size (100, 50).
            if (outline is RectOutline) {
                val rect = outline.rect
                val left = rect.left
                val top = rect.top
                val topLeft = (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                val width = rect.right - rect.left
                val height = rect.bottom - rect.top
                target.fillRect(
                    color,
                    topLeft,
                    (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL),
                    3
                )
                return
            }
            if (outline is RoundedOutline) {
                val path = outline.path
                // A rounded outline that carries its own path is filled from that path, and its
                // rect fields are ignored.
                if (path != null) {
                    target.fillPath(path, color)
                    return
                }
                val roundRect = outline.roundRect
                val top = roundRect.top
                val left = roundRect.left
                // Only the x component of the bottom-left radius is read and reused for both
                // halves of the radius passed on. The other corners and the y component do not
                // affect the drawing.
                val radius = java.lang.Float.intBitsToFloat((roundRect.bottomLeftRadius shr 32).toInt())
                val topLeft = (java.lang.Float.floatToRawIntBits(left).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(top).toLong() and 0xffffffffL)
                val width = roundRect.right - left
                val height = roundRect.bottom - top
                target.fillRoundRect(
                    color,
                    topLeft,
                    (java.lang.Float.floatToRawIntBits(width).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(height).toLong() and 0xffffffffL),
                    (java.lang.Float.floatToRawIntBits(radius).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(radius).toLong() and 0xffffffffL)
                )
                return
            }
            if (outline is PathOutline) {
                target.fillPath(outline.path, color)
                return
            }
            // Reached only by an outline that is none of the three handled kinds.
            Failures.failNoBranch()
        }

        @JvmStatic
        fun isSameValue(j: Long, j2: Long): Boolean {
            // Compares the raw Longs, so packed values match only when every bit is equal.
            return j == j2
        }

        // Picks the font closest to the requested weight, preferring the requested style
        @JvmStatic
        fun selectBestFont(fonts: Array<FontFileInfo>, style: Int): FontFileInfo? {
            // Style bit 1 selects weight 700 over 400, and bit 2 asks for italic.
            val targetWeight = if ((style and 1) == 0) 400 else 700
            val wantItalic = (style and 2) != 0
            var best: FontFileInfo? = null
            var bestScore = Int.MAX_VALUE
            for (font in fonts) {
                // The weight gap is doubled, so any gap of 1 or more outweighs the 1-point style
                // penalty. For target 400 upright, a 500-weight italic font scores 201 and a
                // 300-weight upright font scores 200, so the 300 wins.
                val score =
                    Math.abs(FontInfoReader.weightOf(font) - targetWeight) * 2 +
                        (if (FontInfoReader.isItalic(font) == wantItalic) 0 else 1)
                // The comparison is strict, so on equal scores the earliest font is kept. An empty
                // array returns null.
                if (best == null || bestScore > score) {
                    best = font
                    bestScore = score
                }
            }
            return best
        }

        @JvmStatic
        fun selectShape(tokens: ShapeTokens, n: ShapeSize): ShapeSpec? {
            // Maps by declaration position, so reordering ShapeSize entries changes which token
            // each size picks. Positions beyond 5 reach Failures.failNoBranch and return null.
            return when (n.ordinal) {
                0 -> tokens.extraSmall
                1 -> tokens.small
                2 -> tokens.medium
                3 -> tokens.large
                4 -> tokens.extraLarge
                5 -> tokens.stack
                else -> {
                    Failures.failNoBranch()
                    null
                }
            }
        }

        // Random version 4 UUID
        @JvmStatic
        fun generateUuid(): String {
            val bytes = ByteArray(16)
            RandomSource.random.nextBytes(bytes)
            // Keeps the low nibble of byte 6 and sets its high nibble to 4, the version field.
            // Byte 8 keeps its low six bits and gets 10 as its top two bits, the RFC 4122 variant.
            bytes[6] = ((bytes[6].toInt() and 15) or 64).toByte()
            bytes[8] = ((bytes[8].toInt() and 63) or 128).toByte()
            val m = OutlineShape.readLong(0, bytes)
            val m2 = OutlineShape.readLong(8, bytes)
            return (if (m == 0L && m2 == 0L) UuidValue.NIL else UuidValue(m, m2)).toString()
        }

        @JvmStatic
        fun findSavedStateOwner(view: View): SavedStateOwner? {
            var current: View? = view
            while (current != null) {
                // Checks each view's own tag before climbing, so the nearest ancestor that holds
                // an owner wins.
                val tag = current.getTag(R.id.view_tree_saved_state_registry_owner)
                val owner: SavedStateOwner? = if (tag is SavedStateOwner) tag else null
                if (owner != null) {
                    return owner
                }
                val parent: ViewParent? = CoreHelpers.parentOf(current)
                // Climbing stops at the first parent that is not a View, after which null is
                // returned.
                current = if (parent is View) parent else null
            }
            return null
        }

        @JvmStatic
        fun awaitClose2(channel: ProducerChannel, block: Provider, continuation: CoroutineFrame): Any? {
            var onClose = block
            val frame: AwaitCloseFrame =
                if (continuation is AwaitCloseFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    AwaitCloseFrame(continuation)
                }
            val result = frame.result
            when (frame.label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val context = frame.context
                    // awaitClose is only accepted when the calling coroutine's job entry is this
                    // channel itself.
                    if (context.lookup(ContextKeys.job) !== channel) {
                        Failures.failState("awaitClose() can only be invoked from the producer context")
                        return null
                    }
                    val outcome: Any?
                    try {
                        // onClose is stored in the frame before suspending, because the label-1
                        // branch restores it from there after resumption.
                        frame.onClose = onClose
                        frame.label = 1
                        val cancellable = CancellableFrame(1, StdHelpers.intercepted(frame))
                        cancellable.initCancellability()
                        // The channel's close handler resumes the cancellable continuation, so
                        // this call finishes only when the channel closes or the wait is
                        // cancelled.
                        channel.registerCloseHandler(ResumeOnClose(cancellable, 2.toByte()))
                        outcome = cancellable.awaitResult()
                    } catch (e: Throwable) {
                        onClose.invoke()
                        throw e
                    }
                    // When suspended, the marker goes to the caller and onClose is deferred to the
                    // label-1 path.
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    onClose = frame.onClose
                    try {
                        // A failed resumption result runs onClose before rethrowing, so onClose
                        // runs once on every path out of this function.
                        ResultChecks.throwOnFailure(result)
                    } catch (e: Throwable) {
                        onClose.invoke()
                        throw e
                    }
                }
                else -> {
                    Failures.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            onClose.invoke()
            return Unit
        }

        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            elements: Array<ElementDescriptor>,
            builderAction: Block
        ): BuiltDescriptor? {
            // A blank name is rejected before the builder action runs, and null is returned if
            // Failures.failRequirement returns.
            if (TextChecks.isBlank(serialName)) {
                Failures.failRequirement("Blank serial names are prohibited")
                return null
            }
            val builder = DescriptorBuilder(serialName)
            // The action fills the builder first, so the element count passed next reflects the
            // names it added.
            builderAction.invoke(builder)
            return BuiltDescriptor(
                serialName,
                StructureKinds.CLASS,
                builder.elementNames.size,
                ArrayHelpers.toList(elements),
                builder
            )
        }

        @JvmStatic
        fun buildSerialDescriptorWithKind(
            serialName: String,
            kind: KindSupport,
            elements: Array<ElementDescriptor>,
            builderAction: Block
        ): BuiltDescriptor? {
            if (TextChecks.isBlank(serialName)) {
                Failures.failRequirement("Blank serial names are prohibited")
                return null
            }
            // CLASS is refused here and goes through buildSerialDescriptor instead. Apart from
            // that check this builds the descriptor the same way with the given kind.
            if (kind == StructureKinds.CLASS) {
                Failures.failRequirement("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                return null
            }
            val builder = DescriptorBuilder(serialName)
            builderAction.invoke(builder)
            return BuiltDescriptor(serialName, kind, builder.elementNames.size, ArrayHelpers.toList(elements), builder)
        }

        @JvmStatic
        fun runAnimation(
            scroller: Scroller,
            target: Float,
            state: AnimState,
            decay: DecaySpec,
            callback: ScrollCallback,
            continuation: CoroutineFrame
        ): Any? {
            // These locals are overwritten from the frame on resumption, because the label-1
            // branch does not see the original arguments.
            var currentTarget = target
            var currentState = state
            val frame: DecayFlingFrame =
                if (continuation is DecayFlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    DecayFlingFrame(continuation)
                }
            val result = frame.result
            val holder: FloatHolder
            when (frame.label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    holder = FloatHolder()
                    // moving is true when the state's current value is nonzero.
                    val moving = !((currentState.currentValue() as Number).toFloat() == 0.0f)
                    // The FlingStep is given the target, the shared FloatHolder, the scroller and
                    // the callback. The holder is the value read after the animation to compute
                    // the remaining distance.
                    val step = FlingStep(currentTarget, holder, scroller, callback, 0.toByte())
                    // All locals needed after the animation are stored in the frame before
                    // animateDecay can suspend.
                    frame.state = currentState
                    frame.holder = holder
                    frame.target = currentTarget
                    frame.label = 1
                    val outcome = CoreHelpers.animateDecay(currentState, decay, moving, step, frame)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                }
                1 -> {
                    currentTarget = frame.target
                    holder = frame.holder
                    currentState = frame.state
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    Failures.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // For target 300 and a holder that reached 220, the result carries 80 as the remaining
            // distance together with the final state.
            val remaining = currentTarget - holder.value
            return FlingResult(remaining, currentState)
        }

        @JvmStatic
        fun applyAndCancelOnFail(
            animation: AnimationHandle,
            scroller: Scroller,
            callback: ScrollCallback,
            delta: Float
        ) {
            // A CancellationException from scrollBy cancels the animation and counts as nothing
            // consumed, instead of propagating.
            val consumed: Float = try {
                scroller.scrollBy(delta)
            } catch (e: CancellationException) {
                animation.cancel()
                0.0f
            }
            callback.onScrolled(consumed)
            // More than half a unit left unconsumed cancels the animation. A delta of 10 with 9.2
            // consumed leaves 0.8, which cancels it. With 9.6 consumed it keeps running.
            if (Math.abs(delta - consumed) > 0.5f) {
                animation.cancel()
            }
        }

        @JvmStatic
        fun animateValue(
            scroller: Scroller,
            target: Float,
            limit: Float,
            state: AnimState,
            spec: ShapeSpec,
            block: Block,
            continuation: CoroutineFrame
        ): Any? {
            var currentTarget = target
            val frame: AnimateFlingFrame =
                if (continuation is AnimateFlingFrame && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label -= Int.MIN_VALUE
                    continuation
                } else {
                    AnimateFlingFrame(continuation)
                }
            val result = frame.result
            val holder: FloatHolder
            val currentState: AnimState
            val startValue: Float
            when (frame.label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    holder = FloatHolder()
                    // The starting value is captured before animating and later used as the limit
                    // for the final value.
                    startValue = (state.currentValue() as Number).toFloat()
                    val moving = !((state.currentValue() as Number).toFloat() == 0.0f)
                    // The step is built with limit, not target, while the remaining distance below
                    // is measured against target.
                    val step = FlingStep(limit, holder, scroller, block, 1.toByte())
                    frame.state = state
                    frame.holder = holder
                    frame.target = currentTarget
                    frame.startValue = startValue
                    frame.label = 1
                    // Animates the state toward target with the given spec. Locals are already
                    // stored in the frame in case this suspends.
                    val outcome = CoreHelpers.animateTo(state, currentTarget, spec, moving, step, frame)
                    if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                        return SuspendMarker.COROUTINE_SUSPENDED
                    }
                    // Reached only when animateTo finished without suspending, so the original
                    // state is the final one.
                    currentState = state
                }
                1 -> {
                    startValue = frame.startValue
                    currentTarget = frame.target
                    holder = frame.holder
                    currentState = frame.state
                    ResultChecks.throwOnFailure(result)
                }
                else -> {
                    Failures.failState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The final value is capped by the start value on the start's side. With start 120 and
            // a final value of 150 the result is 120. With start -120 and a final value of -150 it
            // is -120.
            val clamped = clampToLimit((currentState.currentValue() as Number).toFloat(), startValue)
            val remaining = currentTarget - holder.value
            // The returned state is a copy of the final state built with the clamped value, so the
            // caller's state object is not the one returned.
            val settled = SharedContent.copyState(currentState, 0.0f, clamped, 29)
            return FlingResult(remaining, settled)
        }
    }
}
