/*
 * Runs the 2106-EZ rules under root 2106ZS, which takes the secondary-filer branch.
 */
package Btax.f2106ezy10;

public class c2106ezs extends c2106ez {
  public c2106ezs(){
    super();
    m_root = "2106ZS";
  }
}
