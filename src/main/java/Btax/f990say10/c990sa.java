/*
 * Runs one calculation and validation pass over a form whose values live in named fields, read and
 * written through the getters and setters inherited from calc. It first marks the form present
 * and, once per form, moves each five-column row one slot toward its first field. It then checks
 * the selection boxes and conditional fields, totals two repeating lists, and builds row totals,
 * column totals and ratios for two schedules. Errors go to addError against the field they
 * concern. Order matters: each sum reads values written earlier in the same call, and the shift
 * must run before any total is taken.
 */
package Btax.f990say10;

import Btax.base.calc;

public class c990sa extends calc {
	
	@Override
    public void docalc() {
    	
		// Both flags are set on every pass, whether or not any check below fails.
		setBoolean("rbF990SA",true);
		setBoolean("P990SA",true); 
    	
		// One-time shift of the column values, marked as done by rbF990SA_2010
		if (!B("rbF990SA_2010")) {
		// Each assignment reads its source before that source is overwritten by the next line, so
		// values move one slot toward the first field and the first field's old value is dropped.
		// With 0540..0555 holding 1,2,3,4,5 in the order 0540,0530,0520,0545,0555, they end as
		// 2,3,4,5,0.
		setLong("mF990A_0540",getLong("mF990A_0530"));
		setLong("mF990A_0530",getLong("mF990A_0520"));
		setLong("mF990A_0520",getLong("mF990A_0545"));
		setLong("mF990A_0545",getLong("mF990A_0555"));
		// The last field of each group is cleared, so a value is never left in two slots.
		setLong("mF990A_0555",0L);
		
		setLong("mF990A_0790",getLong("mF990A_0780"));
		setLong("mF990A_0780",getLong("mF990A_0770"));
		setLong("mF990A_0770",getLong("mF990A_0795"));
		setLong("mF990A_0795",getLong("mF990A_0805"));
		setLong("mF990A_0805",0L);
		
		setLong("mF990A_0840",getLong("mF990A_0830"));
		setLong("mF990A_0830",getLong("mF990A_0820"));
		setLong("mF990A_0820",getLong("mF990A_0845"));
		setLong("mF990A_0845",getLong("mF990A_0855"));
		setLong("mF990A_0855",0L);
		
		// These groups shift in plain ascending field order, with the same drop-first, zero-last
		// rule.
		setLong("mF990A_1285",getLong("mF990A_1290"));
		setLong("mF990A_1290",getLong("mF990A_1295"));
		setLong("mF990A_1295",getLong("mF990A_1300"));
		setLong("mF990A_1300",getLong("mF990A_1305"));
		setLong("mF990A_1305",0L); 
		
		setLong("mF990A_1315",getLong("mF990A_1320"));
		setLong("mF990A_1320",getLong("mF990A_1325"));
		setLong("mF990A_1325",getLong("mF990A_1330"));
		setLong("mF990A_1330",getLong("mF990A_1335"));
		setLong("mF990A_1335",0L); 
		
		setLong("mF990A_1345",getLong("mF990A_1350"));
		setLong("mF990A_1350",getLong("mF990A_1355"));
		setLong("mF990A_1355",getLong("mF990A_1360"));
		setLong("mF990A_1360",getLong("mF990A_1365"));
		setLong("mF990A_1365",0L);
		
		setLong("mF990A_1430",getLong("mF990A_1435"));
		setLong("mF990A_1435",getLong("mF990A_1440"));
		setLong("mF990A_1440",getLong("mF990A_1445"));
		setLong("mF990A_1445",getLong("mF990A_1450"));
		setLong("mF990A_1450",0L); 
		
		setLong("mF990A_1460",getLong("mF990A_1465"));
		setLong("mF990A_1465",getLong("mF990A_1470"));
		setLong("mF990A_1470",getLong("mF990A_1475"));
		setLong("mF990A_1475",getLong("mF990A_1480"));
		setLong("mF990A_1480",0L); 
		
		setLong("mF990A_1490",getLong("mF990A_1495"));
		setLong("mF990A_1495",getLong("mF990A_1500"));
		setLong("mF990A_1500",getLong("mF990A_1505"));
		setLong("mF990A_1505",getLong("mF990A_1510"));
		setLong("mF990A_1510",0L);
		
		setLong("mF990A_1520",getLong("mF990A_1525"));
		setLong("mF990A_1525",getLong("mF990A_1530"));
		setLong("mF990A_1530",getLong("mF990A_1535"));
		setLong("mF990A_1535",getLong("mF990A_1540"));
		setLong("mF990A_1540",0L); 
		
		setLong("mF990A_1550",getLong("mF990A_1555"));
		setLong("mF990A_1555",getLong("mF990A_1560"));
		setLong("mF990A_1560",getLong("mF990A_1565"));
		setLong("mF990A_1565",getLong("mF990A_1570"));
		setLong("mF990A_1570",0L); 
		
		setLong("mF990A_1610",getLong("mF990A_1615"));
		setLong("mF990A_1615",getLong("mF990A_1620"));
		setLong("mF990A_1620",getLong("mF990A_1625"));
		setLong("mF990A_1625",getLong("mF990A_1630"));
		setLong("mF990A_1630",0L); 
		
		setLong("mF990A_1640",getLong("mF990A_1645"));
		setLong("mF990A_1645",getLong("mF990A_1650"));
		setLong("mF990A_1650",getLong("mF990A_1655"));
		setLong("mF990A_1655",getLong("mF990A_1660"));
		setLong("mF990A_1660",0L); 
		
		setLong("mF990A_1735",getLong("mF990A_1740"));
		setLong("mF990A_1740",getLong("mF990A_1745"));
		setLong("mF990A_1745",getLong("mF990A_1750"));
		setLong("mF990A_1750",getLong("mF990A_1755"));
		setLong("mF990A_1755",0L); 
		
		setLong("mF990A_1765",getLong("mF990A_1770"));
		setLong("mF990A_1770",getLong("mF990A_1775"));
		setLong("mF990A_1775",getLong("mF990A_1780"));
		setLong("mF990A_1780",getLong("mF990A_1785"));
		setLong("mF990A_1785",0L); 
		
		setLong("mF990A_1825",getLong("mF990A_1830"));
		setLong("mF990A_1830",getLong("mF990A_1835"));
		setLong("mF990A_1835",getLong("mF990A_1840"));
		setLong("mF990A_1840",getLong("mF990A_1845"));
		setLong("mF990A_1845",0L); 
		
		setLong("mF990A_1855",getLong("mF990A_1860"));
		setLong("mF990A_1860",getLong("mF990A_1865"));
		setLong("mF990A_1865",getLong("mF990A_1870"));
		setLong("mF990A_1870",getLong("mF990A_1875"));
		setLong("mF990A_1875",0L); 
		
		// Setting this flag makes the shift skip on every later pass; without it, each
		// recalculation would shift the values again.
		setBoolean("rbF990SA_2010",true);
		}
	 
		// If none of the fifteen boxes is set, the error is put on every box so each one is marked
		// on the form.
		if (
			!B("rbF990A_0350") 
			&& !B("rbF990A_0360") 
			&& !B("rbF990A_0370") 
			&& !B("rbF990A_0380") 
			&& !B("rbF990A_0390") 
			&& !B("rbF990A_0410") 
			&& !B("rbF990A_0420") 
			&& !B("rbF990A_0430") 
			&& !B("rbF990A_0440") 
			&& !B("rbF990A_0460") 
			&& !B("rbF990A_0470") 
			&& !B("rbF990A_0480") 
			&& !B("rbF990A_0490") 
			&& !B("rbF990A_0500") 
			&& !B("rbF990A_0510") 
		) {
			addError("Must select one","rbF990A_0350");
			addError("Must select one","rbF990A_0360");
			addError("Must select one","rbF990A_0370");
			addError("Must select one","rbF990A_0380");
			addError("Must select one","rbF990A_0390");
			addError("Must select one","rbF990A_0410");
			addError("Must select one","rbF990A_0420");
			addError("Must select one","rbF990A_0430");
			addError("Must select one","rbF990A_0440");
			addError("Must select one","rbF990A_0460");
			addError("Must select one","rbF990A_0470");
			addError("Must select one","rbF990A_0480");
			addError("Must select one","rbF990A_0490");
			addError("Must select one","rbF990A_0500");
			addError("Must select one","rbF990A_0510");
		}
		
		// The three detail fields are tied to box 0390: all three are required when it is set, and
		// all must be empty when it is not.
		if (B("rbF990A_0390")) {
			if (isNull("sF990A_0400")) {
				addError("This is required", "sF990A_0400");
			}
			if (isNull("sF990A_0404")) {
				addError("This is required", "sF990A_0404");
			}
			if (isNull("stateF990A_0408")) {
				addError("This is required", "stateF990A_0408");
			}
		} else {
			if (!isNull("sF990A_0400")) {
				addError("Must be blank", "sF990A_0400");
			}
			if (!isNull("sF990A_0404")) {
				addError("Must be blank", "sF990A_0404");
			}
			if (!isNull("stateF990A_0408")) {
				addError("Must be blank", "stateF990A_0408");
			}
		}
		
		// Sum the amounts of the listed rows and count the rows
		int i = 0;
		// The list is walked from index 0 until the first empty row key, so any rows after a gap
		// are not counted. With no rows, the total and the count are both 0.
		long total = 0L;
		while (true) {
			if (isEmpty("rF99A4_0010_" + i)) {
				break;
			}
			total = total + getLong("mF99A4_0060_" + i);
			i++;
		}
		setLong("mF990A_0505", total);
		// The index doubles as the count because it stops at the first empty row; with three rows
		// it ends at 3.
		setLong("mF990A_0506", i);
		// Box 0450 is recomputed on each pass from the four boxes below it, so any value entered
		// for it directly is replaced.
		setBoolean("rbF990A_0450",B("rbF990A_0460") || B("rbF990A_0470") || B("rbF990A_0480") || B("rbF990A_0490") );
		
		//Calculate Column
		long ca = getLong("mF990A_0540");
		long cb = getLong("mF990A_0530");
		long cc = getLong("mF990A_0520");
		long cd = getLong("mF990A_0545");
		long ce = getLong("mF990A_0555");
		// Rows 1 to 3 each sum their five columns, in the same field order the shift uses.
		long f = setLong("mF990A_0560",ca+cb+cc+cd+ce);
		long dcaf = getLong("mF990A_0790");
		long dcbf = getLong("mF990A_0780");
		long dccf = getLong("mF990A_0770");
		long dcdf = getLong("mF990A_0795");
		long dcef = getLong("mF990A_0805");
		long g = setLong("mF990A_0810",dcaf+dcbf+dccf+dcdf+dcef);
		long ehaf = getLong("mF990A_0840");
		long ehbf = getLong("mF990A_0830");
		long ehcf = getLong("mF990A_0820");
		long ehdf = getLong("mF990A_0845");
		long ehef = getLong("mF990A_0855");
		long h = setLong("mF990A_0860",ehaf+ehbf+ehcf+ehdf+ehef);
		// Each column total adds the same column of rows 1 to 3, for example 0940 = 0540 + 0790 +
		// 0840.
		long ia = setLong("mF990A_0940",ca+dcaf+ehaf);
		long ib = setLong("mF990A_0930",cb+dcbf+ehbf);
		long ic = setLong("mF990A_0920",cc+dccf+ehcf);
		long id = setLong("mF990A_0945",cd+dcdf+ehdf);
		long ie = setLong("mF990A_0955",ce+dcef+ehef);
		long j = setLong("mF990A_0960",f+g+h);
		// Field 1070 is subtracted from the grand total of rows 1 to 3 to give 1150, the value the
		// rules below check.
		long k = setLong("mF990A_1150",j-getLong("mF990A_1070"));
		// Column totals
		setLong("mF990A_1255",ia);
		setLong("mF990A_1260",ib);
		setLong("mF990A_1265",ic);
		setLong("mF990A_1270",id);
		setLong("mF990A_1275",ie);
		// The row 4 total is copied into 1280 so that the sum stored in 1375 can add it to rows 8
		// to 10.
		long l = setLong("mF990A_1280",j);
		long m = setLong("mF990A_1310",getLong("mF990A_1285")+getLong("mF990A_1290")+getLong("mF990A_1295")+getLong("mF990A_1300")+getLong("mF990A_1305"));
		long n = setLong("mF990A_1340",getLong("mF990A_1315")+getLong("mF990A_1320")+getLong("mF990A_1325")+getLong("mF990A_1330")+getLong("mF990A_1335"));
		long o = setLong("mF990A_1370",getLong("mF990A_1345")+getLong("mF990A_1350")+getLong("mF990A_1355")+getLong("mF990A_1360")+getLong("mF990A_1365"));
		long p = setLong("mF990A_1375",l+m+n+o);
		getLong("mF990A_1380"); 
		// The ratio is 0 when the denominator is 0, which avoids dividing by zero; with k = 50 and
		// p = 200 it stores 0.25.
		setDouble("fF990A_1385",p==0 ? 0 : k*1./p);
		getDouble("fF990A_1390");
		// Column totals
		long lia = getLong("mF990A_1430");
		long lib = getLong("mF990A_1435");
		long lic = getLong("mF990A_1440");
		long lid = getLong("mF990A_1445");
		long lie = getLong("mF990A_1450");
		// The second schedule repeats the same pattern for five rows: one row total per row, then
		// column totals across those rows.
		setLong("mF990A_1455",lia+lib+lic+lid+lie);
		long lna = getLong("mF990A_1460");
		long lnb = getLong("mF990A_1465");
		long lnc = getLong("mF990A_1470");
		long lnd = getLong("mF990A_1475");
		long lne = getLong("mF990A_1480");
		setLong("mF990A_1485",lna+lnb+lnc+lnd+lne);
		long oua = getLong("mF990A_1490");
		long oub = getLong("mF990A_1495");
		long ouc = getLong("mF990A_1500");
		long oud = getLong("mF990A_1505");
		long oue = getLong("mF990A_1510");
		setLong("mF990A_1515",oua+oub+ouc+oud+oue);
		long pia = getLong("mF990A_1520");
		long pib = getLong("mF990A_1525");
		long pic = getLong("mF990A_1530");
		long pid = getLong("mF990A_1535");
		long pie = getLong("mF990A_1540");
		setLong("mF990A_1545",pia+pib+pic+pid+pie);
		long qia = getLong("mF990A_1550");
		long qib = getLong("mF990A_1555");
		long qic = getLong("mF990A_1560");
		long qid = getLong("mF990A_1565");
		long qie = getLong("mF990A_1570");
		setLong("mF990A_1575",qia+qib+qic+qid+qie);
		long used_totala1 = setLong("mF990A_1580",lia+lna+oua+pia+qia);
		long used_totalb1 = setLong("mF990A_1585",lib+lnb+oub+pib+qib);
		long used_totalc1 = setLong("mF990A_1590",lic+lnc+ouc+pic+qic);
		long used_totald1 = setLong("mF990A_1595",lid+lnd+oud+pid+qid);
		long used_totale1 = setLong("mF990A_1600",lie+lne+oue+pie+qie);
		// 1605 is the grand total of the five rows, built from the column totals.
		long t = setLong("mF990A_1605",used_totala1+used_totalb1+used_totalc1+used_totald1+used_totale1);
		long l7aa = getLong("mF990A_1610");
		long l7ab = getLong("mF990A_1615");
		long l7ac = getLong("mF990A_1620");
		long l7ad = getLong("mF990A_1625");
		long l7ae = getLong("mF990A_1630");
		// Rows 7a and 7b get row totals and column totals; their combined total is subtracted from
		// 1605 to give 1700.
		long l7af = setLong("mF990A_1635",l7aa+l7ab+l7ac+l7ad+l7ae);
		long l7ba = getLong("mF990A_1640");
		long l7bb = getLong("mF990A_1645");
		long l7bc = getLong("mF990A_1650");
		long l7bd = getLong("mF990A_1655");
		long l7be = getLong("mF990A_1660");
		long l7bf = setLong("mF990A_1665",l7ba+l7bb+l7bc+l7bd+l7be);
		setLong("mF990A_1670",l7aa+l7ba);
		setLong("mF990A_1675",l7ab+l7bb);
		setLong("mF990A_1680",l7ac+l7bc);
		setLong("mF990A_1685",l7ad+l7bd);
		setLong("mF990A_1690",l7ae+l7be);
		long k1a = setLong("mF990A_1695",l7af+l7bf);
		// For example, with t = 1000 and 7a + 7b = 150, 1700 holds 850.
		long k1b = setLong("mF990A_1700",t-k1a);
		// The column totals and the 1605 grand total are copied into the 1705 to 1730 fields,
		// which the final sums add to.
		long k2a = setLong("mF990A_1705",used_totala1);
		long k2b = setLong("mF990A_1710",used_totalb1);
		long k2c = setLong("mF990A_1715",used_totalc1);
		long k2d = setLong("mF990A_1720",used_totald1);
		long k2e = setLong("mF990A_1725",used_totale1);
		long k2f = setLong("mF990A_1730",t);
		// Column totals
		long 	va10a = getLong("mF990A_1735");
		long 	va10b = getLong("mF990A_1740");
		long 	va10c = getLong("mF990A_1745");
		long 	va10d = getLong("mF990A_1750");
		long 	va10e = getLong("mF990A_1755");
		long 	va10f = setLong("mF990A_1760",va10a+va10b+va10c+va10d+va10e);
		long 	va11a = getLong("mF990A_1765");
		long 	va11b = getLong("mF990A_1770");
		long 	va11c = getLong("mF990A_1775");
		long 	va11d = getLong("mF990A_1780");
		long 	va11e = getLong("mF990A_1785");
		long 	va11f = setLong("mF990A_1790",va11a+va11b+va11c+va11d+va11e);
		// 1795 to 1820 add rows 10a and 10b column by column, and their total 1820 is later the
		// numerator of the second ratio.
		long 	va12a = setLong("mF990A_1795",va10a+va11a);
		long 	va12b = setLong("mF990A_1800",va10b+va11b);
		long 	va12c = setLong("mF990A_1805",va10c+va11c);
		long 	va12d = setLong("mF990A_1810",va10d+va11d);
		long 	va12e = setLong("mF990A_1815",va10e+va11e);
		long     va12f = setLong("mF990A_1820",va10f+va11f);
		long     va13a = getLong("mF990A_1825");
		long 	va13b = getLong("mF990A_1830");
		long 	va13c = getLong("mF990A_1835");
		long 	va13d = getLong("mF990A_1840");
		long 	va13e = getLong("mF990A_1845");
		long 	va13f = setLong("mF990A_1850",va13a+va13b+va13c+va13d+va13e);
		long 	va14a = getLong("mF990A_1855");
		long 	va14b = getLong("mF990A_1860");
		long 	va14c = getLong("mF990A_1865");
		long 	va14d = getLong("mF990A_1870");
		long 	va14e = getLong("mF990A_1875");
		long 	va14f = setLong("mF990A_1880",va14a+va14b+va14c+va14d+va14e);
		// Each final column adds the copied column total, the 10a+10b sum and rows 11 and 12; 1886
		// is the grand total and the denominator for both ratios.
		setLong("mF990A_1881",k2a+va12a+va13a+va14a);
		setLong("mF990A_1882",k2b+va12b+va13b+va14b);
		setLong("mF990A_1883",k2c+va12c+va13c+va14c);
		setLong("mF990A_1884",k2d+va12d+va13d+va14d);
		setLong("mF990A_1885",k2e+va12e+va13e+va14e);
		long 	vvalue = setLong("mF990A_1886",k2f+va12f+va13f+va14f);
		// setDouble's return value feeds the outer call: 9890 holds the percentage and 1890 the
		// fraction. With k1b = 30 and vvalue = 120, 9890 holds 25.0 and 1890 holds 0.25. When
		// vvalue is 0, both hold 0.
		setDouble("fF990A_1890",setDouble("fF990A_9890",vvalue==0 ? 0 : k1b*100./vvalue)/100 );
		// 9895 is only read here, not computed, so 1895 is whatever is stored in 9895 divided by
		// 100.
		setDouble("fF990A_1895", getDouble("fF990A_9895")/100 );
		setDouble("fF990A_1900",setDouble("fF990A_9900",vvalue==0 ? 0 : va12f*100./vvalue)/100 );
		setDouble("fF990A_1905", getDouble("fF990A_9905")/100 );
		// Each listed row needs its name, address, state and zip
		i = 0;
		// Like the list above, this stops at the first empty row key. Each row found must have its
		// name, address, state and zip filled in, and a missing field is reported against that
		// row's index.
		while (true) {
			if (isEmpty("rF99A2_0010_" + i)) {
				break;
			}
			if (isEmpty("sF99A2_0020_" + i)) {
				addError("This is required", "sF99A2_0020_" + i);
			}
			if (isEmpty("sF99A2_0030_" + i)) {
				addError("This is required", "sF99A2_0030_" + i);
			}
			if (isEmpty("stateF99A2_0040_" + i)) {
				addError("This is required", "stateF99A2_0040_" + i);
			}
			if (isEmpty("zipF99A2_0040_" + i)) {
				addError("This is required", "zipF99A2_0040_" + i);
			}
			i++;
		}
		
		// Rules
		if (
			(B("rbF990A_0410")
			|| B("rbF990A_0420")
			|| B("rbF990A_0430"))
			&& getLong("mF990A_1150")==0	
		) {
			// When box 0410, 0420 or 0430 is set, a computed 1150 of zero is reported. That
			// happens when rows 1 to 3 total exactly the amount in 1070.
			addError("This is required", "mF990A_1150");
		}
		
		// The ratio is also 0 whenever 1375 is 0, so an empty schedule gets this error too.
		if (
			(B("rbF990A_0410")
			|| B("rbF990A_0420")
			|| B("rbF990A_0430"))
			&& getDouble("fF990A_1385")==0	
		) {
			addError("This is required", "fF990A_1385");
		}
		
		// Under box 0440, a zero in 1700 or in either ratio is reported as missing; both ratios
		// are 0 when 1886 is 0.
		if (
			(B("rbF990A_0440")
			&& getDouble("mF990A_1700")==0)
			
		)  {
			addError("This is required", "mF990A_1700");
		}
		
		if (
			(B("rbF990A_0440")
			&& getDouble("fF990A_1890")==0)
			
		) {
			addError("This is required", "fF990A_1890");
		}
		
		if (
			(B("rbF990A_0440")
			&& getDouble("fF990A_1900")==0)
			
		) {
			addError("This is required", "fF990A_1900");
		}
		
		if (
			B("rbF990A_0450")
			&& !B("rbF990A_0460")
			&& !B("rbF990A_0470")
			&& !B("rbF990A_0480")
			&& !B("rbF990A_0490")
		) {
			addError("Must select one", "rbF990A_0460");
			addError("Must select one", "rbF990A_0470");
			addError("Must select one", "rbF990A_0480");
			addError("Must select one", "rbF990A_0490");
		}		
		
		
		// getLongTotal is given a field prefix and a comma-separated list of suffixes. The stored
		// 1150 is checked against the same fields the calculation above read and wrote for it.
		if (
				(B("rbF990A_0410")
				|| B("rbF990A_0420")
				|| B("rbF990A_0430"))
			    && getLong("mF990A_1150")!=getLongTotal("mF990A_","0560,0810,0860")-getLong("mF990A_1070")) {
			addError("Must equal Line 1f+2f+3f-5f", "mF990A_1150");
		}
		
		// This checks the stored 1375 against the row 4 total and rows 8 to 10, the same fields
		// used to compute it.
		if (
				(B("rbF990A_0410")
				|| B("rbF990A_0420")
				|| B("rbF990A_0430"))
				&& getLong("mF990A_1375")!=getLongTotal("mF990A_","0960,1310,1340,1370")) {
			addError("Must equal Line 4f+8f+9f+10f", "mF990A_1375");
		}
		
		// This checks the stored 1700 against the five row totals minus the 7a and 7b totals.
		if (
				B("rbF990A_0440")
				&& getLong("mF990A_1700")!=getLongTotal("mF990A_","1455,1485,1515,1545,1575")-getLong("mF990A_1635")-getLong("mF990A_1665")) {
			addError("Must equal Line 1f+2f+3f+4f+5f-7a(f)-7b(f)", "mF990A_1700");
		}
		
		// This checks the stored 1886 against 1605 and the totals of rows 10a, 10b, 11 and 12.
		if (
				B("rbF990A_0440")
				&& getLong("mF990A_1886")!=getLongTotal("mF990A_","1605,1760,1790,1850,1880")) {
			addError("Must equal Line 6f+10a(f)+10b(f)+11(f)+12(f)", "mF990A_1886");
		}
		
    }
}
