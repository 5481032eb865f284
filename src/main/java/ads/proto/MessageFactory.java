/*
 * Chooses which message's default instance goes to the a0_2 constructor, based on a kind number.
 */
package ads.proto;

import r8.a0_2;

// Builder shared by several messages: kind 3 AdFormatMessage, 5 TimeoutConfig, 6 GpuFlags,
// 8 VersionedContent.
public final class MessageFactory extends a0_2 {

    public MessageFactory(int kind, Object unused) {
        // Any kind other than 3, 5 or 6 selects VersionedContent; the second argument is never
        // read.
        super(kind == 3 ? AdFormatMessage.defaultInstance : kind == 5 ? TimeoutConfig.defaultInstance
                : kind == 6 ? GpuFlags.defaultInstance : VersionedContent.defaultInstance);
    }

    public MessageFactory(int kind) {
        this(kind, null);
    }
}
