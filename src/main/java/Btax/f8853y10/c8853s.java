/*
 * Runs the 8853 calculation against fields under the 8853S root.
 */
package Btax.f8853y10;

public class c8853s extends c8853 {

	public c8853s() {
		m_root = "8853S";
	}
	
}
