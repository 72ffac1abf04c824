/*
 * Reads the entire stream into a string, closing the reader afterward.
 */
package app.io

import java.io.InputStream
import java.nio.charset.Charset

fun InputStream.readText(charset: Charset = Charsets.UTF_8): String {
    val result: String
    reader(charset).buffered().use { result = it.readText() }
    return result
}
