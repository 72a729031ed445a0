/*
 * Fills the fiduciary return from federal 1041 figures in the shared store. Federal lines are
 * copied into 0670-0840 and totaled into 0750 and 0850, and their net is carried through 0240,
 * 0260 and 0280 into CalcTax. Later steps total further groups, split the balance into 0620/0630
 * or 0650, and list the PDF forms in the sFSTATE slots. CalcTax is a static bracket table chosen
 * by s.
 */
package Btax.newyork;

import Btax.base.calc;

public class cform_ny205 extends calc {

  public cform_ny205() {
	}

  public void docalc(){
    addTitle("Form NY205 - Fiduciary Income Tax Return");
    setBoolean("rbFNYIT205",true);
    
    setLong("mFNYFIB_0670",getLong("mF1041_0310"));    
    setLong("mFNYFIB_0680",getLong("mF1041_0320"));
    setLong("mFNYFIB_0690",getLong("mF1041_0330"));
    setLong("mFNYFIB_0700",getLong("mF1041_0340"));
    setLong("mFNYFIB_0710",getLong("mF1041_0350"));
    setLong("mFNYFIB_0720",getLong("mF1041_0360"));
    setLong("mFNYFIB_0730",getLong("mF1041_0370"));
    setLong("mFNYFIB_0740",getLong("mF1041_0390"));
    setLong("mFNYFIB_0760",getLong("mF1041_0420"));
    setLong("mFNYFIB_0770",getLong("mF1041_0430"));
    setLong("mFNYFIB_0780",getLong("mF1041_0440"));
    setLong("mFNYFIB_0790",getLong("mF1041_0450"));
    setLong("mFNYFIB_0800",getLong("mF1041_0460"));
    setLong("mFNYFIB_0810",getLong("mF1041_0490")+getLong("mF1041_0480"));
    setLong("mFNYFIB_0820",getLong("mF1041_0530"));
    setLong("mFNYFIB_0830",getLong("mF1041_0550"));
    setLong("mFNYFIB_0840",getLong("mF1041_0560"));
    
    // These sums read back the values just stored, so the copies above must come first.
    setLong("mFNYFIB_0750",getLong("mFNYFIB_0670")+getLong("mFNYFIB_0680")+getLong("mFNYFIB_0690")
        +getLong("mFNYFIB_0700")+getLong("mFNYFIB_0710")
        +getLong("mFNYFIB_0720")+getLong("mFNYFIB_0730")
        +getLong("mFNYFIB_0740"));
    setLong("mFNYFIB_0210",getLong("mFNYFIB_0750"));
    setLong("mFNYFIB_0850",getLong("mFNYFIB_0760")+getLong("mFNYFIB_0770")+getLong("mFNYFIB_0780")
        +getLong("mFNYFIB_0790")+getLong("mFNYFIB_0800")
        +getLong("mFNYFIB_0810")
        +getLong("mFNYFIB_0820")+getLong("mFNYFIB_0830")
        +getLong("mFNYFIB_0840"));        
    setLong("mFNYFIB_0860",getLong("mFNYFIB_0750")-getLong("mFNYFIB_0850"));
    setLong("mFNYFIB_0240",getLong("mFNYFIB_0860"));
    setLong("mFNYFIB_0260",getLong("mFNYFIB_0240")+getLong("mFNYFIB_0250"));
    setLong("mFNYFIB_0280",getLong("mFNYFIB_0260")+getLong("mFNYFIB_0270"));
       
    // Status 1 selects the first table; 0280 is the taxed amount and 0240 sets the phase-in
    // fraction above 100000.
    long tax=CalcTax(1,getLong("mFNYFIB_0280"),getLong("mFNYFIB_0240"));
    nsetLong("mFNYFIB_0290",tax);
    setLong("mFNYFIB_0310",getLong("mFNYFIB_0290")+getLong("mFNYFIB_0300"));
    setLong("mFNYFIB_0340",getLong("mFNYFIB_0310")+getLong("mFNYFIB_0320")-getLong("mFNYFIB_0330"));
    nsetLong("mFNYFIB_0370",getLong("mFNYFIB_0340")+getLong("mFNYFIB_0350")+getLong("mFNYFIB_0360"));
    setLong("mFNYFIB_0410",getLong("mFNYFIB_0380")+getLong("mFNYFIB_0390")+getLong("mFNYFIB_0400"));
    setLong("mFNYFIB_0430",getLong("mFNYFIB_0410")-getLong("mFNYFIB_0420"));
    setLong("mFNYFIB_0450",getLong("mFNYFIB_0430")+getLong("mFNYFIB_0440"));
    setLong("mFNYFIB_0470",getLong("mFNYFIB_0450")-getLong("mFNYFIB_0460"));
    
    long m530=setLong("mFNYFIB_0530",
        getLong("mFNYFIB_0370")+getLong("mFNYFIB_0470")+getLong("mFNYFIB_0490")+
          getLong("mFNYFIB_0500")+getLong("mFNYFIB_0510")+getLong("mFNYFIB_0520"));
    setLong("mFNYFIB_0560",getLong("mFNYFIB_0540")-getLong("mFNYFIB_0550"));
    long m610=setLong("mFNYFIB_0610",
        getLong("mFNYFIB_0560")+getLong("mFNYFIB_0570")+getLong("mFNYFIB_0580")+
          getLong("mFNYFIB_0590")+getLong("mFNYFIB_0600"));
    long m660=getLong("mFNYFIB_0660");
    long m650=0,m630;
    long m640=getLong("mFNYFIB_0640");
    // If 0610 exceeds 0530 + 0660, 0620 gets the excess and 0630 that excess less 0640, floored at
    // 0; e.g. 1000 against 700 + 100 with 0640 = 50 gives 200 and 150. Otherwise 0650 gets the
    // shortfall and 0620 and 0630 are 0.
    if(m610>m530+m660){
      if((m630=setLong("mFNYFIB_0630",setLong("mFNYFIB_0620",m610-(m530+m660))-m640))<0){
        m630=0;
        setLong("mFNYFIB_0630",m630);
      }        
      setLong("mFNYFIB_0650",m650);
    }else{
      setLong("mFNYFIB_0620",m650);
      setLong("mFNYFIB_0630",0);
      setLong("mFNYFIB_0650",(m650=m530+m660)-m610);
    }
        
    setLong("mFNYFIB_0900",getLong("mFNYFIB_0870")+getLong("mFNYFIB_0880")+getLong("mFNYFIB_0890"));
    setLong("mFNYFIB_0930",getLong("mFNYFIB_0910")+getLong("mFNYFIB_0920"));
    setLong("mFNYFIB_0940",getLong("mFNYFIB_0900")-getLong("mFNYFIB_0930"));
    pFlag("PNYIT205",true);
    setBoolean("rbFSTATE_1",true);
    setString("sFSTATE_1","dny/fnyit205y10.pdf");
    // Slot 1 always names the main form, slot 2 is used only when rFNYFIC_0010A_0 has data, and
    // the slot after the last one used is set false.
    int i=1;
    if(!isNull("rFNYFIC_0010A_0")){
      setBoolean("rbFSTATE_"+(++i),true);
      setString("sFSTATE_"+i,"dny/fnyit205cy10.pdf");
    }
    setBoolean("rbFSTATE_"+(++i),false);
  }
    
  /**
   * Rounds by adding 0.49 before truncating to long; values of s other than 1 to 5 give 0 below
   * 100000.
   */
  public static long CalcTax(int s,long ti0,long fti){
    long tax=0;
    long ti=ti0;    
    if(ti<18) ti=0;
    // below 65000 the income is taken at the midpoint of its 50-dollar bracket
    else if(ti<65000)
      ti=ti0/50*50+25;
    // Each base is the tax at the bracket's lower bound: 8000 * 0.04 = 320, then 455, 560 and 973.
    // E.g. 12340 becomes 12325 and gives 1325 * 0.0525 + 455 = 525.
    if(s==1||s==3){
      if(ti==0)
        tax=0;
      else if(ti<=8000)
        tax=(long)(ti*0.04+0.49);
      else if(ti<=11000)
        tax=(long)((ti-8000)*0.045+320+.49);
      else if(ti<=13000)
        tax=(long)((ti-11000)*0.0525+455+.49);
      else if(ti<=20000)
        tax=(long)((ti-13000)*0.059+560+.49);
      else
        tax=(long)((ti-20000)*0.0685+973+.49);
    }else if(s==2||s==5){
      // Bases chain the same way: 640, 910, 1120, 1946.
      if(ti==0)
        tax=0;
      else if(ti<=16000)
        tax=(long)(ti*0.04+0.49);
      else if(ti<=22000)
        tax=(long)((ti-16000)*0.045+640+.49);
      else if(ti<=26000)
        tax=(long)((ti-22000)*0.0525+910+.49);
      else if(ti<=40000)
        tax=(long)((ti-26000)*0.059+1120+.49);
      else
        tax=(long) ((ti-40000)*0.0685+1946+.49);
    }else if(s==4){
      // Bases chain as 440, 620, 725, 1492.
      if(ti==0)
        tax=0;
      else if(ti<=11000)
        tax=(long)(ti*0.04+0.49);
      else if(ti<=15000)
        tax=(long)((ti-11000)*0.045+440+.49);
      else if(ti<=17000)
        tax=(long)((ti-15000)*0.0525+620+.49);
      else if(ti<=30000)
        tax=(long)((ti-17000)*0.059+725+.49);
      else
        tax=(long)((ti-30000)*0.0685+1492+.49);
    }
    // Above 150000 the whole amount is taxed at 0.0685; above 100000 the bracket tax moves toward
    // that flat tax by (fti - 100000) / 50000, held between 0 and 1, so fti = 125000 moves it half
    // way.
    if(ti>150000)
      tax=(long)((ti)*0.0685+.49) ;
    else if(ti>100000){
      long base=fti;
      tax+=((long)(ti*0.0685+.49)-tax)
        *(Math.max(0,Math.min(50000,(base-100000)))/50000.0)+.49;
    }
      
   return tax;
  }
}
