/*
 * Builds the Idaho Supplemental Schedule from other forms and writes its totals back to them. It
 * copies identifying strings from other forms and marks the schedule. It then totals groups of
 * mFID3N_ fields and scales four inputs by 0.4 or 0.2. If rbFIDCG is set it runs ccg, then
 * computes capped and prorated amounts. Every step reads fields set by the steps above it, so the
 * order of the steps matters. It ends by posting results to mFID40_ fields and setting PID3N.
 */
package Btax.fidy10;

import Btax.base.calc;

public class c39nr extends calc{

  public void docalc(){
    setString("ssnFID3N_0055",getString("ssnF1040_0030"));

    setString("sFID3N_0060",getString("sFID40_0060"));
    setString("sFID3N_0065",getString("sFID40_0065"));
    setString("sFID3N_0070",getString("sFID40_0070"));

    addTitle("Idaho Supplemental Schedule");

    setBoolean("rbFID39NR",true);

    long line9030 = setLong("mFID3N_9030",getLongTotal("mFID3N_","9000,9010,9020"));
    long line9520 = setLong("mFID3N_9520",getLongTotal("mFID3N_","0080,0085,0090"));

    // The 0.4 and 0.2 products are summed into mFID3N_9250 below, which is part of the mFID3N_9260
    // total.
    setLong("mFID3N_9210",getLong("mFID3N_9420") * 0.4);
    setLong("mFID3N_9220",getLong("mFID3N_9440") * 0.2);
    setLong("mFID3N_9230",getLong("mFID3N_9460") * 0.2);
    setLong("mFID3N_9240",getLong("mFID3N_9480") * 0.2);

    setLong("mFID3N_9250",getLongTotal("mFID3N_","9210,9220,9230,9240"));
    setLong("mFID3N_0210",getLongTotal("mFID3N_","9280,9290,9300,9310"));

    // When ccg is skipped, PIDCG is cleared so that mFID3N_9090 takes 0 instead of a stale
    // mFIDCG_0365 value.
    if(B("rbFIDCG")){
      CallSub(new ccg());
    } else {
      setBoolean("PIDCG",false);
    }
    setLong("mFID3N_9090",B("PIDCG") ? getLong("mFIDCG_0365") : 0);

    setLong("mFID3N_9260",getLongTotal("mFID3N_","9040,9050,9060,9070,9080,9090,0130,9100,9110,9120,9130,9140,9150,9160,9170,9180,9190,9200,9250"));
    setLong("mFID3N_9270",getLongTotal("mFID3N_","9500,0110,0115,0125,0135,0140,0155,0160,0165,0170,0175,0180,0185,0190,0195,0200,0205,0210"));


    long b0215 = getLong("mFID3N_0215");
    // A zero mFID3N_0215 forces 0220, 0225 and 0230 to 0, so 9320 and 9330 also become 0.
    long line0220 = setLong("mFID3N_0220",b0215 == 0 ?
      0 :
      B("rbFID40_0150C2") ? 36954 : 24636
    );
    long line0225 = setLong("mFID3N_0225",b0215 == 0 ? 0 : getLong("mF1040_0553"));

    long line9320 = nsetLong("mFID3N_9320",line0220 - b0215 - line0225);
    long line0230 = setLong("mFID3N_0230",b0215 == 0 ? 0 : getLong("mF1040_0557"));
    long line9330 = setLong("mFID3N_9330",Math.min(line9320,line0230));
    // The amount is scaled by mFID3N_0235 over mFID3N_0230, for example 600 with 0235 = 50 and
    // 0230 = 200 gives 0.25, so 150.
    setLong("mFID3N_0240",line9330 * setDouble("fFID3N_9340",getLong("mFID3N_0235") / (double)line0230));
    long line9390 = setLong("mFID3N_9390",getLongTotal("mFID3N_","9260,9330,0245,9370,9380"));
    long line9400 = setLong("mFID3N_9400",getLongTotal("mFID3N_","9270,0250,0260"));

    long line0275 = getLong("mFID3N_0275");
    long line0270 = setLong("mFID3N_0270",line0275 == 0 ? 0 : getLong("mFID40_0470"));
    long line0280 = getLong("mFID3N_0280");

    long line0285 = setLong("mFID3N_0285",getLong("mFID40_0500"));
    // Both percentages are kept as whole numbers, for example 0280 = 30 and 0270 = 120 give 25.0,
    // so 0285 = 1000 yields 250.
    long line0295 = setLong("mFID3N_0295",setDouble("fFID3N_0290",line0280 * 100D / line0270) * line0285 / 100);
    long line0310 = setLong("mFID3N_0310",setDouble("fFID3N_0305",line0280 * 100F / line0275) * getLong("mFID3N_0300") / 100);
    long line0315 = setLong("mFID3N_0315",Math.min(line0295,line0310));

    long line0325 = getLong("mFID3N_0325");

    long line0320 = setLong("mFID3N_0320",line0325 == 0 ? 0 : getLong("mFID40_0500"));
    long line0330 = setLong("mFID3N_0330",line0325 == 0 ? 0 : getLong("mFID40_0470"));
    long line0340 = setLong("mFID3N_0340",setDouble("fFID3N_0335",line0325 * 100D / line0330) * line0320 / 100);
    long line0350 = setLong("mFID3N_0350",Math.min(line0340,getLong("mFID3N_0345")));


    // The two capped amounts, 0315 and 0350, are added together into mFID40_0505.
    setLong("mFID40_0505",line0350+line0315);

    setLong("mFID40_0585",getLong("mFID3N_9570"));

    // PID3N is true when any computed total, either capped amount, or mFID39_9670 is nonzero.
    setBoolean("PID3N",line9030 != 0 ||
                       line9520 != 0 ||
                       line9390 != 0 ||
                       line9400 != 0 ||
                       line0315 != 0 ||
                       line0350 != 0 ||
                       getLong("mFID39_9670") != 0);
    setLong("mFID40_9040",line9030);
    setLong("mFID40_0455",line9520);
    setLong("mFID40_9390",line9390);
    setLong("mFID40_0460",line9400);
  }
}
