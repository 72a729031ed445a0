/*
 * Sets rbFAR1000 as present, then runs the car calculation as a sub-step.
 */
package Btax.fary10;

public class car1040i extends Btax.base.calc
{
public void docalc()
   {
      setBoolean("rbFAR1000",true);
	  CallSub(new car());
   }
}
