// Stand-in for AdColony's message (module id, type, JSON data; data and params are one object): send() queues it
// for the controller and hands it to the native handlers registered for its type.
package ad.command;


import core.AdCore;

public class AdMessage {
    public final int moduleId;
    public final String type;
    public final AdParams params;
    public final AdMessageData data;

    public AdMessage(int moduleId, AdMessageData data, String type) {
        this.moduleId = moduleId;
        this.type = type;
        this.params = data instanceof AdParams ? (AdParams) data : new AdParams(data.json);
        this.data = params;
    }

    public AdMessage(AdMessageData data) {
        this(data.getInt("m_origin"), data, data.getString("m_type"));
    }

    public AdMessage reply(AdMessageData data) {
        AdJson.putInt(params.getInt("m_id"), data, "m_id");
        return new AdMessage(moduleId, data, "reply");
    }

    public AdMessage createReply(AdMessageData data) {
        return reply(data);
    }

    public AdMessage withData(AdMessageData data) {
        return reply(data);
    }

    public void send() {
        AdCore.getManager().getControllerManager().send(this);
    }
}
