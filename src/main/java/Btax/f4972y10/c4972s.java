/*
 * Reuses the Form 4972 calculation under the "4972S" field prefix.
 */
package Btax.f4972y10;

public class c4972s extends c4972
{

	public c4972s() {
		m_root = "4972S";
	}

}
