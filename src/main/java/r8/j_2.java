package r8;

// Byte string (R8 name).
public abstract class j_2 {
}
