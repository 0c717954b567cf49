// Stand-in for the AppLovin SDK: the creative debugger's record of one displayed ad.
package com.applovin.impl.a.a.a;

public class a {
    private final String format;
    private final String network;
    private final long displayedAt;

    public a(String format, String network, long displayedAt) {
        this.format = format;
        this.network = network;
        this.displayedAt = displayedAt;
    }

    /** Ad format label. */
    public String a() {
        return format;
    }

    /** Network name. */
    public String b() {
        return network;
    }

    /** When it was displayed, in epoch milliseconds. */
    public long d() {
        return displayedAt;
    }
}
