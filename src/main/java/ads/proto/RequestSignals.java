/*
 * A c0_2 subclass whose l override maps request numbers 1 through 7 to fixed results, among them a
 * j1_2 built from a thirteen-entry array of field names and a RequestSignalsBuilder seeded with
 * the default instance. Class initialization creates that default instance and passes it with the
 * class to c0_2.x, and the b0_2 is made lazily once.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.j1_2;
import r8.j_2;
import r8.k_2;

public final class RequestSignals extends c0_2 {

    public static volatile b0_2 parser;
    public static final RequestSignals defaultInstance = new RequestSignals();

    static {
        c0_2.x(RequestSignals.class, defaultInstance);
    }

    public RequestSignals() {
        j_2 registry = k_2.c;
    }

    // Generated-message dispatch: each index selects one operation.
    @Override
    public final Object l(int methodToInvoke) {
        if (methodToInvoke == 0) {
            throw null;
        }
        // Shifting by one maps l(3) to the j1_2 case and l(5) to the builder; negative requests
        // fall to default and throw UnsupportedOperationException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "sessionCounters_", "staticDeviceInfo_", "dynamicDeviceInfo_", "campaignState_", "impressionOpportunityId_", "placementId_", "requestImpressionConfiguration_", "scarSignal_", "", "", "adRequestType_", "bannerSize_"};
                return new j1_2(defaultInstance, "", objects);
            }
            case 3: {
                return new RequestSignals();
            }
            case 4: {
                return new RequestSignalsBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                b0_2 parser = RequestSignals.parser;
                // Checked again inside the synchronized block, so two threads that both saw null
                // store just one b0_2.
                if (parser == null) {
                    synchronized (RequestSignals.class) {
                        parser = RequestSignals.parser;
                        if (parser == null) {
                            parser = new b0_2();
                            RequestSignals.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }
}
