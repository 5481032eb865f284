/*
 * Handles one kind of incoming ad message per instance, with the branch fixed by the action code
 * given at construction. Some actions reply at once with data built from the message: a success
 * flag, a CRC32, a SHA-1 or a list of UUIDs. Others pass the message to the main thread, the
 * service registry or the background executor, or write a shared static level setting.
 */
package ad.command;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.zip.CRC32;

import core.AdCore;
import logging.LogEntry;

public final class CustomMessageHandler implements MessageHandler {
    public final int action;

    public CustomMessageHandler(int action) {
        this.action = action;
    }

    @Override
    public final void handle(AdMessage message) {
        int action = this.action;
        switch (action) {
            case 0: {
                AdMessageData data = new AdMessageData();
                AdJson.putBoolean(data, "success", true);
                message.createReply(data).send();
                return;
            }
            case 1: {
                AdTasks.runOnMainThread(new AdActionRunnable(message, 0));
                return;
            }
            case 2: {
                ServiceRegistry.getInstance().dispatch(message);
                return;
            }
            case 3: {
                // Writes a static field, so the new level applies to every reader of
                // SettingsHolder, not just to this message.
                SettingsHolder.level = message.data.getInt("level");
                return;
            }
            case 4: {
                AdMessageData data = new AdMessageData();
                String str = message.data.getString("data");
                ThreadPoolExecutor executor = AdTasks.executor;
                CRC32 checksum2 = new CRC32();
                int l = str.length();
                for (int n = 0; n < l; n++) {
                    // CRC32.update(int) uses only the low eight bits, so each char adds just its
                    // low byte and characters above 255 are truncated.
                    checksum2.update(str.charAt(n));
                }
                // getValue holds the unsigned 32-bit checksum in a long; the cast keeps only its
                // bits, so a checksum of 0xFFFFFFFF is sent as -1.
                AdJson.putInt((int) checksum2.getValue(), data, "crc32");
                message.createReply(data).send();
                return;
            }
            case 5: {
                String str2 = message.data.getString("data");
                AdMessageData data = new AdMessageData();
                AdJson.putString(data, "sha1", AdTasks.computeSha1(str2));
                message.createReply(data).send();
                return;
            }
            case 6: {
                int quantity = message.data.getInt("number");
                AdMessageData data = new AdMessageData();
                ThreadPoolExecutor executor = AdTasks.executor;
                AdSessionWrapper uuids = AdJson.newArray();

                // A zero or negative number skips the loop, and the reply carries an empty uuids
                // array.
                for (int n = 0; n < quantity; n++) {
                    uuids.addString(AdTasks.createUuid());
                }
                AdJson.putArray(data, "uuids", uuids);
                message.createReply(data).send();
                return;
            }
            case 7: {
                ServiceRegistry.getInstance().clear();
                return;
            }
            case 8: {
                AdMessageData data = message.data;
                String type = data.getString("type");
                String payload = data.getString("message");
                AdTasks.runOnMainThread(new EventRunnable(type, payload, 0));
                return;
            }
            default: {
                String errorMsg;
                AdActionRunnable actionRunnable = new AdActionRunnable(message, 1);
                // If the executor refuses the runnable, the error is logged, shown as an alert and
                // followed by AdShutdown.shutdown(); if it is accepted, nothing more happens here.
                if (!AdTasks.tryExecute(AdTasks.executor, actionRunnable)) {
                    AdSessionWrapper entry = LogEntry.create(1, "Error retrieving device info, disabling AdColony.");
                    errorMsg = ((StringBuilder) entry.value).toString();
                    AdCore.getController().getLog().showAlert(true, errorMsg, 0, 0);
                    AdShutdown.shutdown();
                }
                return;
            }
        }
    }

    // Registers itself as the listener for controller_send custom messages
    public CustomMessageHandler() {
        // With action 8, each controller_send message is re-posted to the main thread as an event
        // carrying its type and message fields.
        action = 8;
        AdCore.addListener("CustomMessage.controller_send", this);
    }
}
