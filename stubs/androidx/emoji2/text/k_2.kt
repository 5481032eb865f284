// Stand-in for EmojiCompat's MetadataRepoLoader (R8 name): loads emoji metadata and answers the callback.
package androidx.emoji2.text

interface k_2 {
    fun a(callback: com.bumptech.glide.c_2?)
}
