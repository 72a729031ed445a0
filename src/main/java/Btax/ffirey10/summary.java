/*
 * Declares this package's summary as Btax.base.summary, with nothing added or overridden.
 */
package Btax.ffirey10;

public class summary extends Btax.base.summary {
}
