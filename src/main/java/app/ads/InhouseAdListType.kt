/*
 * Carries the full List<Inhousead> type to Gson, which a plain class literal would lose to
 * erasure.
 */
package app.ads

import com.google.gson.reflect.TypeToken
import com.sm.smadlib.model.Inhousead

class InhouseAdListType : TypeToken<List<Inhousead>>()
