/*
 * Reads one proto value from a file path through the given file system and rejects reads once
 * close has set the flag. A missing file yields the serializer's default value. If the first read
 * reports the file as missing but it exists, the file is parsed again directly.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class ProtoFileStore(
    val fileSystem: FileStorage,
    val filePath: FilePath,
    coordinator: AccessCoordinator
) : DataReadScope {

    /**
     * Set once [close] is called; reads are rejected afterwards.
     */
    val closedFlag = AtomicBoolean(false)

    override suspend fun readData(): ProtoData {
        if (this.closedFlag.get()) {
            error("This scope has already been closed.")
        }

        // Only FileNotFoundException from the first read is caught; any other failure from the
        // serializer propagates unchanged.
        return try {
            BufferedFileSource(fileSystem.source(filePath)).use { source -> ProtoDataSerializer.readFrom(source) }
        } catch (exception: FileNotFoundException) {
            // A missing file yields the default value; an existing one is read again and failures name the path
            if (fileSystem.exists(filePath)) {
                try {
                    BufferedFileSource(fileSystem.source(filePath)).use { source ->
                        try {
                            ProtoData.parseFrom(SourceInputStream(source))
                        } catch (parseException: ProtoParseException) {
                            throw DataCorruptionException("Cannot read proto.", parseException)
                        }
                    }
                } catch (retryException: Exception) {
                    // Parse failures surface as DataCorruptionException; a not-found error is
                    // wrapped with the file's path.
                    throw if (retryException is FileNotFoundException) {
                        FileExceptions.wrapNotFound(filePath.toFile().toString(), retryException)
                    } else {
                        retryException
                    }
                }
            } else {
                ProtoDataSerializer.defaultValue
            }
        }
    }

    override fun close() {
        this.closedFlag.set(true)
    }
}
