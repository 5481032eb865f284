package r8;

import java.util.List;

// Repeated field list (R8 name).
public interface h0_2 extends List {
}
