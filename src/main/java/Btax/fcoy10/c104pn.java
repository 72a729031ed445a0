package Btax.fcoy10;

import Btax.base.calc;

public class c104pn extends calc
{
 public void docalc()
 {
   addTitle("Colorado Form 104 PN");
   setBoolean("rbFCO104PN",true);

   // Line 0070 records which federal form was selected
   //
   if(B("rbFCO104N_9070C1")) setString("sFCO104N_0070","1040");
   else if(B("rbFCO104N_9070C2")) setString("sFCO104N_0070","1040EZ");
   else if(B("rbFCO104N_9070C3")) setString("sFCO104N_0070","TELEFILE");
   else if(B("rbFCO104N_9070C4")) setString("sFCO104N_0070","1040A");
   else if(B("rbFCO104N_9070C5")) setString("sFCO104N_0070","1040NR");
   else if(B("rbFCO104N_9070C6")) setString("sFCO104N_0070","OTHER");

   // Month numbers of the line 55 dates
   //
   if(getDate("dFCO104N_9055F1L2") != null) setLong("mFCO104N_0055F1L2",getDate("dFCO104N_9055F1L2").getMonth()+1);
   // Date.getMonth counts from zero, so one is added to give calendar months 1 to 12.
   if(getDate("dFCO104N_9055F3L2") != null) setLong("mFCO104N_0055F3L2",getDate("dFCO104N_9055F3L2").getMonth()+1);

   // Month numbers of the line 65 dates
   //
   if(getDate("dFCO104N_9065F1L2") != null) setLong("mFCO104N_0065F1L2",getDate("dFCO104N_9065F1L2").getMonth()+1);
   if(getDate("dFCO104N_9065F3L2") != null) setLong("mFCO104N_0065F3L2",getDate("dFCO104N_9065F3L2").getMonth()+1);

   // Both months packed into one four digit value
   //
   setLong("mFCO104N_0055L4",100*getLong("mFCO104N_0055F1L2") + getLong("mFCO104N_0055F3L2"));
   setLong("mFCO104N_0065L4",100*getLong("mFCO104N_0065F1L2") + getLong("mFCO104N_0065F3L2"));

   long line80, line90, line100, line110, line120, line130, line140, line150, line160, line170, line175, line180, line185, line190, line195, line200, line205, line210, line215, line220, line225, line230, line235;
   long line75 = setLong("mFCO104N_0075",getLong("mF1040_0375")); // taken from the 1040
   line80 = getLong("mFCO104N_0080");

   long line85 = setLong("mFCO104N_0085",getLong("mF1040_0380")+getLong("mF1040_0394"));
   line90 = getLong("mFCO104N_0090");
   setLong("mFCO104N_0095",getLong("mF1040_0552"));
   line100 = getLong("mFCO104N_0100");
   line110 = getLong("mFCO104N_0110");
   line120 = getLong("mFCO104N_0120");

   if(B("rbF1040EZ"))
   {
     long line105, line115;
     line105 = setLong("mFCO104N_0105",0);
     line115 = setLong("mFCO104N_0115",0);
     line115 = setLong("mFCO104N_0115",0);
     line115 = setLong("mFCO104N_0115",0);
     line115 = setLong("mFCO104N_0115",0);
   }
   else
   {
     long line105 = setLong("mFCO104N_0105", getLong("mF1040_0450")+getLong("mF1040_0470"));
     long line115 = setLong("mFCO104N_0115", getLong("mF1040_0480")+getLong("mF1040_0495")+getLong("mF1040_0557"));
    }

    line130 = getLong("mFCO104N_0130");
    line140 = getLong("mFCO104N_0140");
    line150 = getLong("mFCO104N_0150");

    // Lines 125, 135 and 145 only apply to the full 1040
    //
	long line125, line135, line145, line155, line165;
    if(B("rbF1040EZ") || B("rbF1040A"))
    {
      line125 = setLong("mFCO104N_0125", 0);
      line135 = setLong("mFCO104N_0135", 0);
      line145 = setLong("mFCO104N_0145", 0);
    }
    else
    {
      line125 = setLong("mFCO104N_0125", getLong("mF1040_0440") + getLong("mF1040_0520"));
      line135 = setLong("mFCO104N_0135", getLong("mF1040_0510"));
      line145 = setLong("mFCO104N_0145", getLong("mF1040_0420") + getLong("mF1040_0430") + getLong("mF1040_0590"));
    }

    line170 = getLong("mFCO104N_0170");
    if(B("rbF1040EZ"))
    {
      line155 = setLong("mFCO104N_0155",0);
      line160 = setLong("mFCO104N_0160",0);
      line165 = setLong("mFCO104N_0165",0);
    }
    else
    {
      line155 = setLong("mFCO104N_0155",getLong("mF1040_0600"));
      line160 = setLong("mFCO104N_0160",line80 + line90 + line100 + line110 + line120 + line130 + line140 + line150);
      line165 = setLong("mFCO104N_0165",getLong("mF1040_0740"));
    }

    line175 = setLong("mFCO104N_0175",getLong("mF1040_0750"));
    line180 = setLong("mFCO104N_0180",(B("rbF1040EZ")?(line80 + line90 + line100):(line160 - line170)));
    line185 = setLong("mFCO104N_0185",getLong("mFCO104_0360"));

    line190 = getLong("mFCO104N_0190");

    line195 = setLong("mFCO104N_0195",line175 + line185);
    line200 = setLong("mFCO104N_0200",line180 + line190);
    line205 = setLong("mFCO104N_0205",getLong("mFCO104_0410"));
    line210 = getLong("mFCO104N_0210");

    line215 = nsetLong("mFCO104N_0215",line195 - line205);
    line220 = setLong("mFCO104N_0220",line200 - line210);

    // Colorado share of the income, in percent
    double percent = setDouble("fFCO104N_9225",line215 == 0 ? 0.0 : line220*100.0/line215);

    setLong("mFCO104N_0225L7",percent*1000.0);

    // Line 235 is the full-year tax on line 415 scaled by the Colorado percentage.
    //
    line235 = setLong("mFCO104N_0235",setLong("mFCO104N_0230",c104.CalcTax(getLong("mFCO104_0415"))) * percent/100.0);

    setBoolean("PCO104N",true);

    setLong("mFCO104_0420",line235);

 }
}
