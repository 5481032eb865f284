// Stand-in for Glide's Encoder (encode data to a file).
package codec;

import java.io.File;

public interface FileEncoder {
    boolean encodeStream(Object data, File file, CodecOptions options);
}
