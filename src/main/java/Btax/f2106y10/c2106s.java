/*
 * Reuses every c2106 calculation under the "2106S" key prefix.
 */
package Btax.f2106y10;

public class c2106s extends c2106 {
  public c2106s() { m_root="2106S"; }
}
