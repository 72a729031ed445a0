package Btax.f2555ezy10;

public class c2555ezs extends c2555ez {

	/**
	 * Runs after the parent constructor, replacing its 2555Z root.
	 */
	public c2555ezs() {
		m_root="2555ZS";
	}
//end of c2555ezs class
}
