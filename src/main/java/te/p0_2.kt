package te

typealias p0_2 = okhttp3.RequestBody

object c0_2 {
    fun c(type: String) = okhttp3.MediaType.parse(type)
}
