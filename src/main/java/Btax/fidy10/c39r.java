/*
 * Builds the resident version of the Idaho Supplemental Schedule and posts its totals to mFID40_
 * fields. A one-time reset clears a range of mFID39_ fields. The schedule then copies header
 * strings, totals several field groups and caps one amount against a constant. It also prorates
 * mFID40_0395 by a percentage. PID39 is set when any posted result is nonzero.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c39r extends calc{

  public void docalc(){
    // Clears mFID39_0100 through mFID39_0495 in steps of 5, which is 80 fields. Setting
    // rbFID39_TY07 afterwards keeps the clearing to a single run.
    if(!B("rbFID39_TY07")){
      for(int i = 100; i < 500; i += 5){
        setString("mFID39_0" + i,"");
      }

      setBoolean("rbFID39_TY07",true);
    }
    setString("ssnFID39_0055",getString("ssnF1040_0030"));

    setString("sFID39_0060",getString("sFID40_0060"));
    setString("sFID39_0065",getString("sFID40_0065"));
    setString("sFID39_0070",getString("sFID40_0070"));

    addTitle("Idaho Supplemental Schedule");

    setBoolean("rbFID39R",true);

    long line9000 = setLong("mFID39_9000",getLongTotal("mFID39_","0080,0085,0090,0095,0100"));
    setLong("mFID40_0355",line9000);

    long line0245 = setLong("mFID39_0245",
      B("rbFID40_0150C2") ? 38088 : 25392
    );
    long line0250 = getLong("mFID39_0250");
    long line0255 = setLong("mFID39_0255",getLong("mF1040_0553"));
    // The constant less 0250 and 0255 is capped by 0265. It is stored in 0160, which must be set
    // before the 9100 total reads it.
    long line0260 = nsetLong("mFID39_0260",line0245-line0250-line0255);
    long line9110 = setLong("mFID39_9110",Math.min(line0260,getLong("mFID39_0265")));
    setLong("mFID39_0160",line9110);

    setLong("mFID39_9010",getLong("mFID39_0110")+getLong("mFID39_0115"));

    // Each of the four scaled amounts is added into 0135, which feeds the 9100 total.
    long line9025 = setLong("mFID39_9025",getLong("mFID39_9020") * 0.4);
    long line9040 = setLong("mFID39_9040",getLong("mFID39_9035") * 0.2);
    long line9055 = setLong("mFID39_9055",getLong("mFID39_9050") * 0.2);
    long line9070 = setLong("mFID39_9070",getLong("mFID39_9065") * 0.2);
    setLong("mFID39_0135",line9025+line9040+line9055+line9070);

    // The mFSCH2_0339 value is used only when PSCH2 or P2441 is set.
    setLong("mFID39_0140",B("PSCH2") || B("P2441") ? getLong("mFSCH2_0339") : 0);
    setLong("mFID39_0145",getLong("mF1040_0577"));

    long line9100 = setLong("mFID39_9100",getLongTotal("mFID39_","9010,0120,0125,0130,0135,0140,0145,0150,0155,0160,0165,0170,0175,0190,0195,0200,0205,0210,0215,0220,0225,0235"));
    setLong("mFID40_0360",line9100);
    long line0270 = setLong("mFID39_0270",getLong("mFID40_0395"));
    long line0275 = getLong("mFID39_0275");
    long line0280 = setLong("mFID39_0280",getLong("mFID40_0365"));
    // the percentage is stored as a whole number
    long line0290 = setLong("mFID39_0290",line0270 * setLong("fFID39_0285",line0275 * 100.0 / line0280) / 100.0);
    long line0300 = setLong("mFID39_0300",Math.min(line0290,getLong("mFID39_0295")));
    setLong("mFID40_0400",line0300);

    long line9270 = getLong("mFID39_9270");

    setLong("mFID40_0495",line9270);

    // PID39 is true when any of the four posted amounts is nonzero.
    setBoolean("PID39",line9000 != 0 ||
          line9100 != 0 ||
          line0300 != 0 ||
          line9270 != 0);
  }
}
