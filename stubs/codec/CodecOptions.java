// Stand-in for Glide's encode/transcode options.
package codec;

public class CodecOptions {
}
