/*
 * Runs the Form 2555 calculation on fields under prefix "2555S".
 */
package Btax.f2555y10;

public class c2555s extends c2555
{
	public c2555s() {
		m_root = "2555S";
	}
}
