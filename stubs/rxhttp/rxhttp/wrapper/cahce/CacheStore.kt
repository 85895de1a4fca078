// Stand-in for RxHttp's response cache (RxHttpPlugins.setCache), which no registry serves.
package rxhttp.wrapper.cahce

import java.io.File
import java.security.MessageDigest

/** Response bodies on disk, one file per cache key, oldest dropped past [maxSize] bytes. */
internal class CacheStore(private val dir: File, private val maxSize: Long, private val validTime: Long) {

    @Synchronized
    fun read(key: String): ByteArray? {
        val file = file(key)
        if (!file.isFile) return null
        if (System.currentTimeMillis() - file.lastModified() > validTime) {
            file.delete()
            return null
        }
        return file.readBytes()
    }

    @Synchronized
    fun write(key: String, bytes: ByteArray) {
        dir.mkdirs()
        file(key).writeBytes(bytes)
        val files = dir.listFiles()?.sortedBy { it.lastModified() } ?: return
        var total = files.sumOf { it.length() }
        for (old in files) {
            if (total <= maxSize) break
            total -= old.length()
            old.delete()
        }
    }

    private fun file(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }
}
