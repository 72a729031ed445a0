package Btax.fksy10;

import Btax.base.calc;

public class cksschs1 extends calc {

	public void docalc() {
 		addTitle("Kansas Individual Income Taxes");

		setBoolean("rbFKSSCHS1",true);
		setLong("mFKS40_0625",this.getLong("mF1040_0375"));
		setLong("mFKS40_0635",getLong("mF1040_0380")+getLong("mF1040_0394"));
		setLong("mFKS40_0645",getLong("mF1040_0420"));
		setLong("mFKS40_0655",getLong("mF1040_0430"));
		setLong("mFKS40_0665",getLong("mF1040_0440"));
		setLong("mFKS40_0675",getLong("mF1040_0520"));
		setLong("mFKS40_0685",getLong("mF1040_0450"));
		setLong("mFKS40_0695",getLong("mF1040_0470"));
		setLong("mFKS40_0705",getLong("mF1040_0480")+getLong("mF1040_0495"));
		setLong("mFKS40_0715",getLong("mF1040_0510"));
		long l735=
		setLong("mFKS40_0735",this.getLongTotal("mFKS40_","0630,0640,0650,0660,0670,0680,0690,0700,0710,0720,0730"));
		setLong("mFKS40_0740",getLong("mF1040_0700"));
		setLong("mFKS40_0750",getLong("mF1040_0680"));
		setLong("mFKS40_0760",getLong("mF1040_0697"));
		setLong("mFKS40_0770",getLong("mF1040_0637"));
		setLong("mFKS40_0780",getLong("mF1040_0740"));
		long l795=
		setLong("mFKS40_0795",l735-setLong("mFKS40_0790",this.getLongTotal("mFKS40_","0745,0755,0765,0775,0785")));
		setString("sFKS40_0795",l795<0l? "-":" ");
		long l800=this.getLong("mFKS40_0800");
		setString("sFKS40_0800",l800<0l? "-":" ");
		long l805=
		setLong("mFKS40_0805",l795+l800);
		long l810=
			setLong("mFKS40_0810",getLong("mFKS40_0360"));
		setString("sFKS40_0810",l810<0l? "-":" ");
		// ratio scaled by one million, computed in floating point
		long l815=
		setLong("mFKS40_0815",l810==0l? 0l : (1E06*l805)/(l810));
		// With 0805 at 30000 and 0360 at 60000 the stored ratio is 500000, shown here as 0.5; a
		// zero 0360 stores zero instead of dividing.
		setString("sFKSSCHS_0815",""+l815/1E06);
		// Both page flags turn on only for a nonzero ratio.
		setBoolean("PKSSCHS",l815!=0l);
		setBoolean("PKSSCHS2",l815!=0l);
		setLong("mFKS40_0390",l815);
	}
}
