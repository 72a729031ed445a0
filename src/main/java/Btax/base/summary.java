package Btax.base;

/**
 * The summary calc that a return's own summary extends; it computes nothing itself.
 */
public class summary extends calc {
}
