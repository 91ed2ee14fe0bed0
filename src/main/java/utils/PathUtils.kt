package utils

import java.io.File

object PathUtils {
    /** b under folder a; a leading "/" on b is not doubled. */
    fun join(a: String, b: String): String = File(a, b).path
}
