/*
 * Runs the Form 5329 calculation on the 5329S cells, which use secondary-filer sources.
 */
package Btax.f5329y10;

public class c5329s extends c5329 {
	
	  public c5329s() {
		 m_root = "5329S";
	  }
}
