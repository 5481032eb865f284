package r8;

// Byte string.
public abstract class j_2 {
}
