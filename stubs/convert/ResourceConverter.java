// Stand-in for Glide's ResourceTranscoder.
package convert;

import codec.CodecOptions;
import engine.LoadedResource;

public interface ResourceConverter {
    LoadedResource wrapResource(LoadedResource resource, CodecOptions options);
}
