package listeners

import java.io.File

/** Mode 0, the only one used: newest first by lastModified, so the last saved picture leads. */
class FileComparator(val mode: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = b.lastModified().compareTo(a.lastModified())
}
