// Stand-in for AdColony's range stream: skips offset bytes, then reads at most size bytes.
package ad.command;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class RangeInputStream extends FilterInputStream {
    private int left;

    public RangeInputStream(InputStream in, int offset, int size) throws IOException {
        super(in);
        long skip = offset;
        while (skip > 0) {
            long skipped = in.skip(skip);
            if (skipped <= 0) break;
            skip -= skipped;
        }
        left = size;
    }

    @Override
    public int read() throws IOException {
        if (left <= 0) return -1;
        int b = super.read();
        if (b >= 0) left--;
        return b;
    }

    @Override
    public int read(byte[] buffer, int off, int len) throws IOException {
        if (left <= 0) return -1;
        int n = super.read(buffer, off, Math.min(len, left));
        if (n > 0) left -= n;
        return n;
    }

    @Override
    public int available() throws IOException {
        return Math.min(super.available(), left);
    }
}
