/*
 * Splits federal income and adjustment amounts across four columns for the CT-1040AW. For each
 * row, it copies the federal amount from an mF1040 field, reads two amounts the user has entered,
 * and stores the remainder as the federal amount minus both. Each column is then totalled for
 * income and for adjustments, and each column's net is its income total minus its adjustment
 * total. The PCTAW print flag is set when any column's net is positive.
 */
package Btax.fcty10;

import Btax.base.calc;

public class cct1040aw extends calc {
    
    public void docalc() {
	// The form code is padded with spaces to seven characters.
	setString("sFCTAW_0010", "CTAW   ");
	addTitle("Connecticut State Taxes - CT 1040AW");
	setBoolean("rbFCT1040AW",true);
	// Each income row follows this pattern: copy the federal value, read two entered portions,
	// then store the remainder; for example, 40,000 with 30,000 and 0 entered leaves 10,000.
	long line001 = setLong("mFCTAW_0015",getLong("mF1040_0375"));
	long line002 = getLong("mFCTAW_0310");
	long line003 = getLong("mFCTAW_0455");
	// The remainder is not limited at zero, so it becomes negative when the entered portions
	// exceed the federal amount.
	long line004 = setLong("mFCTAW_0165",line001-line002-line003);
	long line005 = setLong("mFCTAW_0020",getLong("mF1040_0380"));
	long line006 = getLong("mFCTAW_0315");
	long line007 = getLong("mFCTAW_0460");
	long line008 = setLong("mFCTAW_0170",line005-line006-line007);
	long line011 = setLong("mFCTAW_0025",getLong("mF1040_0394"));
	long line012 = getLong("mFCTAW_0320");
	long line013 = getLong("mFCTAW_0465");
	long line014 = setLong("mFCTAW_0175",line011-line012-line013);
	long line017 = setLong("mFCTAW_0030",getLong("mF1040_0430"));
	long line018 = getLong("mFCTAW_0325");
	long line019 = getLong("mFCTAW_0470");
	long line020 = setLong("mFCTAW_0180",line017-line018-line019);
	long line021 = setLong("mFCTAW_0035",getLong("mF1040_0440"));
	long line022 = getLong("mFCTAW_0330");
	long line023 = getLong("mFCTAW_0475");
	long line024 = setLong("mFCTAW_0185",line021-line022-line023);
	long line025 = setLong("mFCTAW_0040",getLong("mF1040_0450"));
	long line026 = getLong("mFCTAW_0335");
	long line027 = getLong("mFCTAW_0480");
	long line028 = setLong("mFCTAW_0190",line025-line026-line027);
	long line029 = setLong("mFCTAW_0045",getLong("mF1040_0470"));
	long line030 = getLong("mFCTAW_0340");
	long line031 = getLong("mFCTAW_0485");
	long line032 = setLong("mFCTAW_0195",line029-line030-line031);
	long line033 = setLong("mFCTAW_0050",getLong("mF1040_0480"));
	long line034 = getLong("mFCTAW_0345");
	long line035 = getLong("mFCTAW_0490");
	long line036 = setLong("mFCTAW_0200",line033-line034-line035);
	long line037 = setLong("mFCTAW_0055",getLong("mF1040_0495"));
	long line038 = getLong("mFCTAW_0350");
	long line039 = getLong("mFCTAW_0495");
	long line040 = setLong("mFCTAW_0205",line037-line038-line039);
	long line041 = setLong("mFCTAW_0060",getLong("mF1040_0510"));
	long line042 = getLong("mFCTAW_0355");
	long line043 = getLong("mFCTAW_0500");
	long line044 = setLong("mFCTAW_0210",line041-line042-line043);
	long line045 = setLong("mFCTAW_0065",getLong("mF1040_0520"));
	long line046 = getLong("mFCTAW_0360");
	long line047 = getLong("mFCTAW_0505");
	long line048 = setLong("mFCTAW_0215",line045-line046-line047);
	long line049 = setLong("mFCTAW_0070",getLong("mF1040_0552"));
	long line050 = getLong("mFCTAW_0365");
	long line051 = getLong("mFCTAW_0510");
	long line052 = setLong("mFCTAW_0220",line049-line050-line051);
	long line053 = setLong("mFCTAW_0075",getLong("mF1040_0557"));
	long line054 = getLong("mFCTAW_0370");
	long line055 = getLong("mFCTAW_0515");
	long line056 = setLong("mFCTAW_0225",line053-line054-line055);
	// This catch-all row is mF1040_0600 minus the thirteen specific rows above, so the
	// first-column total on the next line always equals mF1040_0600; for example, 50,000 less rows
	// summing to 45,000 gives 5,000.
	long line057 = setLong("mFCTAW_0080",getLong("mF1040_0600")-line001-line005-line011-line017-line021-line025-line029-line033-line037-line041-line045-line049-line053);
	long line058 = getLong("mFCTAW_0375");
	long line059 = getLong("mFCTAW_0520");
	long line060 = setLong("mFCTAW_0230",line057-line058-line059);
	long line061 = setLong("mFCTAW_0085",line001+line005+line011+line017+line021+line025+line029+line033+line037+line041+line045+line049+line053+line057);
	// The remainder column is totalled from the per-row remainders, not as a difference of column
	// totals; both give the same value.
	long line062 = setLong("mFCTAW_0235",line004+line008+line014+line020+line024+line028+line032+line036+line040+line044+line048+line052+line056+line060);
	// These totals of the two entered columns are later netted against the matching adjustment
	// totals.
	long line073 = setLong("mFCTAW_0380",line002+line006+line012+line018+line022+line026+line030+line034+line038+line042+line046+line050+line054+line058);
	long line074 = setLong("mFCTAW_0525",line003+line007+line013+line019+line023+line027+line031+line035+line039+line043+line047+line051+line055+line059);
	// Adjustment rows repeat the income pattern, but their entered portions are read straight from
	// the fields and the remainder is stored without a local variable.
	long line087 = setLong("mFCTAW_0090",getLong("mF1040_0623"));
	setLong("mFCTAW_0240",line087-getLong("mFCTAW_0385")-getLong("mFCTAW_0530"));
	long line088 = setLong("mFCTAW_0095",getLong("mF1040_0624"));
	setLong("mFCTAW_0245",line088-getLong("mFCTAW_0390")-getLong("mFCTAW_0535"));
	long line089 = setLong("mFCTAW_0100",getLong("mF1040_0700"));
	setLong("mFCTAW_0250",line089-getLong("mFCTAW_0395")-getLong("mFCTAW_0540"));
	long line090 = setLong("mFCTAW_0105",getLong("mF1040_0702"));
	setLong("mFCTAW_0255",line090-getLong("mFCTAW_0400")-getLong("mFCTAW_0545"));
	long line091 = setLong("mFCTAW_0115",getLong("mF1040_0705"));
	setLong("mFCTAW_0260",line091-getLong("mFCTAW_0405")-getLong("mFCTAW_0550"));
	long line092 = setLong("mFCTAW_0120",getLong("mF1040_0635"));
	setLong("mFCTAW_0265",line092-getLong("mFCTAW_0410")-getLong("mFCTAW_0555"));
	long line093 = setLong("mFCTAW_0125",getLong("mF1040_0637"));
	setLong("mFCTAW_0270",line093-getLong("mFCTAW_0415")-getLong("mFCTAW_0560"));
	long line094 = setLong("mFCTAW_0130",getLong("mF1040_0640"));
	setLong("mFCTAW_0275",line094-getLong("mFCTAW_0420")-getLong("mFCTAW_0565"));
	long line095 = setLong("mFCTAW_0135",getLong("mF1040_0645"));
	setLong("mFCTAW_0280",line095-getLong("mFCTAW_0425")-getLong("mFCTAW_0570"));
	long line096 = setLong("mFCTAW_0140",getLong("mF1040_0650"));
	setLong("mFCTAW_0285",line096-getLong("mFCTAW_0430")-getLong("mFCTAW_0575"));
	long line097 = setLong("mFCTAW_0145",getLong("mF1040_0680"));
	setLong("mFCTAW_0290",line097-getLong("mFCTAW_0435")-getLong("mFCTAW_0580"));
	long line098 = setLong("mFCTAW_0150",getLong("mF1040_0697"));
	setLong("mFCTAW_0295",line098-getLong("mFCTAW_0440")-getLong("mFCTAW_0585"));
	// The mF1040_0710 row uses fields numbered between its neighbours' and is included in every
	// adjustment total below.
	long line113 = setLong("mFCTAW_0152",getLong("mF1040_0710"));
	setLong("mFCTAW_0297",line113-getLong("mFCTAW_0442")-getLong("mFCTAW_0587"));
	long line106 = setLong("mFCTAW_0155",line087+line088+line089+line090+line091+line092+line093+line094+line095+line096+line097+line098+line113);
	// The entered adjustment columns are summed by rereading the fields, because those values were
	// never held in locals.
	long line107 = setLong("mFCTAW_0445",getLong("mFCTAW_0385")+getLong("mFCTAW_0390")+getLong("mFCTAW_0395")+getLong("mFCTAW_0400")+getLong("mFCTAW_0405")+getLong("mFCTAW_0410")+getLong("mFCTAW_0415")+getLong("mFCTAW_0420")+getLong("mFCTAW_0425")+getLong("mFCTAW_0430")+getLong("mFCTAW_0435")+getLong("mFCTAW_0440")+getLong("mFCTAW_0442"));
	long line108 = setLong("mFCTAW_0590",getLong("mFCTAW_0530")+getLong("mFCTAW_0535")+getLong("mFCTAW_0540")+getLong("mFCTAW_0545")+getLong("mFCTAW_0550")+getLong("mFCTAW_0555")+getLong("mFCTAW_0560")+getLong("mFCTAW_0565")+getLong("mFCTAW_0570")+getLong("mFCTAW_0575")+getLong("mFCTAW_0580")+getLong("mFCTAW_0585")+getLong("mFCTAW_0587"));
	// The remainder adjustment total is derived as the first-column total minus the two entered
	// totals, which equals the sum of the 0240 to 0297 fields because each row's remainder is that
	// same difference.
	long line109 = setLong("mFCTAW_0300",line106-line107-line108);
	// The net for each column is its income total minus its adjustment total; for example, 60,000
	// income less 5,000 adjustments gives 55,000.
	long line110 = setLong("mFCTAW_0160",line061-line106);
	long line111 = setLong("mFCTAW_0305",line062-line109);
	long line112 = setLong("mFCTAW_0450",line073-line107);
	// Any positive value among these four nets turns on PCTAW below, and cct then adds the
	// CT-1040AW page to the print list.
	long line114 = setLong("mFCTAW_0595",line074-line108);//totals

        // ** Data ...
        setBoolean("PCTAW", line110 > 0 || line111 > 0 || line112 > 0 || line114 > 0);
    }

}
