/*
 * Reads and writes the settings proto for DataStore, turning parse failures into
 * CorruptionException.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.okio.OkioSerializer
import com.google.protobuf.InvalidProtocolBufferException
import okio.BufferedSink
import okio.BufferedSource

object ProtoDataSerializer : OkioSerializer<ProtoData> {
    /**
     * These are the values DataStore uses when no stored data exists: theme -1, English, reference
     * 440 at octave 4, and auto-detect on.
     */
    override val defaultValue: ProtoData = ProtoData.newBuilder()
        .setTheme(-1)
        .setLanguage(GenderLanguage.English.key)
        .setReferenceFrequency(440)
        .setReferenceOctave(4)
        .setAutoDetect(true)
        .build()

    override suspend fun readFrom(source: BufferedSource): ProtoData =
        try {
            ProtoData.parseFrom(source.inputStream())
        } catch (exception: InvalidProtocolBufferException) {
            // Parse failures become CorruptionException so they stay distinct from I/O
            // errors.
            throw CorruptionException("Cannot read proto.", exception)
        }

    /**
     * Writes the whole message to the sink's stream.
     */
    override suspend fun writeTo(t: ProtoData, sink: BufferedSink) {
        t.writeTo(sink.outputStream())
    }
}
