package Btax.fgay10;

import Btax.base.calc;

import java.util.Date;

public class csch1 extends calc
{
  /**
  * Schedule 1 Adjustments
  *
  */
  public void docalc() {
    addTitle("Georgia Form 500 Sch 1 Adjustments");
    setBoolean("rbFGASCH1",true);
    //line 0510 - 0550
    long a=0L,b=0L,c,d;
    Date cutoff=new Date("01/01/1943");
    Date s1=getDate("dF8879_0010"), s2=getDate("dF8879_0040");
    if(s1!=null && s1.before(cutoff)) setDate("dFGA00_0310F1L8",s1);
    // The taxpayer amount applies when the date is before the 1943 cutoff or 0310F9L19 is filled.
    // It is earned income clamped to 0 to 4000, plus 0600 less EI (halved and truncated when
    // 0305F21 starts with B), capped at 35000. E.g. 6000 earned plus 40000 gives 35000.
    if(getDate("dFGA00_0310F1L8")!=null||!isEmpty("sFGA00_0310F9L19")){
      c=getLong("mF1040_TEI");
      c=(c<4000L)? c:4000L;
      if(c<0L) c=0L;
      d=getString("sFGA00_0305F21").startsWith("B")? (long)((getLong("mF1040_0600")-getLong("mF1040_EI"))/2.0f)
      :getLong("mF1040_0600")-getLong("mF1040_EI");
      a=c+d;
      a=(a<35000L)? a:35000L;
    }
    // The spouse amount uses the same rule, but its date is copied only when 0305F21 starts with
    // B.
    if(s2!=null && s2.before(cutoff)&& getString("sFGA00_0305F21").startsWith("B"))setDate("dFGA00_0310F36L8",s2);
    if(getDate("dFGA00_0310F36L8")!=null||!isEmpty("sFGA00_0310F44L19")){
      c=getLong("mF1040_SEI");
      c=(c<4000L)? c:4000L;
      if(c<0L) c=0L;
      d=getString("sFGA00_0305F21").startsWith("B")? (long)((getLong("mF1040_0600")-getLong("mF1040_EI"))/2.0f)
      :getLong("mF1040_0600")-getLong("mF1040_EI");
      b=c+d;
      b=(b<35000L)? b:35000L;
    }
    a=nsetLong("mFGA00_0515",a);
    b=nsetLong("mFGA00_0520",b);
    c=setLong("mFGA00_0510",getLongTotal("mFGA00_","0495,0500,0870,0505"));
    setLong("mFGA00_0525",getLong("mF1040_0557"));
    setLong("mFGA00_0540",getLongTotal("mFGA00_","0890,0895,0900,0905"));
    a=setLong("mFGA00_0545",a+b+getLongTotal("mFGA00_","0525,0910,0535,0540"));
    c=setLong("mFGA00_0550",c-a);
    setBoolean("PGASCH1",c!=0L);
    setLong("mFGA00_0370",c);
  }

}
