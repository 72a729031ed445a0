/*
 * Collects up to 43 Oklahoma credit amounts, sums them into mFOK51_9647, and records which credits
 * were claimed in three code slots (F62, F71, F73), each paired with an amount field (0510, 0420,
 * 0650). docalc clears the slots first. It then calls addCredit for every positive amount, in a
 * fixed order that also fixes each credit's two-digit code. Once more than three distinct codes
 * arrive, the first slot becomes 99 and the others are emptied. docalc then puts the whole total
 * in 0510 and copies the first slot's code to 9620.
 */
package Btax.foky10;

import Btax.base.calc;

public class c511cr extends calc
{public void docalc()
 {addTitle("Oklahoma State Taxes");int x=0;
  // The slots and their amounts must be cleared before any addCredit call, because addCredit fills
  // the first empty slot and would otherwise build on codes left from an earlier run.
  setString("sFOK51_0305F62L2","");
  setString("sFOK51_0305F71L2","");
  setString("sFOK51_0305F73L2","");
  setOverideField("mFOK51_0510","");
  setOverideField("mFOK51_0420","");
  setOverideField("mFOK51_0650","");
  setBoolean("rbFOK511CR",true);
  // The code passed is the call's position, not the field number: 9606 gets code 4 and 9648 gets
  // code 22. Zero or negative amounts add no code but still count in the total.
  long l1=getLong("mFOK51_9601"); if(l1>0){addCredit(1,l1);}
  long l2=getLong("mFOK51_9602"); if(l2>0){addCredit(2,l2);}
  long l3=getLong("mFOK51_9603"); if(l3>0){addCredit(3,l3);}
  long l6=getLong("mFOK51_9606"); if(l6>0){addCredit(4,l6);}
  long l7=getLong("mFOK51_9607"); if(l7>0){addCredit(5,l7);}
  long l9=getLong("mFOK51_9609"); if(l9>0){addCredit(6,l9);}
  long l11=getLong("mFOK51_9611"); if(l11>0){addCredit(7,l11);}
  long l12=getLong("mFOK51_9612"); if(l12>0){addCredit(8,l12);}
  long l13=getLong("mFOK51_9613"); if(l13>0){addCredit(9,l13);}
  long l14=getLong("mFOK51_9614"); if(l14>0){addCredit(10,l14);}
  long l15=getLong("mFOK51_9615"); if(l15>0){addCredit(11,l15);}
  long l16=getLong("mFOK51_9616"); if(l16>0){addCredit(12,l16);}
  long l17=getLong("mFOK51_9617"); if(l17>0){addCredit(13,l17);}
  long l18=getLong("mFOK51_9618"); if(l18>0){addCredit(14,l18);}
  long l19=getLong("mFOK51_9619"); if(l19>0){addCredit(15,l19);}
  long l21=getLong("mFOK51_9621"); if(l21>0){addCredit(16,l21);}
  long l22=getLong("mFOK51_9622"); if(l22>0){addCredit(17,l22);}
  long l23=getLong("mFOK51_9623"); if(l23>0){addCredit(18,l23);}
  long l24=getLong("mFOK51_9624"); if(l24>0){addCredit(19,l24);}
  long l25=getLong("mFOK51_9625"); if(l25>0){addCredit(20,l25);}
  long l26=getLong("mFOK51_9626"); if(l26>0){addCredit(21,l26);}
  long l27=getLong("mFOK51_9648"); if(l27>0){addCredit(22,l27);}
  long l28=getLong("mFOK51_9627"); if(l28>0){addCredit(23,l28);}
  long l29=getLong("mFOK51_9628"); if(l29>0){addCredit(24,l29);}
  long l30=getLong("mFOK51_9629"); if(l30>0){addCredit(25,l30);}
  long l32=getLong("mFOK51_9631"); if(l32>0){addCredit(26,l32);}
  long l33=getLong("mFOK51_9632"); if(l33>0){addCredit(27,l33);}
  long l34=getLong("mFOK51_9633"); if(l34>0){addCredit(28,l34);}
  long l36=getLong("mFOK51_9635"); if(l36>0){addCredit(29,l36);}
  long l37=getLong("mFOK51_9636"); if(l37>0){addCredit(30,l37);}
  long l38=getLong("mFOK51_9637"); if(l38>0){addCredit(31,l38);}
  long l39=getLong("mFOK51_9638"); if(l39>0){addCredit(32,l39);}
  long l40=getLong("mFOK51_9639"); if(l40>0){addCredit(33,l40);}
  long l41=getLong("mFOK51_9640"); if(l41>0){addCredit(34,l41);}
  long l42=getLong("mFOK51_9641"); if(l42>0){addCredit(35,l42);}
  long l43=getLong("mFOK51_9642"); if(l43>0){addCredit(36,l43);}
  long l44=getLong("mFOK51_9643"); if(l44>0){addCredit(37,l44);}
  long l45=getLong("mFOK51_9644"); if(l45>0){addCredit(38,l45);}
  long l46=getLong("mFOK51_9645"); if(l46>0){addCredit(39,l46);}
  long l47=getLong("mFOK51_9646"); if(l47>0){addCredit(40,l47);}
  long l49=getLong("mFOK51_9649"); if(l49>0){addCredit(41,l49);}
  long l50=getLong("mFOK51_9650"); if(l50>0){addCredit(42,l50);}
  long l52=getLong("mFOK51_9652"); if(l52>0){addCredit(43,l52);}
  // Sum of every amount read above, including the ones that are zero or negative.
  long line9647=setLong("mFOK51_9647",(l1+l2+l3+l6+l7+l9+
  l11+l12+l13+l14+l15+l16+l17+l18+l19+l21+l22+l23+l24+l25+l26+
  l27+l28+l29+l30+l32+l33+l34+l36+l37+l38+l39+l40+l41+l42+
  l43+l44+l45+l46+l47+l49+l50+l52));
  
  setBoolean("POK511CR",line9647>0);
  // With more than three codes, 0510 carries the combined total instead of a single credit.
  if(getString("sFOK51_0305F62L2").equalsIgnoreCase("99"))
         {setLong("mFOK51_0510",line9647);}
  
  setString("sFOK51_9620",getString("sFOK51_0305F62L2"));
 }
 public void addCredit(int xcode,long creditAmount)
 {String code=""+xcode; code="00"+code; code=code.substring(code.length()-2);
       // Once the first slot holds 99, later credits change no slot.
       if(getString("sFOK51_0305F62L2").equalsIgnoreCase("99")){return;}
       // Fills the first slot that is empty or already holds this code. For example, 9601 of 500
       // and 9607 of 200 give F62 "01" with 500 and F71 "05" with 200.
       if(!isNull("sFOK51_0305F62L2") && !getString("sFOK51_0305F62L2").equalsIgnoreCase(code))
         {if(!isNull("sFOK51_0305F71L2") && !getString("sFOK51_0305F71L2").equalsIgnoreCase(code))
            {if(!isNull("sFOK51_0305F73L2") && !getString("sFOK51_0305F73L2").equalsIgnoreCase(code))
               {setString("sFOK51_0305F62L2","99");
                setString("sFOK51_0305F71L2","");
                setString("sFOK51_0305F73L2","");
                setLong("mFOK51_0510",0);
                setLong("mFOK51_0420",0);
                setLong("mFOK51_0650",0);
               }
             else
              {setString("sFOK51_0305F73L2",code);
               setLong("mFOK51_0650",creditAmount);
              } 
            }
          else
           {setString("sFOK51_0305F71L2",code);
            setLong("mFOK51_0420",creditAmount);
           } 
         }
        else
         {setString("sFOK51_0305F62L2",code);
          setLong("mFOK51_0510",creditAmount);
         } 
 }
}
