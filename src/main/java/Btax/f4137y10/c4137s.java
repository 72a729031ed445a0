/*
 * Runs the parent Form 4137 calculation under the root "4137S", which selects its secondary-SSN
 * branch.
 */
package Btax.f4137y10;

public class c4137s extends c4137 {
	public c4137s() {
		m_root = "4137S";
	}
}
