/*
 * Scrolls a slider to targetIndex. It records the target and, when the target is far outside the
 * visible items, first snaps near it. It then works out the pixel distance from the first visible
 * item, clamps it to the slider's offset range, and animates that distance plus offset with spec.
 */
package unnamed

import kotlin.math.abs

internal suspend fun scrollSnapCoroutine(scope: ScrollingScope, sliderState: RecorderState, targetIndex: Int, offset: Float, spec: MotionSpec) {
    val helper = ScrollHelper(scope, sliderState, 0)

    val index = sliderState.indexOf(targetIndex)
    sliderState.targetTracker.setTarget(index)

    val forward = targetIndex > sliderState.current
    // With current 2 and last visible index 6, visibleCount is 5.
    val visibleCount = helper.lastVisibleIndex() - sliderState.current + 1
    // Jump near the target first when it lies well outside the visible range
    if ((if (forward) targetIndex > helper.lastVisibleIndex() else targetIndex < sliderState.current) &&
        abs(targetIndex - sliderState.current) >= 3
    ) {
        // Forward case, current 2, visibleCount 5, target 20: jumpIndex is 15, never below
        // current. Backward case, current 20, target 3: jumpIndex is 8, never above current.
        var jumpIndex: Int
        if (forward) {
            jumpIndex = targetIndex - visibleCount
            if (jumpIndex < sliderState.current) {
                jumpIndex = sliderState.current
            }
        } else {
            jumpIndex = visibleCount + targetIndex
            if (jumpIndex > sliderState.current) {
                jumpIndex = sliderState.current
            }
        }
        val size = sliderState.itemSize()
        sliderState.snapTo(if (size == 0.0f) 0.0f else 0.0f / size, jumpIndex, true)
    }

    val distance = targetIndex - sliderState.layoutInfo.firstItem.index()
    // With itemSize 100, distance 3 and offset fraction 0.25, pixels is 300 - 25 = 275 before
    // rounding.
    val pixels = roundFloat(sliderState.itemSize() * distance - sliderState.offsetFraction() * sliderState.itemSize() + 0.0f)
    // Clamps the final position to [minOffset, maxOffset], then subtracts the current position, so
    // only the reachable distance is animated.
    val target = (clampFloat(scrollPosition(sliderState) + pixels, sliderState.minOffset, sliderState.maxOffset) -
        scrollPosition(sliderState)).toInt() + offset

    // The FloatBox starts at 0, the same as the animation's start value.
    val previous = FloatBox(0)
    animateBetween(0.0f, target, animationSpec = spec, onFrame = FrameStep(previous, helper, 15))
}
