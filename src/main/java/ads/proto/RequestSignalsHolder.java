/*
 * Wraps one RequestSignalsBuilder, fixed at construction in a public final field.
 */
package ads.proto;

public final class RequestSignalsHolder {

    public final RequestSignalsBuilder builder;

    public RequestSignalsHolder(RequestSignalsBuilder builder) {
        this.builder = builder;
    }
}
