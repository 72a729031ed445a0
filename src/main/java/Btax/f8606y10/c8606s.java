/*
 * Runs every c8606 step on 8606S-rooted fields, which takes the secondary-SSN branch.
 */
package Btax.f8606y10;

public class c8606s extends c8606
{
public c8606s()
{
	m_root = "8606S";
}
}
