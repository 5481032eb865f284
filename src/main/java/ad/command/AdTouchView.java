/*
 * Turns Android touch events on an image view into ad container messages. onTouchEvent reads the
 * masked action and builds message data with the view id, the session id, view and container
 * coordinates, and the container id. It then sends a began, moved, ended or cancelled message to
 * the container's listener. A lift-off outside the view bounds becomes a cancellation. When the
 * container is not session locked, a lift-off also sets the manager's current session from the
 * registry. isTargetView matches an incoming message to this view by id, container id and session
 * id.
 */
package ad.command;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.Map;

import core.AdCore;
import session.SessionRegistry;

public final class AdTouchView extends ImageView {
   public int viewId;
   /**
    * These offsets are added to view-local coordinates to give container coordinates; for example,
    * offset 40 and touch x 10 give container_x 50.
    */
   public int containerOffsetX;
   public int containerOffsetY;
   /**
    * viewWidth and viewHeight bound the area where a lift-off counts as ended rather than
    * cancelled.
    */
   public int viewWidth;
   public int viewHeight;
   public boolean touchEnabled;
   public boolean touchActive;
   public boolean touchHandled;
   public String filePath;
   public String adSessionId;
   public AdContainer adContainer;

   /**
    * Returns true only when the message's id equals viewId and both its container_id and its
    * ad_session_id match the attached container; a mismatch on any of the three gives false. It
    * needs adContainer to be set and an ad_session_id in the data, because equals is called on
    * that string.
    */
   public static boolean isTargetView(AdTouchView view, AdMessage message) {
      AdMessageData data = message.data;
      if (data.getInt("id") == view.viewId) {
         int containerId = data.getInt("container_id");
         AdContainer container = view.adContainer;
         if (containerId == container.containerId && data.getString("ad_session_id").equals(container.adSessionId)) {
            return true;
         }
         return false;
      }
      return false;
   }

   @Override
   public boolean onTouchEvent(MotionEvent motionEvent) {
      AdSessionManager manager = AdCore.getSessionManager();
      SessionRegistry registry = manager.getSessionRegistry();
      // Masking with 0xff drops the pointer index bits and leaves the action code: 0 down, 1 up, 2
      // move, 3 cancel, 5 pointer down, 6 pointer up.
      int action = motionEvent.getAction() & 0xff;
      // Any other action, such as hover, returns false, so the event is not consumed.
      if (action == 0 || action == 1 || action == 3 || action == 2 || action == 5 || action == 6) {
         int x = (int)motionEvent.getX();
         int y = (int)motionEvent.getY();
         AdMessageData data = new AdMessageData();
         AdJson.putInt(this.viewId, data, "view_id");
         AdJson.putString(data, "ad_session_id", this.adSessionId);
         // When a secondary pointer lifts, coordinates come from that pointer rather than from
         // getX() and getY(), which read the first pointer.
         if (action == 6) {
            // index of the pointer that went up
            int pointerIndex = (motionEvent.getAction() & '\uff00') >> 8;
            int pointerX = (int)motionEvent.getX(pointerIndex);
            int pointerY = (int)motionEvent.getY(pointerIndex);
            AdJson.putInt((int)motionEvent.getX(pointerIndex) + this.containerOffsetX, data, "container_x");
            AdJson.putInt((int)motionEvent.getY(pointerIndex) + this.containerOffsetY, data, "container_y");
            AdJson.putInt((int)motionEvent.getX(pointerIndex), data, "view_x");
            AdJson.putInt((int)motionEvent.getY(pointerIndex), data, "view_y");
            AdContainer container = this.adContainer;
            AdJson.putInt(container.getId(), data, "id");
            // Both branches send the same messages. The unlocked branch first points the manager's
            // current session at this view's session, which becomes null if the registry has no
            // entry for adSessionId.
            if (container.sessionLocked) {
               // The bounds are strict: with viewWidth 100, x 100 or x 0 counts as outside and
               // sends on_touch_cancelled, while x 50 sends on_touch_ended.
               if (pointerX <= 0 || pointerX >= this.viewWidth || pointerY <= 0 || pointerY >= this.viewHeight) {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_cancelled").send();
                  return true;
               }

               new AdMessage(container.listener, data, "AdContainer.on_touch_ended").send();
               return true;
            } else {
               manager.currentSession = (AdSessionInfo)((Map)registry.sessions).get(this.adSessionId);
               if (pointerX <= 0 || pointerX >= this.viewWidth || pointerY <= 0 || pointerY >= this.viewHeight) {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_cancelled").send();
                  return true;
               }

               new AdMessage(container.listener, data, "AdContainer.on_touch_ended").send();
               return true;
            }
         } else {
            // A move reports only the primary pointer's position.
            if (action == 2) {
               AdJson.putInt(x + this.containerOffsetX, data, "container_x");
               AdJson.putInt(y + this.containerOffsetY, data, "container_y");
               AdJson.putInt(x, data, "view_x");
               AdJson.putInt(y, data, "view_y");
               AdContainer container = this.adContainer;
               AdJson.putInt(container.getId(), data, "id");
               if (container.sessionLocked) {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_moved").send();
                  return true;
               } else {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_moved").send();
                  return true;
               }
            }

            // A system cancel always sends on_touch_cancelled, with no bounds check and no session
            // update.
            if (action == 3) {
               AdJson.putInt(x + this.containerOffsetX, data, "container_x");
               AdJson.putInt(y + this.containerOffsetY, data, "container_y");
               AdJson.putInt(x, data, "view_x");
               AdJson.putInt(y, data, "view_y");
               AdContainer container = this.adContainer;
               AdJson.putInt(container.getId(), data, "id");
               new AdMessage(container.listener, data, "AdContainer.on_touch_cancelled").send();
               return true;
            }

            // An extra finger going down is reported as on_touch_began, the same as the first
            // finger.
            if (action == 5) {
               // index of the pointer that went down
               int pointerIndex = (motionEvent.getAction() & '\uff00') >> 8;
               AdJson.putInt((int)motionEvent.getX(pointerIndex) + this.containerOffsetX, data, "container_x");
               AdJson.putInt((int)motionEvent.getY(pointerIndex) + this.containerOffsetY, data, "container_y");
               AdJson.putInt((int)motionEvent.getX(pointerIndex), data, "view_x");
               AdJson.putInt((int)motionEvent.getY(pointerIndex), data, "view_y");
               AdContainer container = this.adContainer;
               AdJson.putInt(container.getId(), data, "id");
               if (container.sessionLocked) {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_began").send();
                  return true;
               } else {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_began").send();
                  return true;
               }
            }

            // The last finger up follows the same bounds and session rules as a pointer up, but
            // uses the primary pointer's coordinates.
            if (action == 1) {
               AdJson.putInt(x + this.containerOffsetX, data, "container_x");
               AdJson.putInt(y + this.containerOffsetY, data, "container_y");
               AdJson.putInt(x, data, "view_x");
               AdJson.putInt(y, data, "view_y");
               AdContainer container = this.adContainer;
               AdJson.putInt(container.getId(), data, "id");
               if (container.sessionLocked) {
                  if (x <= 0 || x >= this.viewWidth || y <= 0 || y >= this.viewHeight) {
                     new AdMessage(container.listener, data, "AdContainer.on_touch_cancelled").send();
                     return true;
                  }

                  new AdMessage(container.listener, data, "AdContainer.on_touch_ended").send();
                  return true;
               } else {
                  manager.currentSession = (AdSessionInfo)((Map)registry.sessions).get(this.adSessionId);
                  if (x <= 0 || x >= this.viewWidth || y <= 0 || y >= this.viewHeight) {
                     new AdMessage(container.listener, data, "AdContainer.on_touch_cancelled").send();
                     return true;
                  }

                  new AdMessage(container.listener, data, "AdContainer.on_touch_ended").send();
                  return true;
               }
            }

            if (action == 0) {
               AdJson.putInt(x + this.containerOffsetX, data, "container_x");
               AdJson.putInt(y + this.containerOffsetY, data, "container_y");
               AdJson.putInt(x, data, "view_x");
               AdJson.putInt(y, data, "view_y");
               AdContainer container = this.adContainer;
               AdJson.putInt(container.getId(), data, "id");
               if (container.sessionLocked) {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_began").send();
                  return true;
               } else {
                  new AdMessage(container.listener, data, "AdContainer.on_touch_began").send();
                  return true;
               }
            } else {
               return true;
            }
         }
      } else {
         return false;
      }
   }

   public AdTouchView(Context context) {
      super(context);
   }
}
