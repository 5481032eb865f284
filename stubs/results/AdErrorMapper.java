// Stand-in for AdColony's result helper: puts the flag and sends the reply.
package results;

import com.bumptech.glide.c_2;

import ad.command.AdMessage;
import ad.command.AdParams;

public class AdErrorMapper {
    public static void putAndReply(AdParams data, String key, boolean value, AdMessage message, AdParams reply) {
        c_2.n(data, key, value);
        message.reply(reply).send();
    }
}
