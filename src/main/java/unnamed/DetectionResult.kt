package unnamed

/** A summary of 15 detections: the most frequent note and the average of its deviations in cents. */
data class DetectionResult(val note: Tuning, val cents: Double)

/** The element that occurs most often; of several, the one seen first. */
fun <T> List<T>.mostCommon(): T = groupingBy { it }.eachCount().maxBy { it.value }.key
