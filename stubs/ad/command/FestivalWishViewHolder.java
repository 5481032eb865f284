// Stand-in for an AdColony receiver of a parsed JSON payload.
package ad.command;

public class FestivalWishViewHolder {
    public AdMessageData data;

    public void bind(AdMessageData data) {
        this.data = data;
    }
}
