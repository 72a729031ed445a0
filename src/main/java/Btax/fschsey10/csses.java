/*
 * Reuses the Schedule SE calculation with every field under the SCHSES prefix.
 */
package Btax.fschsey10;

public class csses extends csse 
{
	public csses()
	{
		m_root="SCHSES";
	}
}
