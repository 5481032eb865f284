// Stand-in for Glide's decode job factory parts (disk cache provider in fourth, pool in sixth).
package data;

public class ValueHolder {
    public Object fourth, sixth;
}
