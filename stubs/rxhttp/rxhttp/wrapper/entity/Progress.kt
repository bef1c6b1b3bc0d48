// Stand-in for rxhttp's Progress (the library is not served here): how much of an upload has been sent.
package rxhttp.wrapper.entity

class Progress(
    /** Percent sent, 0 to 100. */
    val progress: Int,
    val currentSize: Long,
    val totalSize: Long
)
