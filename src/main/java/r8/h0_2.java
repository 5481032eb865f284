package r8;

import java.util.List;

// Repeated field list.
public interface h0_2 extends List {
}
