/*
 * Abstract c0_2 subclass that declares no fields, methods or constructors.
 */
package ads.proto;

import r8.c0_2;

public abstract class AbstractGeneratedMessage extends c0_2 {
}
