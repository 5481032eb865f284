/*
 * A c0_2 subclass whose l override answers request numbers 1 through 7 with a byte 1, null, a j1_2
 * over bitField0_ and named fields, a new instance, a PlacementBuilder around the default
 * instance, that default instance, or a b0_2 built on first use. Class initialization creates the
 * default instance and passes it with the class to c0_2.x.
 */
package ads.proto;

import r8.b0_2;
import r8.c0_2;
import r8.j1_2;
import r8.j_2;
import r8.k_2;

public final class PlacementTokenRequest extends c0_2 {

    public static volatile b0_2 parser;
    public static final PlacementTokenRequest defaultInstance = new PlacementTokenRequest();

    static {
        c0_2.x(PlacementTokenRequest.class, defaultInstance);
    }

    public PlacementTokenRequest() {
        j_2 registry = k_2.c;
    }

    // Generated-message dispatch: each index selects one operation.
    @Override
    public final Object l(int methodToInvoke) {
        // Zero is refused before the switch by throwing null, which the JVM raises as a
        // NullPointerException.
        if (methodToInvoke == 0) {
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[]{"bitField0_", "configurationToken_", "placementId_", "impressionOpportunityId_", ""};
                return new j1_2(defaultInstance, "", objects);
            }
            case 3: {
                return new PlacementTokenRequest();
            }
            case 4: {
                return new PlacementBuilder(defaultInstance);
            }
            case 5: {
                return defaultInstance;
            }
            case 6: {
                // The volatile read outside the lock lets later calls return the existing b0_2
                // without synchronizing; only callers that saw null take the lock and check again.
                b0_2 parser = PlacementTokenRequest.parser;
                if (parser == null) {
                    synchronized (PlacementTokenRequest.class) {
                        parser = PlacementTokenRequest.parser;
                        if (parser == null) {
                            parser = new b0_2();
                            PlacementTokenRequest.parser = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
}
