// Stand-in for AdColony's result helper: puts the flag and sends the reply.
package results;

import ad.command.AdJson;
import ad.command.AdMessage;
import ad.command.AdParams;

public class AdErrorMapper {
    public static void putAndReply(AdParams data, String key, boolean value, AdMessage message, AdParams reply) {
        AdJson.putBoolean(data, key, value);
        message.reply(reply).send();
    }
}
