/*
 * Fills a worksheet chain under mF65W1_: three lines copy values from the main form, and entered
 * lines are added or subtracted in order. The result is written to mF1065_1300. Then mF1065_1320
 * becomes 1300 less 1310, for example 5000 less 1200 gives 3800. The variables a, b and c are
 * reused, so after reassignment each one holds a different worksheet line.
 */
package Btax.form1065;

import Btax.base.calc;

public class c1065wl24 extends calc {
public c1065wl24() {}
public void docalc () {
    long a,b,c,d,e,f,g,h,j,k;
    this.addTitle("Form 1065 - Self Employment Worksheet Schedule K Line 14a");
    this.setBoolean("rbF1065_1305A", true);
    a = this.setLong("mF65W1_0010",this.getLong("mF1065_1070"));
    b = this.getLong("mF65W1_0020");
    c = this.setLong("mF65W1_0030",this.getLong("mF1065_1110"));
    d = this.getLong("mF65W1_0040");
    e = this.setLong("mF65W1_0050",a+b+c+d);
    f = this.getLong("mF65W1_0060");
    // Line 70 is e, the line 50 total, less line 60.
    g = this.setLong("mF65W1_0070",e-f);
    h = this.getLong("mF65W1_0080");
    j = this.setLong("mF65W1_0090",g-h);
    k = this.setLong("mF65W1_0100",this.getLong("mF1065_1120"));
    a = this.getLong("mF65W1_0110");
    b = this.setLong("mF65W1_0120",k-a);
    c = this.setLong("mF65W1_0130",j+b);
    c = this.setLong("mF1065_1300",c);
    c = this.setLong("mF1065_1320",this.getLong("mF1065_1300")-this.getLong("mF1065_1310"));
}
}
