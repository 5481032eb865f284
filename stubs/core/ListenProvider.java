// Stand-in for Firebase Realtime Database's ListenProvider: stops the server listen of a query.
package core;

import events.Reference;

public interface ListenProvider extends StickerViewHolder {
    void stopListening(Reference query);
}
