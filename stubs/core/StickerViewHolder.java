// Stand-in for Firebase Realtime Database's SyncTree listen provider, as SyncTree holds it.
package core;

public interface StickerViewHolder {
}
